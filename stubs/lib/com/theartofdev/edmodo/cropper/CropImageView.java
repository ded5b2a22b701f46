/*
 * Stand-in for the Android Image Cropper library's CropImageView, which no registry here serves.
 * It holds only what the app uses: the crop shape an image picker is asked to crop to.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {

  /** The shape of the crop window: a rectangle, or the oval inside it. */
  public enum CropShape {
    RECTANGLE,
    OVAL
  }

  public CropImageView(Context context) {
    super(context);
  }

  public CropImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
