/*
 * Shows a web-rendered widget in a list row and connects its page to native navigation.
 * bindWebView configures the WebView, registers JsBridge under the name rw_js and loads the widget
 * URL with the user's access token as a query parameter. A shimmer loader shows until
 * WebViewBridge reports readiness through onPageReady. Page script calls JsBridge.openView with
 * JSON that stores a title and either hands the URL to DeepLinkNavigator or opens it in an
 * external viewer. openPopup shows a popup fragment carrying the tokenized URL and the last stored
 * title.
 */
package app.widget.holder

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import app.binding.WebViewWidgetBinding
import app.filepicker.FullscreenCallback
import app.util.ApiServiceFactory
import app.util.DeepLinkNavigator
import app.util.WebViewBridge
import app.widget.popup.PageReadyListener
import app.widget.popup.WebViewPopupFragment
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.evrinex.core.widget.model.Widget
import com.evrinex.evrinex.core.metrics.ui.MetricsJSBridgeResponse
import com.evrinex.evrinex.core.widget.view.vh.ConfigAwareViewHolder

class WebViewWidgetHolder(
    itemView: View,
    private val fragmentManager: FragmentManager
) :
    ConfigAwareViewHolder(itemView),
    FullscreenCallback,
    PageReadyListener {

    /**
     * Last title sent by page script and read by openPopup. An openView call without a title
     * resets it to null, so a later popup then gets no title.
     */
    private var currentTitle: String? = null

    private val binding = WebViewWidgetBinding.bind(itemView)
    /**
     * One bridge client per holder, registered with this holder as its fullscreen and page-ready
     * receiver before any page loads.
     */
    private val webViewClient =
        WebViewBridge(itemView.context).apply {
            setFullscreenCallback(this@WebViewWidgetHolder)
            setPageReadyListener(this@WebViewWidgetHolder)
        }

    // Adds the current user's access token to the URL as a query parameter.
    private fun appendAccessToken(url: String): String {
        val token = userDataManager.currentUser?.accessToken
        // A URL ending in "/" with no query, or any URL with no "?", gets "?access_token=…". A URL
        // already holding "?" gets "&access_token=…" so its existing parameters are kept.
        return when {
            url.endsWith("/") && !url.contains("?") -> "${url}?access_token=$token"
            url.contains("?") -> "$url&access_token=$token"
            else -> "$url?access_token=$token"
        }
    }

    /**
     * A new fragment is created on every call and shown under a fixed tag.
     */
    override fun openPopup(url: String) {
        WebViewPopupFragment().also {
            val bundle =
                Bundle().apply {
                    putString("yanbal_popup_url_extra", appendAccessToken(url))
                    // The title key is written only when a title is stored.
                    currentTitle?.run {
                        putString("yanbal_popup_title_extra", currentTitle)
                    }
                }
            it.arguments = bundle
        }.show(fragmentManager, "yanbal_web_view_popup")
    }

    override fun onPageReady() {
        with(binding) {
            // Zeroes the page body padding through script, then swaps the shimmer loader for the
            // web view.
            webView.evaluateJavascript("javascript:window.document.body.style.padding = 0", null)
            loader.isVisible = false
            webView.isVisible = true
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun bindWebView(widget: Widget.WebViewWidget) {
        val token = userDataManager.currentUser?.accessToken
        with(binding) {
            with(webView.settings) {
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                domStorageEnabled = true
                mediaPlaybackRequiresUserGesture = false
                // Caching is off, so each bind fetches the page again.
                cacheMode = WebSettings.LOAD_NO_CACHE
                defaultFontSize = 14
            }
            with(webView) {
                isVerticalScrollBarEnabled = false
                webChromeClient = WebChromeClient()
                // The qualifier is needed because inside with(webView) the bare name webViewClient
                // means the WebView's own property.
                webViewClient = this@WebViewWidgetHolder.webViewClient
                setBackgroundColor(Color.TRANSPARENT)

                // Page scripts reach JsBridge methods as rw_js.openView.
                addJavascriptInterface(
                    JsBridge(itemView.context, token ?: "token_mock"),
                    "rw_js"
                )

                // The trailing-slash case from appendAccessToken is absent here, but that case
                // gives the same string as the plain "?" branch anyway.
                val renderUrl =
                    widget.webViewRenderUrl.let {
                        if (it.contains("?")) {
                            "$it&access_token=$token"
                        } else {
                            "$it?access_token=$token"
                        }
                    }
                loadUrl(renderUrl)
            }
            // The shimmer keeps running until onPageReady hides the loader.
            loader.startShimmer()
        }
    }

    fun setTitle(title: String?) {
        currentTitle = title
    }

    /**
     * Declared inner so it can set the holder's title and pass the holder as the fullscreen
     * callback.
     */
    @Instrumented
    inner class JsBridge(
        private val context: Context,
        private val token: String
    ) {

        /**
         * Called from page script on a WebView background thread, not the main thread.
         */
        @JavascriptInterface
        fun openView(json: String) {
            val metricsResponse =
                GsonInstrumentation.fromJson(Gson(), json, MetricsJSBridgeResponse::class.java)
            // Missing flags count as false. openInApp is checked first, so it wins when both are
            // set; when neither is set the call only stores the title.
            val isTargetBlank = metricsResponse.data?.targetBlank ?: false
            val isOpenInApp = metricsResponse.data?.openInApp ?: false
            setTitle(metricsResponse.data?.title)
            if (isOpenInApp) {
                DeepLinkNavigator(context).apply {
                    setFullscreenCallback(this@WebViewWidgetHolder)
                    navigate(metricsResponse.data?.url)
                }
            } else if (isTargetBlank) {
                // The app's base URL is the reference for deciding whether a link belongs to the
                // app's own domain.
                val domainUrl = ApiServiceFactory().getBaseUrl(context.applicationContext)
                // Only URLs of the app's own domain get the access token appended.
                val urlWithToken =
                    when {
                        // A foreign-domain URL passes through unchanged; the remaining branches
                        // mirror appendAccessToken, using this bridge's token.
                        metricsResponse.data?.url?.let { isAppDomainUrl(it, domainUrl) } == false ->
                            metricsResponse.data?.url
                        metricsResponse.data?.url?.let { it.endsWith("/") && !it.contains("?") } == true ->
                            "${metricsResponse.data?.url}?access_token=$token"
                        metricsResponse.data?.url?.contains("?") == true ->
                            "${metricsResponse.data?.url}&access_token=$token"
                        else ->
                            "${metricsResponse.data?.url}?access_token=$token"
                    }
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the context is not an
                // Activity.
                Intent(Intent.ACTION_VIEW, urlWithToken?.toUri()).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(this)
                }
            }
        }

        /**
         * Matches on host and scheme, ignoring case and port. The same host over http versus https
         * gives false, and a URL without a host, such as a relative path, always gives false.
         */
        private fun isAppDomainUrl(url: String, baseUrl: String): Boolean {
            val target = url.toUri()
            val base = baseUrl.toUri()
            val targetHost = target.host ?: return false
            val baseHost = base.host ?: return false
            return targetHost.equals(baseHost, ignoreCase = true) &&
                target.scheme.equals(base.scheme, ignoreCase = true)
        }
    }
}
