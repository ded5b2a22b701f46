package extensions

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.util.DrawableUtils
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * Observes the live data for the owner's lifetime and hands every new value to observer.
 */
fun <T> LiveData<T>.launchChangeObserver(owner: LifecycleOwner, observer: (T) -> Unit) =
    observe(owner) { observer(it) }

/**
 * The colour at the given opacity, 0 to 1.
 */
@ColorInt
fun Int.opacified(opacity: Float): Int = DrawableUtils.withAlpha(this, opacity)

/**
 * Fills the drawable with the colour and strokes it in the same colour; a width of 0 leaves no
 * stroke.
 */
fun Drawable?.setTintColor(@ColorInt color: Int, width: Int) =
    DrawableUtils.setFillAndStroke(this, color, width)

/**
 * Shows the shimmer placeholder running, or hides it.
 */
fun ShimmerFrameLayout.showShimmer(visible: Boolean) = setShimmerVisible(visible)
