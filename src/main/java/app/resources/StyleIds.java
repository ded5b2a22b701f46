/*
 * Re-exports style resource ids from R.style under the same field names that R uses.
 */
package app.resources;

import com.senegence.android.senedots.R;

/** The app's style ids under the names the opportunity-manager screens read. */
public final class StyleIds {
  /**
   * The private constructor means the class can't be instantiated from outside; it only holds
   * constants.
   */
  private StyleIds() {}

  public static final int FileShapeImageView = R.style.FileShapeImageView;
  public static final int TorveFenBottomSheetDialog = R.style.TorveFenBottomSheetDialog;
  public static final int TorveFenBottomSheetDialog_Transparent = R.style.TorveFenBottomSheetDialog_Transparent;
  public static final int VideoShapeImageView = R.style.VideoShapeImageView;
  public static final int WebDocShapeImageView = R.style.WebDocShapeImageView;
}
