/*
 * Forwards setClickAction to app.util's setClickListener, passing the action unchanged.
 */
package util

import android.view.View
import app.util.setClickListener

fun View.setClickAction(action: (View) -> Unit) = setClickListener(action)
