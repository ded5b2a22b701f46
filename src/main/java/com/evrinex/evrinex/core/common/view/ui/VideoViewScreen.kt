/*
 * An activity that plays a video URL from the iframe_video_source_extra intent extra inside a
 * WebView. buildVideoHtml wraps the URL in a generated page: a video tag when isDirectVideo says
 * so, otherwise a full-size iframe. loadHtml attaches the injected JavaScript bridge to the
 * WebView before configuring and loading it. The bridge is told about a granted permission through
 * onRequestPermissionsResult.
 */
package com.evrinex.evrinex.core.common.view.ui

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.webkit.WebSettings
import app.binding.VideoViewBinding
import org.koin.android.ext.android.inject
import app.util.WebViewHelper
import app.util.WebViewJavaScriptBridge
import util.isDirectVideo

class VideoViewScreen : BaseActivity() {
    private lateinit var binding: VideoViewBinding

    private val webViewModel: WebViewJavaScriptBridge by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = VideoViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        loadVideoFromIntent()
    }

    private fun loadVideoFromIntent() {
        // With no extra, nothing is loaded and the WebView stays blank.
        val videoUrl = intent.getStringExtra("iframe_video_source_extra") ?: return
        val videoHtml = buildVideoHtml(videoUrl)

        loadHtml(videoHtml)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadHtml(html: String) {
        val webView = binding.videoView
        // The bridge gets the permission helper and fragment manager so the page can trigger
        // permission requests and dialogs.
        webViewModel.attach(webView, getPermissionHelper(), supportFragmentManager)

        with(webView.settings) {
            // Playback waits for a user gesture, so the autoplay attribute may not start the video
            // until the user taps.
            setMediaPlaybackRequiresUserGesture(true)
            setAppCacheEnabled(true)
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
            // Cached resources are used even when expired, and the network is used only when
            // nothing is cached.
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        }

        WebViewHelper.attachFullScreen(webView, binding.webViewFullScreen)
        // The page is loaded as data with UTF-8 declared in both the MIME type and the encoding.
        WebViewHelper.loadData(webView, html, "text/html; charset=utf-8", "UTF-8")
    }

    private fun buildVideoHtml(videoUrl: String): String {
        // The URL is placed inside an HTML attribute, so it is escaped first
        val escapedUrl = TextUtils.htmlEncode(videoUrl)
        // Both branches stretch the element to 100% height and width so the video fills the
        // WebView.
        return if (videoUrl.isDirectVideo) {
            "<html>" +
                    "<body>" +
                    "<video controls autoplay style=\"height: 100%; width: 100%;\" src=\"${escapedUrl}\"></video>" +
                    "</body>" +
                    "</html>"
        } else {
            "<html>" +
                    "<body>" +
                    "<iframe src=\"${escapedUrl}\" style=\"height: 100%; width: 100%;\" scrolling=\"no\" frameborder=\"0\" allowFullScreen=\"allowFullScreen\" webkitallowfullscreen=\"true\" mozallowfullscreen=\"true\"></iframe>" +
                    "</body>" +
                    "</html>"
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only request code 4 is handled, and only the first grant result is checked.
        if (requestCode == 4) {
            if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                // The bridge is notified 200 ms later on the main thread instead of directly
                // inside this callback.
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        onPermissionGranted(this)
                    }, 200
                )
            }
        }
    }

    companion object {
        /**
         * This reaches the private webViewModel of the given activity and forwards the grant to
         * the bridge.
         */
        private fun onPermissionGranted(videoViewScreen: VideoViewScreen) =
            videoViewScreen.webViewModel.onPermissionGranted()
    }
}
