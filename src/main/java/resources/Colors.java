package resources;

import com.senegence.android.senedots.R;

/** The app's colours under the holder the opportunity-manager views read. */
public final class Colors {
  private Colors() {}

  public static final int brand_secondary = R.color.brand_secondary;
  public static final int n50 = R.color.n50;
  public static final int n500 = R.color.n500;
  public static final int n700 = R.color.n700;
}
