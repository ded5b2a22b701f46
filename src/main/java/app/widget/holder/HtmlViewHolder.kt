/*
 * Shows an HTML widget with a title, a description web view and a content web view, plus a button
 * that loads the content again. Tapping the button hides the content view and reloads the content
 * with the fullscreen container. onFullscreenHidden, called through FullscreenCallback, makes the
 * content view visible again.
 */
package app.widget.holder

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.binding.HtmlBinding
import app.filepicker.FullscreenCallback
import app.util.tintFilter
import com.evrinex.core.widget.model.Widget
import com.evrinex.evrinex.core.widget.view.vh.ConfigAwareViewHolder
import com.senegence.android.senedots.R

class HtmlViewHolder(
    itemView: View,
    private val fullscreenContainer: ViewGroup,
    private val activity: AppCompatActivity
) : ConfigAwareViewHolder(itemView), FullscreenCallback {

    private val binding = HtmlBinding.bind(itemView)
    /**
     * Resolved on first use from the item view's context and reused across binds.
     */
    private val primaryColor by lazy { ContextCompat.getColor(itemView.context, R.color.n500) }

    private fun onContentButtonClicked(content: String, view: View) {
        // The tapped view is not used.
        showContent(content)
    }

    /**
     * The inline content view is hidden while the content is shown; onFullscreenHidden makes it
     * visible again.
     */
    private fun showContent(htmlContent: String) {
        binding.contentWebView.visibility = View.GONE

        loadDataToWebView(
            binding.contentWebView,
            content = htmlContent,
            activity = activity,
            fullScreenWebViewContainer = fullscreenContainer
        )
    }

    override fun onFullscreenHidden() {
        binding.contentWebView.visibility = View.VISIBLE
    }

    fun bindHtml(widget: Widget.HTMLWidget) {
        val htmlWidget = widget.data
        // Fall back to the plain description when the HTML one is missing or blank
        val descriptionHtml = widget.descriptionHtml?.takeIf { it.isNotBlank() } ?: widget.description
        val content = htmlWidget.content

        binding.apply {
            contentButton.colorFilter = primaryColor.tintFilter()
            // The content string is captured on each bind, and a rebind replaces this listener
            // with one for the new widget.
            contentButton.setOnClickListener { onContentButtonClicked(content, it) }

            title.text = widget.title
            // Only this description load passes the holder as the fullscreen callback; the content
            // loads here and in showContent pass none.
            loadDataToWebView(binding.descriptionWebView, binding.descriptionContainer, descriptionHtml, activity, fullscreenContainer, this@HtmlViewHolder)
            loadDataToWebView(binding.contentWebView, content = content, activity = activity, fullScreenWebViewContainer = fullscreenContainer)
        }
    }
}
