/*
 * Base for list rows that show configurable content. It injects configuration, translation and
 * user managers through Koin, and derives brand colors from the configuration, falling back to
 * resource colors. bindContent sets the title, hands the description to loadDataToWebView and
 * shows or hides the icon. loadDataToWebView parses and formats the HTML and wires one
 * WebViewBridge as both page client and JavaScript bridge. It then applies settings tied to the
 * fullscreen container and loads the page.
 */
package com.evrinex.evrinex.core.widget.view.vh

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import app.filepicker.FullscreenCallback
import com.evrinex.core.config.model.Configuration
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.data.user.manager.UserDataManager
import com.evrinex.evrinex.core.common.utils.loadImage
import com.senegence.android.senedots.R
import app.binding.ChannelDescriptionBinding
import app.util.WebViewBridge
import app.util.WebViewJavaScriptBridge
import util.formatHtmlBody
import util.loadHtml
import util.applySettings
import app.core.HtmlContentFormatter
import org.jsoup.Jsoup
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class ConfigAwareViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
    KoinComponent {

    protected val configurationsManager: ConfigurationsManager by inject()
    protected val translationsManager: TranslationsManager by inject()
    protected val userDataManager: UserDataManager by inject()

    /**
     * Read once per holder on first use, so a holder keeps the configuration it saw first; null
     * when the manager has none.
     */
    val configurationCache: Configuration? by lazy { configurationsManager.getConfiguration() }

    /**
     * Any null step in the chain falls back to the resource color; a present value must be a
     * string Color.parseColor accepts, such as #RRGGBB, or it throws.
     */
    val secondaryColor: Int by lazy {
        configurationCache?.config?.parameters?.colorSecondary?.value?.let { Color.parseColor(it) }
            ?: ContextCompat.getColor(itemView.context, R.color.brand_secondary)
    }

    val successColor: Int by lazy {
        configurationCache?.config?.parameters?.colorSuccess?.value?.let { Color.parseColor(it) }
            ?: ContextCompat.getColor(itemView.context, R.color.green_background)
    }

    val textColor: Int = ContextCompat.getColor(itemView.context, R.color.n900)

    /**
     * Reads the current user on every access and yields 0 when there is none.
     */
    val currentUserId get() = userDataManager.getCurrentUser()?.id ?: 0

    protected fun bindContent(
        binding: ChannelDescriptionBinding,
        title: String?,
        description: String?,
        imageUrl: String?,
        fullscreenContainer: ViewGroup,
        activity: AppCompatActivity,
    ) {
        binding.leadingText.text = title
        binding.descriptionWebView.isGone = description.isNullOrBlank()

        loadDataToWebView(
            binding.descriptionWebView,
            binding.descriptionContainer,
            description,
            activity,
            fullscreenContainer
        )

        val channelUrl = imageUrl

        // The icon is hidden for a null or empty URL; loading starts for any non-null one, sized
        // from the layout-params width and the view's current height.
        binding.channelIcon.isGone = channelUrl.isNullOrEmpty()

        channelUrl?.let {
            loadImage(
                it,
                binding.channelIcon,
                binding.channelIcon.layoutParams.width,
                binding.channelIcon.height
            )
        }

    }

    /**
     * Runs in a fixed order: hide the optional container when content is null or blank, stop on
     * null, parse, format, attach bridge and client, apply settings, then load. The fullscreen
     * callback is set on the bridge only when one is given.
     */
    @Suppress("DEPRECATION")
    fun loadDataToWebView(
        webView: WebView,
        constraintLayout: ViewGroup? = null,
        content: String?,
        activity: AppCompatActivity,
        fullScreenWebViewContainer: ViewGroup,
        fullscreenCallback: FullscreenCallback? = null
    ) {
        constraintLayout?.isGone = content.isNullOrBlank()
        content ?: return
        webView.visibility = View.VISIBLE

        val htmlContentFormatter =
            HtmlContentFormatter(activity, configurationsManager, translationsManager)
        val document = Jsoup.parse(content)

        val formatedContent = htmlContentFormatter.formatHtml(document.html())

        htmlContentFormatter.truncateLinks(document)

        // The same bridge object is both the JavaScript bridge target and the page client, so
        // callbacks from either side reach one instance.
        val clientFactory = WebViewBridge(activity)

        fullscreenCallback?.let {
            clientFactory.setFullscreenCallback(fullscreenCallback)
        }

        WebViewJavaScriptBridge(clientFactory).attachTo(webView)
        webView.webViewClient = clientFactory

        webView.applySettings(fullScreenWebViewContainer, activity)
        webView.isVerticalScrollBarEnabled = false
        webView.isHorizontalScrollBarEnabled = false
        // Only the exact text <body> is rewritten below; a body tag carrying attributes keeps its
        // default spacing.
        val safeHtml = formatedContent.formatHtmlBody(activity)

        // Removes the default body margin and padding of the web view
        webView.loadHtml(
            Regex("<body>").replace(safeHtml, "<body style='margin:0;padding:0;'>"),
            "text/html; charset=utf-8",
            "UTF-8"
        )
    }

    /** Loads [descriptionText] into [webView] with no fullscreen callback. */
    fun loadDataToWebViewWithDefaults(
        webView: WebView,
        descriptionContainer: ViewGroup?,
        descriptionText: String?,
        activity: AppCompatActivity,
        fullscreenContainer: ViewGroup
    ) = loadDataToWebView(webView, descriptionContainer, descriptionText, activity, fullscreenContainer)

    /** Loads [descriptionText] into this web view with no fullscreen callback. */
    @JvmName("loadDataToWebViewWithDefaultsOn")
    fun WebView.loadDataToWebViewWithDefaults(
        descriptionContainer: ViewGroup? = null,
        descriptionText: String?,
        activity: AppCompatActivity,
        fullscreenContainer: ViewGroup
    ) = loadDataToWebView(this, descriptionContainer, descriptionText, activity, fullscreenContainer)

}
