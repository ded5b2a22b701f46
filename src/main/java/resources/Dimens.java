package resources;

import com.senegence.android.senedots.R;

/** The app's dimensions under the holder the opportunity-manager views read. */
public final class Dimens {
  private Dimens() {}

  public static final int dimen_16 = R.dimen.dimen_16;
  public static final int opp_man_default_item_offset = R.dimen.opp_man_default_item_offset;
}
