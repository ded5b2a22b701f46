/*
 * Drops any click that arrives within defaultInterval ms (1000 by default) of the last accepted
 * one, so taps at 0 and 600 ms run only once.
 */
package com.evrinex.evrinex.core.common.customs.listeners

import android.os.SystemClock
import android.view.View

class SafeClickListener(
    private var defaultInterval: Int = 1000,
    private val onSafeCLick: (View) -> Unit
) : View.OnClickListener {

    private var lastTimeClicked: Long = 0

    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) {
            return
        }

        lastTimeClicked = SystemClock.elapsedRealtime()
        onSafeCLick(v)
    }
}
