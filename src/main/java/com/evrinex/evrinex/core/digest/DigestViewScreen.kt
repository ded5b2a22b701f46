package com.evrinex.evrinex.core.digest

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import app.util.ApiServiceFactory
import com.evrinex.data.user.manager.UserDataManager
import com.evrinex.evrinex.core.common.view.ui.BaseActivity
import org.koin.android.ext.android.inject
import java.net.URL

/**
 * Shows an activity or management digest, given by its link in "digest_extra"; the kind comes in
 * "digest_type_extra". A link relative to the server is read under the API base URL, and a page on
 * the API server gets the user's access token as the app's other web pages do.
 */
class DigestViewScreen : BaseActivity() {

    private val userDataManager: UserDataManager by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this).apply {
            settings.javaScriptEnabled = true
            webViewClient = WebViewClient()
        }
        setContentView(webView)
        intent.getStringExtra("digest_extra")?.let { link ->
            val base = URL(ApiServiceFactory().getBaseUrl(this))
            val resolved = URL(base, link)
            val url = resolved.toString()
            val token = userDataManager.currentUser?.accessToken
            webView.loadUrl(
                when {
                    resolved.protocol != base.protocol || resolved.authority != base.authority -> url
                    url.contains("?") -> "$url&access_token=$token"
                    else -> "$url?access_token=$token"
                }
            )
        }
    }
}
