package app.widget.holder

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.AttributeProgressAdapter
import app.binding.CAProgressWidgetBinding
import com.evrinex.core.widget.model.Widget
import com.evrinex.evrinex.core.widget.view.vh.ConfigAwareViewHolder

/**
 * ViewHolder for displaying attribute progress in a widget.
 *
 * This class binds data, such as title and description, as well as a list of attributes, to the UI.
 * It uses a `WebView` to load HTML content and a `RecyclerView` to display the attribute list.
 *
 */
class CAProgressViewHolder(
    itemView: View,
    private val fullscreenContainer: ViewGroup,
    private val activity: AppCompatActivity,
) : ConfigAwareViewHolder(itemView) {

    // View binding for accessing UI elements within the attribute progress layout
    private val binding: CAProgressWidgetBinding = CAProgressWidgetBinding.bind(itemView)

    /**
     * Binds the provided widget data to the UI elements.
     *
     * This method takes a `Widget.CAProgressWidget` object and extracts attribute items,
     * title, and description HTML. It then binds these to the corresponding views.
     * - Binds the title and description HTML of the widget.
     * - Loads the description into the `WebView` and sets up the `RecyclerView` with attribute items.
     *
     * @param widget The widget containing the attribute progress data to bind
     */
    fun bindWidget(widget: Widget.CAProgressWidget) {
        // Extract relevant data from the widget
        val data = widget.data
        // The HTML comes from the widget itself, while the title and attributes come from
        // widget.data.
        val descriptionHtml = widget.descriptionHtml

        // Setting the title text from the widget data
        binding.titleText.text = data.title

        // Load description HTML into the WebView with default settings
        binding.descriptionWebView
            .loadDataToWebViewWithDefaults(
                descriptionText = descriptionHtml,
                descriptionContainer = binding.descriptionContainer,
                activity = activity,
                fullscreenContainer = fullscreenContainer
            )

        // The layout manager and adapter are replaced on every bind, so a recycled holder never
        // keeps a previous widget's items.
        with(binding) {
            // Set up RecyclerView with attribute items and layout manager
            val layoutManager = LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
            attributesList.layoutManager = layoutManager
            // configurationsManager comes from ConfigAwareViewHolder and is passed on to the
            // adapter.
            val adapter = AttributeProgressAdapter(configurationsManager).apply { submitList(data.attributeItems) }
            attributesList.adapter = adapter
        }
    }
}
