/*
 * Exposes the app.util click-listener helper as a View extension named setClickListener.
 */
package extensions

import android.view.View
import app.util.setClickListener as setSafeClickListener

fun View.setClickListener(action: (View) -> Unit) = setSafeClickListener(action)
