/*
 * Sets up web views for html content: configure turns on the settings and installs a chrome client
 * whose custom view goes into the given container, while loadData and loadHtml both pass straight
 * to the util loadHtml extension.
 */
package app.util

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.core.view.isVisible
import util.loadHtml as loadHtmlContent

/**
 * Html content in web views: javascript and dom storage on, media playing without a tap, and an
 * embedded player's fullscreen view shown in a container of the screen until the page leaves
 * fullscreen.
 */
object WebViewHelper {

    /**
     * Replaces any web chrome client set earlier on the view, since attachFullScreen assigns a new
     * one.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @JvmStatic
    fun configure(webView: WebView, fullscreenContainer: FrameLayout?) {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.mediaPlaybackRequiresUserGesture = false
        attachFullScreen(webView, fullscreenContainer)
    }

    @JvmStatic
    fun setupFullscreen(webView: WebView, fullscreenContainer: FrameLayout?) =
        configure(webView, fullscreenContainer)

    /**
     * Without a container the page's fullscreen requests are ignored.
     */
    @JvmStatic
    fun attachFullScreen(webView: WebView, fullscreenContainer: FrameLayout?) {
        // The custom view is kept per client, so each configured web view tracks its own
        // fullscreen content.
        webView.webChromeClient = object : WebChromeClient() {
            private var customView: View? = null

            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                val container = fullscreenContainer ?: return
                // Removes a still-shown earlier view first, so a second show request does not
                // stack two views in the container.
                customView?.let { container.removeView(it) }
                customView = view
                container.addView(
                    view,
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                )
                container.isVisible = true
            }

            override fun onHideCustomView() {
                val container = fullscreenContainer ?: return
                customView?.let { container.removeView(it) }
                // Cleared so a later show does not try to remove a view that is already gone.
                customView = null
                container.isVisible = false
            }
        }
    }

    @JvmStatic
    fun loadData(webView: WebView, html: String, mimeType: String, encoding: String) =
        webView.loadHtmlContent(html, mimeType, encoding)

    @JvmStatic
    fun loadHtml(webView: WebView, html: String, mimeType: String, encoding: String) =
        webView.loadHtmlContent(html, mimeType, encoding)
}
