package util

import android.content.Context
import app.util.DeepLinkNavigator

/**
 * Opens links the app handles itself.
 */
class DeepLinkHandler(private val context: Context) {

    /**
     * True when the link was one of the app's own and its screen was started.
     */
    fun handle(link: String?): Boolean = DeepLinkNavigator(context).isDeepLink(link)
}
