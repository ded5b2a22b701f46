/*
 * Shows a long toast, skipping a null context and null or blank messages.
 */
package app.util2

import android.content.Context
import android.widget.Toast

internal fun showToast(context: Context?, message: String?) {
    if (context != null && !message.isNullOrBlank()) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}
