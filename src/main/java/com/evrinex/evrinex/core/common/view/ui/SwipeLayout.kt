/*
 * Tracks one horizontal drag per gesture. onInterceptTouchEvent takes the gesture from the
 * children once it passes the touch slop and is more sideways than vertical, and onTouchEvent then
 * moves the last child between 0 and -maxOffset. On release the child animates fully open or
 * closed, and the listener is called only when it opens.
 */
package com.evrinex.evrinex.core.common.view.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * Row whose top child slides sideways to uncover the children below it. A drag past half of the
 * widest child below opens the row and reports the swipe; anything shorter springs back.
 */
class SwipeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var onSwipeListener: ((SwipeLayout) -> Unit)? = null
    private var downX = 0f
    private var downY = 0f
    private var startOffset = 0f
    private var dragging = false

    /**
     * A FrameLayout draws its last child on top, so that child is the one that slides.
     */
    private val content: View?
        get() = if (childCount > 0) getChildAt(childCount - 1) else null

    private val maxOffset: Float
        get() {
            var widest = 0
            for (i in 0 until childCount - 1) {
                widest = maxOf(widest, getChildAt(i).width)
            }
            // Lower children 80 and 120 px wide in a 300 px row give 120; a row with a single
            // child gives 0 and cannot move.
            return minOf(widest, width).toFloat()
        }

    fun setOnSwipeListener(listener: (SwipeLayout) -> Unit) {
        onSwipeListener = listener
    }

    fun setSwipeListener(listener: (SwipeLayout) -> Unit) = setOnSwipeListener(listener)

    fun reset() {
        dragging = false
        // Cancels a running open or spring-back animation first so it cannot overwrite the reset.
        content?.animate()?.cancel()
        content?.translationX = 0f
    }

    fun close() = reset()

    fun resetSwipe() = reset()

    fun stopSwipe() = reset()

    fun dismiss() {
        reset()
        visibility = GONE
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                startOffset = content?.translationX ?: 0f
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                if (!dragging && abs(dx) > touchSlop && abs(dx) > abs(ev.y - downY)) {
                    dragging = true
                    // Stops an enclosing scroller from taking the gesture back during the drag.
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val view = content ?: return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                startOffset = view.translationX
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - downX
                if (!dragging && abs(dx) > touchSlop) {
                    dragging = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
                if (dragging) {
                    // Only leftward movement is allowed: with maxOffset 120, starting at 0 and
                    // dragging -150 stops at -120, and dragging right stays at 0.
                    view.translationX = (startOffset + dx).coerceIn(-maxOffset, 0f)
                }
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) {
                    dragging = false
                    // Past halfway the row opens: with maxOffset 120, -70 opens and -50 springs
                    // back.
                    val open = maxOffset > 0f && -view.translationX > maxOffset / 2
                    view.animate().translationX(if (open) -maxOffset else 0f).start()
                    if (open) onSwipeListener?.invoke(this)
                } else if (event.actionMasked == MotionEvent.ACTION_UP) {
                    // A press with no drag counts as a click.
                    performClick()
                }
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
