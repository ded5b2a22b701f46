/*
 * Shows the CUSTOM_CONTENT menu item taken from the "custom_content_extra" argument: its title and
 * icon above a web view. The item's link is resolved once, lazily, against the API base URL. That
 * one resolved address feeds both the web view, with the access token added, and the
 * open-in-browser button, without the token.
 */
package com.evrinex.evrinex.core.content

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import androidx.navigation.fragment.findNavController
import app.binding.CustomContentBinding
import app.navigation2.MenuItem2
import app.navigation2.NavigationRouter
import app.util.ApiServiceFactory
import com.evrinex.core.navigation.model.NavigationItem
import com.evrinex.data.user.manager.UserDataManager
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.common.view.ui.BaseScreenFragment
import com.senegence.android.senedots.R
import org.koin.android.ext.android.inject
import java.net.URL
import java.util.UUID

/**
 * The CUSTOM_CONTENT menu item: its page in a web view, signed in with the user's access token as
 * the web view widgets are. The page can be opened in the browser, reloaded by a swipe, or left
 * for another item of the More menu.
 */
class FragmentMenuCustomContent : BaseScreenFragment(R.layout.layout_fragment_custom_content) {

    private val userDataManager: UserDataManager by inject()
    private val navigator: NavigationRouter by inject()

    private val customContent by lazy {
        arguments?.getParcelable<NavigationItem.CustomContent>("custom_content_extra")
    }

    private val contentUrl by lazy {
        // Follows java.net.URL resolution: a relative path takes the base URL's protocol and host,
        // while an absolute link replaces the base entirely. A null item or link leaves contentUrl
        // null, and then nothing loads and the browser button does nothing.
        customContent?.url?.let { URL(URL(ApiServiceFactory().getBaseUrl(requireContext())), it).toString() }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = CustomContentBinding.bind(view)
        binding.name.text = customContent?.title
        loadImage(customContent?.icon, binding.icon, binding.icon.layoutParams.width, binding.icon.layoutParams.height)

        with(binding.webView) {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = WebViewClient()
        }
        binding.swipeLayout.setOnRefreshListener {
            binding.webView.reload()
            // The spinner is cleared at once, not when the reload finishes.
            binding.swipeLayout.isRefreshing = false
        }
        binding.openInBrowser.setOnClickListener {
            contentUrl?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
        }
        binding.selectOtherItem.setOnClickListener {
            // Each click uses a new random id, so no two navigation requests share one.
            navigator.navigateToMenuItem(MenuItem2.MoreMenuItem(null, UUID.randomUUID().toString()), findNavController())
        }

        contentUrl?.let { url ->
            val token = userDataManager.currentUser?.accessToken
            // The token is appended with & after an existing query, or starts a new query with ?.
            binding.webView.loadUrl(if (url.contains("?")) "$url&access_token=$token" else "$url?access_token=$token")
        }
    }
}
