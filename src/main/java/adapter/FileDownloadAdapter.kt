/*
 * Lists downloadable files as tinted rows that open the file's url in another app when tapped.
 * Items are submitted through ListAdapter and diffed with TorvoViaItemDiffCallback. Each bind sets
 * the colors and text and installs a click listener. Names ending in .pdf get an explicit chooser
 * with the PDF MIME type. Other names, or a chooser that fails, go through openUri, which shows a
 * toast when no app can handle the intent.
 */
package adapter

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import binding.ItemWidgetFileDownloadBinding
import com.evrinex.core.config.model.Configuration
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.data.config.manager.ConfigurationsManager
import com.senegence.android.senedots.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import util.IntentFactory.create as createViewIntent
import app.util.DrawableUtils.setFillAndStroke as setDrawableColor
import utils.withAlpha

class FileDownloadAdapter :
    ListAdapter<TorvoViaItem, FileDownloadAdapter.FileDownloadViewHolder>(TorvoViaItemDiffCallback()),
    KoinComponent {
    private val configurationsManager: ConfigurationsManager by inject()

    override fun onBindViewHolder(holder: FileDownloadViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileDownloadViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_widget_file_download, parent, false)
        return FileDownloadViewHolder(view)
    }

    inner class FileDownloadViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding: ItemWidgetFileDownloadBinding = ItemWidgetFileDownloadBinding.bind(itemView)
        /**
         * Read once per holder, on the first use of primaryColor.
         */
        val configuration: Configuration? by lazy { configurationsManager.configuration }

        // Configured color takes precedence over the bundled brand color
        val primaryColor: Int by lazy {
            configuration?.config?.parameters?.colorSecondary?.value
                ?.let(Color::parseColor) ?: ContextCompat.getColor(itemView.context, R.color.brand_secondary)
        }

        // PDFs go through a chooser first; everything else opens directly
        private fun openUri(uri: Uri) {
            // The view intent comes from IntentFactory.create, and NEW_TASK lets startActivity run
            // from a context that is not an Activity.
            val intent = createViewIntent(uri)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            try {
                itemView.context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(itemView.context, R.string.message_chooser_intent_error, Toast.LENGTH_LONG).show()
            }
        }

        fun bind(dlItem: TorvoViaItem) {
            // The background fill is the primary color at 8% alpha, with 0 passed as the stroke
            // argument.
            setDrawableColor(binding.fileDownloadContainer.background, withAlpha(primaryColor, 0.08f), 0)
            binding.fileIcon.setColorFilter(primaryColor)
            binding.fileName.setTextColor(primaryColor)
            binding.fileName.text = dlItem.name
            binding.fileDownloadContainer.setOnClickListener {
                // Tapping an item that has no file or no file name does nothing.
                val file = dlItem.file ?: return@setOnClickListener
                val fileName = file.fileName ?: return@setOnClickListener
                val uri = Uri.parse(file.url)
                // The check is case-sensitive: "guide.pdf" takes the chooser path, while
                // "guide.PDF" goes straight to openUri.
                if (!fileName.endsWith(".pdf")) {
                    openUri(uri)
                } else {
                    // The chooser is built from an intent with no action, carrying only the uri
                    // and the PDF MIME type, and it gets an empty title.
                    val intent = Intent()
                    intent.setDataAndType(uri, "application/pdf")
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    try {
                        itemView.context.startActivity(Intent.createChooser(intent, ""))
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(itemView.context, R.string.message_chooser_intent_error, Toast.LENGTH_LONG).show()
                        // After the toast, openUri is tried as a fallback, and it can show a
                        // second toast if it also finds no handler.
                        openUri(uri)
                    }
                }
            }
        }
    }
}
