package app.util

import android.content.res.Resources
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import kotlin.math.roundToInt

/**
 * Colours backgrounds in place. Fill and stroke are set on shape drawables; a drawable of another
 * kind, such as a bitmap, can only be tinted, so it takes the fill colour and no stroke.
 */
object DrawableUtils {

    @JvmStatic
    fun dpToPx(dp: Int): Int = dpToPx(dp.toFloat())

    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    @JvmStatic
    fun dp(dp: Int): Int = dpToPx(dp)

    @JvmStatic
    fun getIconPadding(dp: Int): Int = dpToPx(dp)

    /**
     * The colour with its alpha replaced, alpha being 0 to 1; 0.1f of an opaque colour gives 26.
     */
    @JvmStatic
    @ColorInt
    fun withAlpha(@ColorInt color: Int, alpha: Float): Int =
        ColorUtils.setAlphaComponent(color, (alpha * 255).roundToInt().coerceIn(0, 255))

    @JvmStatic
    fun setFill(drawable: Drawable?, @ColorInt color: Int) = fill(drawable, color)

    @JvmStatic
    fun setFillColor(drawable: Drawable?, @ColorInt color: Int) = fill(drawable, color)

    @JvmStatic
    fun setBackgroundFill(drawable: Drawable?, @ColorInt color: Int) = fill(drawable, color)

    @JvmStatic
    fun setTintColor(drawable: Drawable?, @ColorInt color: Int) = fill(drawable, color)

    @JvmStatic
    fun setStroke(drawable: Drawable?, @ColorInt color: Int, width: Int) = stroke(drawable, color, width)

    @JvmStatic
    fun setStrokeColor(drawable: Drawable?, @ColorInt color: Int, width: Int) =
        stroke(drawable, color, width)

    @JvmStatic
    fun applyStroke(drawable: Drawable?, @ColorInt color: Int, strokeValue: Int) =
        stroke(drawable, color, strokeValue)

    @JvmStatic
    fun applyBorder(drawable: Drawable?, @ColorInt color: Int, width: Int) = stroke(drawable, color, width)

    @JvmStatic
    fun applyBorderTint(drawable: Drawable?, @ColorInt color: Int, width: Int) =
        stroke(drawable, color, width)

    @JvmStatic
    fun setStrokeAndTint(drawable: Drawable?, @ColorInt color: Int, width: Int) =
        stroke(drawable, color, width)

    @JvmStatic
    fun setTintMode(drawable: Drawable?, @ColorInt color: Int, width: Int) = stroke(drawable, color, width)

    @JvmStatic
    fun setUncheckedStroke(drawable: Drawable?, @ColorInt color: Int, width: Int) =
        stroke(drawable, color, width)

    /**
     * Fills with the colour and strokes in the same colour; a width of 0 leaves no stroke.
     */
    @JvmStatic
    fun setFillAndStroke(drawable: Drawable?, @ColorInt color: Int, width: Int) {
        fill(drawable, color)
        stroke(drawable, color, width)
    }

    @JvmStatic
    fun setCheckedBackground(drawable: Drawable?, @ColorInt color: Int, width: Int) =
        setFillAndStroke(drawable, color, width)

    @JvmStatic
    fun applyColor(drawable: Drawable?, @ColorInt color: Int, width: Int) =
        setFillAndStroke(drawable, color, width)

    @JvmStatic
    fun applyTint(drawable: Drawable?, @ColorInt color: Int, width: Int) =
        setFillAndStroke(drawable, color, width)

    @JvmStatic
    fun tint(drawable: Drawable?, @ColorInt color: Int, width: Int) =
        drawable.also { setFillAndStroke(it, color, width) }

    @JvmStatic
    fun setColor(drawable: Drawable?, @ColorInt color: Int, width: Int) =
        setFillAndStroke(drawable, color, width)

    @JvmStatic
    @JvmOverloads
    fun setTint(drawable: Drawable?, @ColorInt color: Int, width: Int = 0) =
        setFillAndStroke(drawable, color, width)

    @JvmStatic
    @JvmOverloads
    fun tintDrawable(drawable: Drawable?, @ColorInt color: Int, width: Int = 0) =
        setFillAndStroke(drawable, color, width)

    /**
     * As setFillAndStroke, on the drawable when it is a shape and otherwise on a new shape, which is
     * returned.
     */
    @JvmStatic
    fun applyFill(drawable: Drawable?, @ColorInt color: Int, width: Int): GradientDrawable {
        val shape = drawable as? GradientDrawable ?: GradientDrawable()
        setFillAndStroke(shape, color, width)
        return shape
    }

    /**
     * Rounded progress bar drawable: a track in the colour at 16% alpha under a clipped bar in the
     * full colour, with the ids ProgressBar looks for.
     */
    @JvmStatic
    fun progressDrawable(@ColorInt color: Int): LayerDrawable {
        val radius = dpToPx(4).toFloat()
        val track = GradientDrawable().apply {
            cornerRadius = radius
            setColor(withAlpha(color, 0.16f))
        }
        val bar = GradientDrawable().apply {
            cornerRadius = radius
            setColor(color)
        }
        return LayerDrawable(
            arrayOf(track, ClipDrawable(bar, Gravity.START, ClipDrawable.HORIZONTAL))
        ).apply {
            setId(0, android.R.id.background)
            setId(1, android.R.id.progress)
        }
    }

    @JvmStatic
    fun createProgressDrawable(@ColorInt color: Int): Drawable = progressDrawable(color)

    private fun fill(drawable: Drawable?, @ColorInt color: Int) {
        when (drawable) {
            null -> Unit
            is GradientDrawable -> drawable.setColor(color)
            is ColorDrawable -> drawable.color = color
            else -> DrawableCompat.setTint(drawable, color)
        }
    }

    private fun stroke(drawable: Drawable?, @ColorInt color: Int, width: Int) {
        (drawable as? GradientDrawable)?.setStroke(width, color)
    }
}
