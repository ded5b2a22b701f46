package app.util

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import androidx.annotation.ColorInt

/**
 * Status and button shapes of the task rows: filled or outlined in a colour, and status icons drawn
 * on a coloured round shape.
 */
fun dpToPx(dp: Int): Int = DrawableUtils.dpToPx(dp)

/**
 * A filled shape with a border of the same colour.
 */
fun shapeStylizing(drawable: Drawable?, @ColorInt color: Int, width: Int) =
    DrawableUtils.setFillAndStroke(drawable, color, width)

/**
 * Only the border: width pixels in color.
 */
fun withStylize(drawable: Drawable?, @ColorInt color: Int, width: Int) =
    DrawableUtils.setStroke(drawable, color, width)

/**
 * Only the fill.
 */
fun withStylizeColor(drawable: Drawable?, @ColorInt color: Int) =
    DrawableUtils.setFill(drawable, color)

/**
 * The icon tinted iconColor on top of shape filled with backgroundColor. Without a shape the tinted
 * icon is returned alone.
 */
fun withStylizeSuccessIcon(
    context: Context,
    shape: Drawable?,
    icon: Drawable,
    @ColorInt backgroundColor: Int,
    @ColorInt iconColor: Int
): Drawable {
    icon.setColorFilter(iconColor, PorterDuff.Mode.SRC_ATOP)
    shape ?: return icon
    DrawableUtils.setFill(shape, backgroundColor)
    val inset = DrawableUtils.dpToPx(4)
    return LayerDrawable(arrayOf(shape, icon)).apply {
        setLayerInset(1, inset, inset, inset, inset)
    }
}
