package helpers

import android.content.Intent
import app.core.FilePickerIntent

/**
 * Intents that let the user pick one file of the given MIME type.
 */
object FileIntents {
    fun create(mimeType: String): Intent = FilePickerIntent.buildIntent(arrayOf(mimeType))
}
