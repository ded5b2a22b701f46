package app.util

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.fragment.app.FragmentManager
import app.filepicker.FullscreenCallback
import app.widget.popup.PageReadyListener

/**
 * Connects a WebView to the app: the [WebViewBridge] becomes its client and the page gets a
 * JavaScript object, "Android", through which it can show its player, close fullscreen content,
 * open a popup or ask for a file to be opened. File links need the storage permission; without
 * it the permission is requested, and the page is reloaded once granted ([refresh]).
 */
class WebViewJavaScriptBridge(private val webViewBridge: WebViewBridge) {

    private var webView: WebView? = null
    private var hasStoragePermission: () -> Boolean = { true }
    private var requestStoragePermission: () -> Unit = {}

    private val mainHandler = Handler(Looper.getMainLooper())

    fun setFullscreenCallback(callback: FullscreenCallback?) {
        webViewBridge.setFullscreenCallback(callback)
    }

    /** Told when the attached page has loaded. */
    fun setListener(listener: PageReadyListener?) {
        webViewBridge.setPageReadyListener(listener)
    }

    fun attach(webView: WebView) = attachTo(webView)

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    fun attachTo(webView: WebView) {
        this.webView = webView
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = webViewBridge
        webView.addJavascriptInterface(this, JS_NAME)
    }

    fun attach(webView: WebView, isRtl: Boolean, fragmentManager: FragmentManager) {
        webView.layoutDirection = if (isRtl) WebView.LAYOUT_DIRECTION_RTL else WebView.LAYOUT_DIRECTION_LTR
        attachTo(webView)
    }

    fun attach(webView: WebView, permissions: StoragePermissionHelper, fragmentManager: FragmentManager) {
        hasStoragePermission = permissions::hasStoragePermission
        requestStoragePermission = permissions::requestStoragePermission
        attachTo(webView)
    }

    fun attach(webView: WebView, permissions: FragmentPermissions, fragmentManager: FragmentManager) {
        hasStoragePermission = permissions::hasStoragePermission
        requestStoragePermission = { permissions.requestStoragePermission() }
        attachTo(webView)
    }

    fun attachWebView(webView: WebView, permissions: StoragePermissionHelper, fragmentManager: FragmentManager) =
        attach(webView, permissions, fragmentManager)

    /** Reloads the attached page, e.g. after a permission was granted. */
    fun refresh() {
        webView?.reload()
    }

    /** The storage permission asked for by the page was granted: the page is loaded again. */
    fun onPermissionsGranted() = refresh()

    fun onPermissionGranted() = onPermissionsGranted()

    @JavascriptInterface
    fun showPlayer() {
        mainHandler.post { webViewBridge.getFullscreenCallback()?.showPlayer() }
    }

    @JavascriptInterface
    fun closeFullscreen() {
        mainHandler.post { webViewBridge.getFullscreenCallback()?.onFullscreenClosed() }
    }

    @JavascriptInterface
    fun openPopup(url: String) {
        mainHandler.post { webViewBridge.getFullscreenCallback()?.openPopup(url) }
    }

    @JavascriptInterface
    fun openFile(url: String) {
        mainHandler.post {
            if (hasStoragePermission()) {
                webView?.context?.let { DeepLinkNavigator(it).navigate(url) }
            } else {
                requestStoragePermission()
            }
        }
    }

    private companion object {
        const val JS_NAME = "Android"
    }
}
