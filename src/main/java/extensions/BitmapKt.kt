package extensions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

/**
 * Draws the drawable at its intrinsic size into a new bitmap; a BitmapDrawable gives its own
 * bitmap. Null for no drawable or one without a size.
 */
fun Drawable?.asBitmap(): Bitmap? {
    if (this == null) return null
    if (this is BitmapDrawable && bitmap != null) return bitmap
    val width = intrinsicWidth.takeIf { it > 0 } ?: bounds.width()
    val height = intrinsicHeight.takeIf { it > 0 } ?: bounds.height()
    if (width <= 0 || height <= 0) return null
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val oldBounds = copyBounds()
    setBounds(0, 0, width, height)
    draw(canvas)
    bounds = oldBounds
    return bitmap
}

/**
 * The bitmap's average colour: the bitmap scaled down to a single pixel.
 */
@ColorInt
fun dominantColor(bitmap: Bitmap): Int {
    val pixel = Bitmap.createScaledBitmap(bitmap, 1, 1, true)
    val color = pixel.getPixel(0, 0)
    if (pixel != bitmap) pixel.recycle()
    return color
}

/**
 * Scales the red, green and blue channels by factor (below 1 darkens), keeping alpha; each channel
 * is capped at 255.
 */
@ColorInt
fun Int.manipulateColor(factor: Float): Int {
    val a = Color.alpha(this)
    val r = Math.round(Color.red(this) * factor).coerceAtMost(255)
    val g = Math.round(Color.green(this) * factor).coerceAtMost(255)
    val b = Math.round(Color.blue(this) * factor).coerceAtMost(255)
    return Color.argb(a, r, g, b)
}
