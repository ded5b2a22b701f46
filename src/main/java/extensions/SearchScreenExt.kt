/*
 * Small colour, drawable, click and live data helpers, most forwarding to app.util or
 * DrawableUtils; invertColor works out its value here, so opaque 0xFF102030 gives 0xFFEFDFCF.
 */
package extensions

import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.util.DrawableUtils
import app.util.colorFilter
import app.util.observeEvents

/**
 * The color with each of red, green and blue turned to its opposite; alpha is kept.
 */
@ColorInt
fun Int.invertColor(): Int =
    Color.argb(Color.alpha(this), 255 - Color.red(this), 255 - Color.green(this), 255 - Color.blue(this))

/**
 * Forwards to app.util's observeEvents with this live data as receiver.
 */
fun <T> LiveData<T>.observeEvent(owner: LifecycleOwner, onEvent: (T) -> Unit) = observeEvents(owner, onEvent)

/**
 * Observes live data, not a flow, through the same app.util.observe call as observeData.
 */
fun <T> LiveData<T>.collectFlow(owner: LifecycleOwner, observer: (T) -> Unit) =
    app.util.observe(this, owner, observer)

fun Drawable?.setSolidColor(@ColorInt color: Int) = DrawableUtils.setFill(this, color)

fun Drawable?.setStrokeColor(@ColorInt color: Int, width: Int) = DrawableUtils.setStroke(this, color, width)

fun setTint(drawable: Drawable?, @ColorInt color: Int) = DrawableUtils.setTintColor(drawable, color)

fun setStroke(drawable: Drawable?, @ColorInt color: Int, width: Int) = DrawableUtils.setStroke(drawable, color, width)

/**
 * Builds the same filter as colorFilterOf and tintFilter, all through colorFilter().
 */
fun createColorFilter(@ColorInt color: Int): ColorFilter = color.colorFilter()

/**
 * The lambda becomes the view's only click listener, replacing any set earlier.
 */
fun View.setOnClick(action: (View) -> Unit) = setOnClickListener { action(it) }
