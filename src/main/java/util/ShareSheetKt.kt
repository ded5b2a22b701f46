package util

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * A plain-text ACTION_SEND intent carrying the text.
 */
fun createTextIntent(text: String): Intent = Intent(Intent.ACTION_SEND).apply {
    type = "text/plain"
    putExtra(Intent.EXTRA_TEXT, text)
}

infix fun View.setOnClickAction(action: (View) -> Unit) = setOnClick(action)

/**
 * Shows the message in a long toast; nothing is shown without a message or once the fragment has
 * left its activity.
 */
fun Fragment.showError(message: String?) {
    val context = context ?: return
    if (message.isNullOrBlank()) return
    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
}
