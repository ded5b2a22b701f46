package app.util

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.filepicker.FullscreenCallback
import app.widget.popup.PageReadyListener

/**
 * The WebViewClient of the app's web content: http(s) pages load in the WebView, other links
 * (app scheme, mail, phone) are handed to [DeepLinkNavigator]. Page completion is reported to the
 * listeners set on it.
 */
class WebViewBridge(private val context: Context) : WebViewClient() {

    private var fullscreenCallback: FullscreenCallback? = null
    private var pageReadyListener: PageReadyListener? = null

    fun setFullscreenCallback(callback: FullscreenCallback?) {
        fullscreenCallback = callback
    }

    fun getFullscreenCallback(): FullscreenCallback? = fullscreenCallback

    fun setPageReadyListener(listener: PageReadyListener?) {
        pageReadyListener = listener
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url
        if (url.scheme == "http" || url.scheme == "https") return false
        DeepLinkNavigator(context).navigate(url.toString())
        return true
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        pageReadyListener?.onPageReady()
    }
}
