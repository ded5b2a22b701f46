package com.evrinex.evrinex.core.common.view.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View

/**
 * Touch listener that reports the phases of a drag: start on press, move while dragging, end on
 * release and cancel when the gesture is taken away. Returns true so the view keeps receiving the
 * gesture.
 */
open class SwipeTouchListener(protected val context: Context) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> onSwipeStart()
            MotionEvent.ACTION_MOVE -> onSwipeMove()
            MotionEvent.ACTION_UP -> onSwipeEnd()
            MotionEvent.ACTION_CANCEL -> onSwipeCancel()
        }
        return true
    }

    open fun onSwipeStart() {}

    open fun onSwipeMove() {}

    open fun onSwipeEnd() {}

    open fun onSwipeCancel() {}
}
