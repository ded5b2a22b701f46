/*
 * Builds a digital-library link from the app's base URL and optional folder and file ids, puts it
 * on the clipboard as plain text, and fades a given confirmation view in and later out. One
 * main-thread Handler, shared by all calls, schedules the hide. Each call first removes any hide
 * still pending for the same view, so repeated copies keep the view shown for the full delay after
 * the last copy.
 */
package share.clipboard

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.util.ApiServiceFactory

object ClipboardHelper {

    private val hideHandler = Handler(Looper.getMainLooper())

    fun copyLinkAndShow(
        view: View,
        context: Context,
        applicationContext: Context,
        folderId: Int?,
        fileId: Int?,
        isDir: Boolean?
    ) {
        val clipboardManager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val url = ApiServiceFactory().getBaseUrl(applicationContext)
        // The path depends on which ids are present: folder 5 with file 9 gives
        // "digital-library/folder/9" when isDir is true and "digital-library/folder/5/file/9" when
        // it is false or null; folder 5 alone gives "folder/5"; file 9 alone gives "file/9", or
        // "folder/9" for a directory; no ids give the library root.
        val clipData = ClipData.newPlainText(null, when {
            // Is file
            folderId != null && fileId != null -> {
                when {
                    isDir == true -> url + "digital-library/folder/$fileId"
                    else -> url + "digital-library/folder/$folderId/file/$fileId"
                }
            }
            // Is folder
            folderId != null && fileId == null -> {
                url + "digital-library/folder/$folderId"
            }
            // No parent folder
            folderId == null && fileId != null -> {
                when {
                    isDir == true -> url + "digital-library/folder/$fileId"
                    else -> url + "digital-library/file/$fileId"
                }
            }
            else -> {
                url + "digital-library"
            }
        })
        clipboardManager.setPrimaryClip(clipData)

        view.apply {
            isVisible = true
            // Starting from alpha 0 gives the 250 ms fade-in a fixed start point even when the
            // view was already showing.
            alpha = 0f
            animate()
                .alpha(1f)
                .setDuration(250)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        isVisible = true
                        alpha = 1f
                    }
                })
        }

        hideHandler.removeCallbacksAndMessages(view)
        // The hide runs 4500 ms after the copy on the uptime clock, which does not advance while
        // the device is in deep sleep.
        hideHandler.postAtTime({
            hideAfterDelay(view)
        }, view, SystemClock.uptimeMillis() + 4500)
    }

    private fun hideAfterDelay(view: View) = view.apply {
        animate()
            .alpha(0f)
            .setDuration(500).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    isGone = true
                    // Alpha goes back to 1 once the view is gone, so it is not left transparent if
                    // other code makes it visible again.
                    alpha = 1f
                }
            })
    }
}
