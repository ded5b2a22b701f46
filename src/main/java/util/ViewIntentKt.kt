package util

import android.content.Intent
import android.net.Uri

/**
 * An intent that opens the link in whichever app handles it.
 */
fun createViewIntent(uri: Uri): Intent = IntentFactory.create(uri)
