/*
 * Shows a video widget in two WebViews. The video markup gets a YouTube script and truncated
 * links, and loads into one view with a `WebViewBridge` as its client and a JavaScript bridge
 * attached. The description loads into the other view. The holder registers itself as the bridge's
 * fullscreen callback, so `onFullscreenHidden` restores the inline player when fullscreen ends.
 */
package app.widget.holder

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.evrinex.core.widget.model.Widget
import com.evrinex.evrinex.core.widget.view.vh.ConfigAwareViewHolder
import app.core.HtmlContentFormatter
import app.binding.VideoWidgetBinding
import app.filepicker.FullscreenCallback
import org.jsoup.Jsoup
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import app.util.StoragePermissionHelper
import app.util.WebViewBridge
import app.util.WebViewJavaScriptBridge
import util.applySettings
import util.buildHtmlForWebView
import util.loadHtml

class VideoWidgetViewHolder(
    itemView: View,
    private val fullscreenContainer: ViewGroup,
    private val activity: AppCompatActivity,
) : ConfigAwareViewHolder(itemView), FullscreenCallback {

    private val permissionHelper: StoragePermissionHelper by inject { parametersOf(activity) }

    private val binding = VideoWidgetBinding.bind(itemView)

    /**
     * Called through the bridge registered in `bindVideo`; clears the container background and
     * shows the inline player again.
     */
    override fun onFullscreenHidden() {
        binding.videoContainer.background = null
        binding.videoWebView.isVisible = true
    }

    fun bindVideo(widget: Widget.VideoWidget) {
        // A null video becomes an empty string, so parsing still yields a document.
        val videoContent = widget.data.video.orEmpty()
        // The HTML description wins only when it has non-blank text; null or "  " falls back to
        // the plain description.
        val descriptionContent = if (!widget.descriptionHtml.isNullOrBlank()) widget.descriptionHtml
            ?: widget.description else widget.description
        val htmlFormatter = HtmlContentFormatter(
            itemView.context,
            configurationsManager,
            translationsManager
        )
        val document = Jsoup.parse(htmlFormatter.addYoutubeScript(videoContent))
        // Its return value is unused; the same `document` is later serialised by
        // `buildHtmlForWebView`.
        htmlFormatter.truncateLinks(document)

        val webViewBridge = WebViewBridge(itemView.context).apply { setFullscreenCallback(this@VideoWidgetViewHolder) }
        val webJsBridge = WebViewJavaScriptBridge(webViewBridge)

        binding.title.text = widget.title

        binding.descriptionWebView.loadDataToWebViewWithDefaults(
            binding.descriptionContainer,
            descriptionContent,
            activity,
            fullscreenContainer
        )

        binding.videoWebView.isVisible = true

        binding.title.isVisible = !widget.title.isNullOrBlank()

        binding.title.text = widget.title

        // The bridge and client are set before `loadHtml`, so script calls and load events from
        // the page reach them from the start.
        webJsBridge.attach(binding.videoWebView)
        binding.videoWebView.webViewClient = webViewBridge

        binding.videoWebView.applySettings(fullscreenContainer, activity)
        binding.videoWebView.isVerticalScrollBarEnabled = false
        binding.videoWebView.isHorizontalScrollBarEnabled = false
        // The declared charset and encoding are both UTF-8, so non-ASCII text in the video markup
        // renders correctly.
        binding.videoWebView.loadHtml(
            document.buildHtmlForWebView(itemView.context, 210),
            "text/html; charset=utf-8",
            "UTF-8"
        )
    }
}
