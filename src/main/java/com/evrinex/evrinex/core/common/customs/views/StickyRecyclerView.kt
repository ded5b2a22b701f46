/*
 * Extends RecyclerView with a sticky header decoration built from an NCenterAdapter, and sends
 * single taps to that decoration. When a decoration is set, touches in a band at the top are
 * intercepted so this view handles them itself instead of its children. Every touch event is fed
 * to a gesture detector whose single-tap callback reaches handleTap, while the normal RecyclerView
 * touch handling still runs afterwards.
 */
package com.evrinex.evrinex.core.common.customs.views

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.RecyclerView
import app.ncenter.NCenterAdapter
import com.evrinex.evrinex.core.common.view.ui.StickyHeaderDecoration

class StickyRecyclerView : RecyclerView, GestureDetector.OnGestureListener {
    /**
     * Null until setStickyAdapter receives a non-null adapter; without it, touch interception and
     * tap forwarding are skipped.
     */
    private var stickyHeader: StickyHeaderDecoration? = null
    private var gestureDetector: GestureDetectorCompat? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        gestureDetector = GestureDetectorCompat(context, this)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        gestureDetector = GestureDetectorCompat(context, this)
    }

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        stickyHeader?.let {
            // A missing event is treated as y = 0, which always falls inside the intercepted band.
            val y = e?.y ?: 0f
            // Interception is decided by comparing y with the decoration's width value; a y
            // outside 0..width falls back to normal RecyclerView interception.
            return if (y in 0f..it.width.toFloat()) {
                true
            } else {
                super.onInterceptTouchEvent(e)
            }
        }

        return super.onInterceptTouchEvent(e)
    }

    /**
     * Returning true from onDown lets the detector keep tracking the gesture, so it can report
     * onSingleTapUp.
     */
    override fun onDown(e: MotionEvent?): Boolean {
        return true
    }

    override fun onShowPress(e: MotionEvent?) {
    }

    override fun onSingleTapUp(e: MotionEvent?): Boolean {
        stickyHeader?.handleTap(e)
        return true
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent?,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        return true
    }

    override fun onLongPress(e: MotionEvent?) {
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent?,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return true
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        // performClick runs once per gesture, when the finger is lifted, before the gesture detector
        // sees the event.
        if (e?.actionMasked == MotionEvent.ACTION_UP) {
            // performClick runs once, on ACTION_UP, whether or not the gesture was a tap.
            performClick()
        }
        e?.let {
            // The detector's return value is ignored, so the true results of onScroll and onFling
            // consume nothing, and super still scrolls the list.
            gestureDetector?.onTouchEvent(it)
        }

        return super.onTouchEvent(e)
    }

    override fun performClick(): Boolean {
        super.performClick()

        // Always reports the click as handled, whatever super returns.
        return true
    }

    fun setStickyAdapter(adapter: NCenterAdapter?) {
        if (adapter != null) {
            setAdapter(adapter)
            // Any previous decoration is removed before a new one is built for the new adapter, so
            // only one sticky header is attached.
            stickyHeader?.let { removeItemDecoration(it) }
            val decoration = StickyHeaderDecoration(adapter)
            stickyHeader = decoration
            addItemDecoration(decoration)
        } else {
            // A null adapter keeps the current adapter and only removes the decoration; an
            // exception thrown here is printed and does not propagate.
            try {
                stickyHeader?.let { removeItemDecoration(it) }
                stickyHeader = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
