package k0

import android.graphics.Bitmap
import android.graphics.Color
import androidx.annotation.ColorInt
import extensions.dominantColor

/**
 * Picks a colour out of a bitmap, in the call chain of a palette builder: b_3 takes the bitmap,
 * a, b and c are the builder steps (the colour is always taken from the whole bitmap), and f gives
 * the bitmap's dominant colour, or the default when the bitmap has no visible pixels.
 */
class b_2 private constructor(private val bitmap: Bitmap) {

    fun a(): b_2 = this

    fun b(): b_2 = this

    fun c(): b_2 = this

    @ColorInt
    fun f(@ColorInt defaultColor: Int): Int {
        if (bitmap.width <= 0 || bitmap.height <= 0) return defaultColor
        val color = dominantColor(bitmap)
        return if (Color.alpha(color) == 0) defaultColor else color
    }

    companion object {
        @JvmStatic
        fun b_3(bitmap: Bitmap): b_2 = b_2(bitmap)
    }
}
