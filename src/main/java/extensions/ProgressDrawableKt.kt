package extensions

import android.graphics.drawable.LayerDrawable
import app.util.DrawableUtils

/**
 * A progress bar drawable whose progress layer is drawn in this color.
 */
fun Int.progressDrawable(): LayerDrawable = DrawableUtils.progressDrawable(this)
