/*
 * Click helpers: the first goes through app.util's setClickListener, while setOnClick and onClick
 * set a plain click listener.
 */
package util

import android.view.View
import app.util.setClickListener

fun View.setOnSafeClickListener(action: (View) -> Unit) = setClickListener(action)

fun View.setOnClick(action: (View) -> Unit) = setOnClickListener { action(it) }

fun View.onClick(action: (View) -> Unit) = setOnClick(action)
