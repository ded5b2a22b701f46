package com.evrinex.evrinex.core.digest

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.evrinex.evrinex.core.common.view.ui.BaseActivity

/**
 * Shows an activity or management digest, given by its link in "digest_extra"; the kind comes in
 * "digest_type_extra".
 */
class DigestViewScreen : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this).apply {
            settings.javaScriptEnabled = true
            webViewClient = WebViewClient()
        }
        setContentView(webView)
        intent.getStringExtra("digest_extra")?.let { webView.loadUrl(it) }
    }
}
