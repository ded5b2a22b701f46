package app.widget.holder

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.FileDownloadAdapter
import app.binding.FileDownloadWidgetBinding
import com.evrinex.core.widget.model.Widget
import com.evrinex.evrinex.core.widget.view.vh.ConfigAwareViewHolder

/**
 * ViewHolder for displaying a file download widget, including a title, description, and a list of downloadable files.
 *
 * This class binds data, such as the title, description HTML, and a list of files, to the UI components.
 * It also uses a `TorvoViaAdapter` to display files in a `RecyclerView`, and the description is displayed
 * in a `WebView`.
 *
 */
class FileDownloadViewHolder(
    itemView: View,
    private val fullscreenContainer: ViewGroup,
    private val activity: AppCompatActivity
) : ConfigAwareViewHolder(itemView) {

    private val binding = FileDownloadWidgetBinding.bind(itemView)

    /**
     * Binds the FileDownload widget data to the UI components.
     *
     * This method takes a `Widget.FileDownloadWidget` object and extracts the necessary
     * data (title, description HTML, and items) to bind them to the respective views.
     * It also sets up the `TorvoViaAdapter` for displaying the list of files and updates
     * the `WebView` with the description HTML.
     *
     * @param widget The widget containing the file download data to bind.
     */
    fun bindWidget(widget: Widget.FileDownloadWidget) {
        // Extract the necessary data from the provided widget
        val data = widget.data
        val descriptionHtml = widget.descriptionHtml

        // Bind the widget title
        binding.fileDownloadWidgetTitle.text = widget.title

        // A null description loads an empty one, clearing any previous content.
        (descriptionHtml ?: "").let {
            binding.descriptionWebView
                .loadDataToWebViewWithDefaults(
                    descriptionText = it,
                    descriptionContainer = binding.descriptionContainer,
                    activity = activity,
                    fullscreenContainer = fullscreenContainer
                )
        }

        // Set up the RecyclerView adapter for displaying the list of files
        val adapter = FileDownloadAdapter()
        // The layout manager and adapter are recreated on each bind, replacing any from a previous
        // widget.
        binding.fileDownloadWidgetList.layoutManager = LinearLayoutManager(itemView.context)
        binding.fileDownloadWidgetList.adapter = adapter
        // The list then scrolls with the enclosing dashboard instead of on its own.
        binding.fileDownloadWidgetList.isNestedScrollingEnabled = false
        adapter.submitList(data.items)
    }
}
