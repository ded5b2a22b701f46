package resources;

import com.senegence.android.senedots.R;

/** The app's drawables under the holder the opportunity-manager views read. */
public final class Drawables {
  private Drawables() {}

  public static final int divider_gray = R.drawable.divider_gray;
}
