package extensions

import android.view.View

fun View.onClick(action: (View) -> Unit) = setOnClickListener { action(it) }

/**
 * Sets the bottom padding and keeps the other three sides.
 */
fun View.setPadding(bottom: Int) = setPadding(paddingLeft, paddingTop, paddingRight, bottom)
