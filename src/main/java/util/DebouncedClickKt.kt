/*
 * Forwards to the setClickListener of the extensions package, passing action unchanged.
 */
package util

import android.view.View
import extensions.setClickListener

fun View.setOnDebouncedClickListener(action: (View) -> Unit) = setClickListener(action)
