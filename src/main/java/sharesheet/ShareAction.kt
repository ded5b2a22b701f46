/*
 * Sealed set of share outcomes: an intent with its text, text to copy, or a default share intent.
 */
package sharesheet

import android.content.Intent

sealed class ShareAction {
    data class ShareWithClipboard(val intent: Intent, val message: String) : ShareAction()
    data class Copy(val script: String) : ShareAction()
    data class DefaultShare(val intent: Intent) : ShareAction()
}
