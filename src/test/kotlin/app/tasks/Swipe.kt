package app.tasks

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evrinex.core.task.refactor.model.UserTask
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
    // A scroll the page has just started ends first: a finger landing during it stops the scroll, not taps.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    repeat(30) {
        if (reached()) return
        val at = IntArray(2).also { target().getLocationInWindow(it) }
        swipe(area, up = at[1] + target().height / 2 > Rect().also { area.getGlobalVisibleRect(it) }.centerY())
    }
    assertTrue("${target().javaClass.simpleName} not reached", reached())
}

/** Swipes up on [list] until it scrolls no further, as a user reaches the list's end to have its next page. */
internal fun swipeToEnd(list: RecyclerView) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    repeat(30) { if (list.canScrollVertically(1)) swipe(list, up = true, acrossTheMiddle = true) }
    assertTrue("the list's end not reached", !list.canScrollVertically(1))
}

/**
 * A finger's slow swipe across [area], upwards to show what lies below or downwards, from near its
 * edge or, [acrossTheMiddle], away from a button that floats over the edge.
 */
private fun swipe(area: View, up: Boolean, acrossTheMiddle: Boolean = false) {
    val shown = Rect().also { area.getGlobalVisibleRect(it) }
    val x = shown.exactCenterX()
    val distance = shown.height() * 0.6f * if (up) 1 else -1
    val from = if (acrossTheMiddle) shown.exactCenterY() + distance / 2 else if (up) shown.bottom - 10f else shown.top + 10f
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

/** The titles of the tasks [RecyclerView] holds, on screen or below it. */
internal fun RecyclerView.taskTitles(): Set<String> = (adapter as ListAdapter<*, *>).currentList.mapNotNull { (it as UserTask).title }.toSet()
