/*
 * Re-exports dimension resource ids from the app's generated R class as constants in this package.
 */
package app.resources;

import com.senegence.android.senedots.R;

/** The app's dimension ids under the names the opportunity-manager screens read. */
public final class DimenIds {
  /**
   * The private constructor means the class can't be instantiated from outside; it only holds
   * constants.
   */
  private DimenIds() {}

  public static final int dimen_14 = R.dimen.dimen_14;
  public static final int dimen_2 = R.dimen.dimen_2;
  public static final int dimen_22 = R.dimen.dimen_22;
  public static final int dimen_44 = R.dimen.dimen_44;
  public static final int dimen_8 = R.dimen.dimen_8;
  /**
   * The names match the dimension resource names, so a renamed resource stops this class from
   * compiling.
   */
  public static final int opp_man_icon_small_height = R.dimen.opp_man_icon_small_height;
  public static final int opp_man_icon_small_width = R.dimen.opp_man_icon_small_width;
  public static final int radius_16 = R.dimen.radius_16;
  public static final int radius_8 = R.dimen.radius_8;
}
