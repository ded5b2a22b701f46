package app.util

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.ColorFilter
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import java.util.concurrent.TimeUnit

/**
 * View helpers of the task cards: colour animations, alpha, dp sizes and the due-date countdown.
 */
val Int.dp: Int
    get() = DrawableUtils.dpToPx(this)

fun Int.dpToPx(): Int = DrawableUtils.dpToPx(this)

fun Int.withAlpha(alpha: Float): Int = DrawableUtils.withAlpha(this, alpha)

val Int.colorFilter: ColorFilter
    get() = colorFilter()

/**
 * Fills the shape with color and a border of width pixels in the same colour; returns the same
 * drawable.
 */
fun Drawable?.tint(@ColorInt color: Int, width: Int): Drawable? {
    DrawableUtils.tint(this, color, width)
    return this
}

fun View.applyAlpha(alpha: Float) {
    this.alpha = alpha
}

/**
 * Moves the background colour from `from` to `to` over duration ms, or sets `to` at once when
 * animate is false.
 */
fun View.animateBackgroundColor(@ColorInt from: Int, @ColorInt to: Int, animate: Boolean, duration: Long) {
    if (!animate || duration <= 0L) {
        setBackgroundColor(to)
        return
    }
    ValueAnimator.ofObject(ArgbEvaluator(), from, to).apply {
        this.duration = duration
        addUpdateListener { setBackgroundColor(it.animatedValue as Int) }
        start()
    }
}

/**
 * Moves the text colour from the current one to `to` over duration ms, or sets it at once when
 * animate is false.
 */
fun TextView.animateTextColor(@ColorInt to: Int, animate: Boolean, duration: Long) {
    val from = currentTextColor
    if (!animate || duration <= 0L) {
        setTextColor(to)
        return
    }
    ValueAnimator.ofObject(ArgbEvaluator(), from, to).apply {
        this.duration = duration
        addUpdateListener { setTextColor(it.animatedValue as Int) }
        start()
    }
}

/**
 * Days, hours, minutes and seconds from now (epoch millis) until the ISO date; null when the date
 * cannot be parsed.
 */
fun getTimeUntil(now: Long, date: String): Map<TimeUnit, Long>? =
    helpers.ToolbarWithTitleBinding.getTimeUntil(now, date)
