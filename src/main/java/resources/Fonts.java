package resources;

import com.senegence.android.senedots.R;

/** The app's fonts under the holder the opportunity-manager views read. */
public final class Fonts {
  private Fonts() {}

  public static final int inter_semibold = R.font.inter_semibold;
}
