package util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Hides the soft keyboard from the activity's focused view, or from its window when nothing has
 * focus.
 */
fun hideKeyboard(activity: Activity) {
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    val view: View = activity.currentFocus ?: activity.window.decorView
    imm?.hideSoftInputFromWindow(view.windowToken, 0)
}
