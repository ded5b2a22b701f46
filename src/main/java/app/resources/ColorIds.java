/*
 * Re-exports colour resource ids from the app's generated R class as constants in this package.
 */
package app.resources;

import com.senegence.android.senedots.R;

/** The app's colour ids under the names the opportunity-manager screens read. */
public final class ColorIds {
  /**
   * The private constructor means the class can't be instantiated from outside; it only holds
   * constants.
   */
  private ColorIds() {}

  /**
   * Each name is the colour resource name unchanged, for example success500 takes its value from
   * R.color.success500.
   */
  public static final int brand_secondary = R.color.brand_secondary;
  public static final int error500 = R.color.error500;
  public static final int error600 = R.color.error600;
  public static final int secondary050 = R.color.secondary050;
  public static final int secondary800 = R.color.secondary800;
  public static final int secondary900 = R.color.secondary900;
  public static final int success100 = R.color.success100;
  public static final int success500 = R.color.success500;
  public static final int success600 = R.color.success600;
  public static final int white = R.color.white;
}
