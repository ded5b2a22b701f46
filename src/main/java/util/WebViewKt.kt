package util

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import org.jsoup.nodes.Document

/**
 * Turns on the settings the app's html content needs and lets embedded players go fullscreen:
 * the player's view is shown in [fullscreenContainer] until the page leaves fullscreen.
 */
@SuppressLint("SetJavaScriptEnabled")
fun WebView.applySettings(fullscreenContainer: ViewGroup, activity: AppCompatActivity) {
    settings.javaScriptEnabled = true
    settings.domStorageEnabled = true
    settings.mediaPlaybackRequiresUserGesture = false
    webChromeClient = object : WebChromeClient() {
        private var customView: View? = null

        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
            if (activity.isFinishing) return
            customView?.let { fullscreenContainer.removeView(it) }
            customView = view
            fullscreenContainer.addView(
                view,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            fullscreenContainer.isVisible = true
        }

        override fun onHideCustomView() {
            customView?.let { fullscreenContainer.removeView(it) }
            customView = null
            fullscreenContainer.isVisible = false
        }
    }
}

/**
 * Loads [html] as the page content, with no base url.
 */
fun WebView.loadHtml(html: String, mimeType: String, encoding: String) {
    loadDataWithBaseURL(null, html, mimeType, encoding, null)
}

/**
 * Embedded frames take the full width and [frameHeightDp] css pixels (one per dp in a page that
 * follows the device width) of height.
 */
fun Document.buildHtmlForWebView(context: Context, frameHeightDp: Int): String {
    select("iframe").forEach {
        it.attr("width", "100%")
        it.attr("height", frameHeightDp.toString())
    }
    return html().formatHtmlBody(context)
}

/**
 * Wraps a body fragment in a page whose viewport follows the device width, so the content is not
 * zoomed out. Complete pages are returned as they are.
 */
fun String.formatHtmlBody(context: Context): String {
    if (contains("<html", ignoreCase = true)) return this
    return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"></head>" +
        "<body>$this</body></html>"
}
