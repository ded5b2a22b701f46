package app.util

import android.view.View
import com.evrinex.evrinex.core.common.customs.listeners.SafeClickListener

/**
 * Clicks within a second of the last one handled are dropped.
 */
fun View.setClickListener(action: (View) -> Unit) {
    setOnClickListener(SafeClickListener(onSafeCLick = action))
}
