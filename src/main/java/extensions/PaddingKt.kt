package extensions

import android.view.View

/**
 * Sets the start and bottom padding and keeps the top and end.
 */
fun View.setPadding(start: Int, bottom: Int) = setPaddingRelative(start, paddingTop, paddingEnd, bottom)
