/*
 * Exposes the view's setClickListener helper under the name setOnSafeClickListener.
 */
package app.util

import android.view.View

fun View.setOnSafeClickListener(action: (View) -> Unit) = setClickListener(action)
