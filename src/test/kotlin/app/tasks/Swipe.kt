package app.tasks

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * A finger's slow swipe on [area], up while [target] lies below the part of [area] on screen and
 * down while it lies above, repeated until the centre of [target] shows, as a user scrolls a page
 * to reach a view.
 */
internal fun swipeUntilShown(area: View, target: () -> View) {
    fun reached(): Boolean {
        val shown = Rect()
        val at = IntArray(2).also { target().getLocationInWindow(it) }
        return target().getGlobalVisibleRect(shown) && shown.contains(at[0] + target().width / 2, at[1] + target().height / 2)
    }
    repeat(30) {
        if (reached()) return
        val shown = Rect().also { area.getGlobalVisibleRect(it) }
        val x = shown.exactCenterX()
        val at = IntArray(2).also { target().getLocationInWindow(it) }
        val up = at[1] + target().height / 2 > shown.centerY()
        val from = if (up) shown.bottom - 10f else shown.top + 10f
        val distance = shown.height() * 0.6f * if (up) 1 else -1
        val down = SystemClock.uptimeMillis()
        val steps = listOf(MotionEvent.ACTION_DOWN to from) +
            (1..6).map { MotionEvent.ACTION_MOVE to from - it * distance / 6 } +
            listOf(MotionEvent.ACTION_UP to from - distance)
        steps.forEachIndexed { i, (action, y) ->
            // The finger rests a second before it lifts, so the page does not fling on.
            val event = MotionEvent.obtain(down, down + i * 200L + if (action == MotionEvent.ACTION_UP) 1_000L else 0L, action, x, y, 0)
            area.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
    assertTrue("${target().javaClass.simpleName} not reached", reached())
}
