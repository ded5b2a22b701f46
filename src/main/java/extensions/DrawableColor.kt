package extensions

import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.StateListDrawable
import androidx.annotation.ColorInt
import app.util.DrawableUtils

/**
 * Fills the background with the colour and strokes it in the same colour, strokeWidth pixels wide.
 */
fun Drawable.applyColor(@ColorInt color: Int, strokeWidth: Int = 0) =
    DrawableUtils.setFillAndStroke(this, color, strokeWidth)

fun Drawable.applySolidColor(@ColorInt color: Int) = DrawableUtils.setFill(this, color)

fun Drawable.applyStroke(@ColorInt color: Int, strokeWidth: Int) =
    DrawableUtils.setStroke(this, color, strokeWidth)

/**
 * The state-list forms apply to the drawable of every state of a StateListDrawable, and do nothing
 * to a drawable of another kind.
 */
fun Drawable.applyStateListColor(@ColorInt color: Int, strokeWidth: Int = 0) =
    stateDrawables().forEach { it.applyColor(color, strokeWidth) }

fun Drawable.applyStateListSolidColor(@ColorInt color: Int) =
    stateDrawables().forEach { it.applySolidColor(color) }

fun Drawable.applyStateListStroke(@ColorInt color: Int, strokeWidth: Int) =
    stateDrawables().forEach { it.applyStroke(color, strokeWidth) }

private fun Drawable.stateDrawables(): List<Drawable> {
    if (this !is StateListDrawable) return emptyList()
    val state = constantState as? DrawableContainer.DrawableContainerState ?: return emptyList()
    return state.children.take(state.childCount).filterNotNull()
}
