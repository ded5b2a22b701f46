package app.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.filepicker.FullscreenCallback

/**
 * Opens links: a link becomes an ACTION_VIEW intent, kept inside the app when the app itself
 * handles it, and started from the context this navigator was built with.
 */
class DeepLinkNavigator(private val activity: Context) {

    private var fullscreenCallback: FullscreenCallback? = null
    private var cancelable: Boolean = false

    fun setFullscreenCallback(callback: FullscreenCallback?) {
        fullscreenCallback = callback
    }

    /**
     * When cancelable, a link no activity can open is dropped instead of failing the caller.
     */
    fun setCancelable(cancelable: Boolean) {
        this.cancelable = cancelable
    }

    /**
     * The intent that opens the link, or null for a blank link. A link the app handles itself is
     * bound to the app's own package.
     */
    fun intentFor(link: String?): Intent? {
        if (link.isNullOrBlank()) return null
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link.trim()))
        val ownPackage = activity.packageName
        val handledInApp = activity.packageManager
            .queryIntentActivities(Intent(intent).setPackage(ownPackage), 0)
            .isNotEmpty()
        if (handledInApp) intent.setPackage(ownPackage)
        if (activity !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }

    /**
     * Whether the link is one the app opens itself; such a link is opened right away.
     */
    fun isDeepLink(link: String?): Boolean {
        val intent = intentFor(link) ?: return false
        if (intent.`package` != activity.packageName) return false
        return start(intent)
    }

    fun navigate(link: String?) {
        intentFor(link)?.let { start(it) }
    }

    fun navigateTo(link: String) = navigate(link)

    /**
     * Any fullscreen content of the caller is closed first, since the link opens another screen.
     */
    private fun start(intent: Intent): Boolean {
        fullscreenCallback?.onFullscreenClosed()
        return try {
            activity.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            if (!cancelable) throw e
            false
        }
    }
}
