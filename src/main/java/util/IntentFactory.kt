package util

import android.content.Intent
import android.net.Uri

/**
 * Builds the intents that open a link in whichever app handles it.
 */
object IntentFactory {

    fun create(uri: Uri): Intent = Intent(Intent.ACTION_VIEW, uri)
}
