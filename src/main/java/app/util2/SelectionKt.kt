/*
 * Sets EditText text, then posts a move of the cursor to its end.
 */
package app.util2

import android.widget.EditText

private fun EditText.moveCursorToEnd() {
    setSelection(length())
}

internal fun EditText.setTextWithSelection(string: String?) {
    setText(string)
    post(this::moveCursorToEnd)
}
