/*
 * Plain click listeners; onClick is just another name for setOnClick.
 */
package app.util

import android.view.View

fun View.setOnClick(action: (View) -> Unit) = setOnClickListener { action(it) }

fun View.onClick(action: (View) -> Unit) = setOnClick(action)
