/*
 * Shows folder, file and rallydoc items in a RecyclerView that switches between list rows and grid
 * cells by the attached GridLayoutManager's span count. getItemViewType turns item kind and layout
 * into one of six view-type codes, and onCreateViewHolder maps each code to a holder class and
 * layout. It hands every holder the shared tags list, the drawables and both click callbacks, and
 * list holders also get translated labels. Binding only passes the item to its holder.
 */
package app.torvovia.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import app.torvovia.adapter2.FileViewHolder
import app.torvovia.adapter2.FolderViewHolder
import app.torvovia.adapter2.WebDocViewHolder
import app.torvovia.ui.TorvoViaItemViewHolder
import app.torvovia.ui2.DigitalItemViewHolder
import app.torvovia.ui2.FileItemViewHolder
import app.torvovia.ui2.FolderItemViewHolder
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.core.tag.model.Tag
import com.evrinex.data.translate.manager.TranslationsManager
import com.senegence.android.senedots.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TorvoViaAdapter(
    private val resources: HashMap<String, Drawable>,
    private val onDigitalItemClicked: (TorvoViaItem, Class<*>) -> Unit,
    private val onMenuClick: (TorvoViaItem, Int) -> Unit,
) : ListAdapter<TorvoViaItem, TorvoViaItemViewHolder>(TorvoViaDiffCallback()), KoinComponent {

    private val translationsManager: TranslationsManager by inject()
    /**
     * While null, getItemViewType treats the layout as a grid.
     */
    var gridLayoutManager: GridLayoutManager? = null
    /**
     * The same list object is handed to every holder, so entries added later are visible to
     * holders already created.
     */
    val tags = ArrayList<Tag>()
    /**
     * Locale and labels are read once when the adapter is built, so translations loaded afterwards
     * do not reach them.
     */
    private val locale = translationsManager.getLocale()
    private var webdocTypeLabel: String =
        translationsManager.getTranslationValueByKey(R.string.digital_library_type_webdoc).uppercase()
    private var folderCountLabel: String =
        translationsManager.getTranslationValueByKey(R.string.folder_details_count_files)
    private var folderTypeLabel: String =
        translationsManager.getTranslationValueByKey(R.string.digital_library_type_folder)

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // A single span shows list rows, anything else shows grid cells
        return when {
            // Folder is checked before file before rallydoc, so an item flagged as several kinds
            // takes the first match. With span 1 a file gives FILE_LIST (2); with span 3 it gives
            // FILE_GRID (5). An item of no known kind gets the base type 0.
            gridLayoutManager?.spanCount == 1 -> when {
                item.isFolder -> FOLDER_LIST
                item.isFile -> FILE_LIST
                item.isRallydoc -> WEBDOC_LIST
                else -> super.getItemViewType(position)
            }

            else -> when {
                item.isFolder -> FOLDER_GRID
                item.isFile -> FILE_GRID
                item.isRallydoc -> DIGITAL_ITEM_GRID
                else -> super.getItemViewType(position)
            }
        }
    }

    override fun onBindViewHolder(holder: TorvoViaItemViewHolder, position: Int) {
        val item = getItem(position)
        // All per-item rendering happens in the holder's setCurrentItem.
        holder.setCurrentItem(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TorvoViaItemViewHolder {
        // Only list holders get the locale and labels: folder rows get the count and type labels,
        // and webdoc rows get the upper-cased webdoc label. Any other code, including 0, falls
        // back to a plain TorvoViaItemViewHolder on the file list layout with no callbacks.
        return when (viewType) {
            FOLDER_LIST -> FolderViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_folder_list, parent, false),
                tags,
                locale,
                folderCountLabel,
                resources,
                folderTypeLabel,
                onDigitalItemClicked,
                onMenuClick,
            )

            FILE_LIST -> FileViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_file_list, parent, false),
                tags,
                locale,
                resources,
                onDigitalItemClicked,
                onMenuClick
            )

            WEBDOC_LIST -> WebDocViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_rallydoc_list, parent, false),
                tags,
                webdocTypeLabel,
                resources,
                onDigitalItemClicked,
                onMenuClick
            )

            FOLDER_GRID -> FolderItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_folder_grid, parent, false),
                tags,
                resources,
                onDigitalItemClicked,
                onMenuClick,
            )

            FILE_GRID -> FileItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_file_grid, parent, false),
                tags,
                resources,
                onDigitalItemClicked,
                onMenuClick
            )

            DIGITAL_ITEM_GRID -> DigitalItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_rallydoc_grid, parent, false),
                tags,
                resources,
                onDigitalItemClicked,
                onMenuClick
            )

            else -> TorvoViaItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_file_list, parent, false),
                tags
            )
        }
    }

    private class TorvoViaDiffCallback : DiffUtil.ItemCallback<TorvoViaItem>() {
        override fun areContentsTheSame(oldItem: TorvoViaItem, newItem: TorvoViaItem): Boolean {
            // Relies on TorvoViaItem's equals; when it reports a difference for the same id, the
            // row is rebound in place.
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: TorvoViaItem, newItem: TorvoViaItem): Boolean {
            // Identity is kept across submitted lists by id, so a moved item is treated as a move
            // rather than a removal and insertion.
            return oldItem.id == newItem.id
        }
    }

    companion object {
        /**
         * None of these codes equals 0, the base view type, which onCreateViewHolder sends to the
         * fallback holder.
         */
        const val FOLDER_LIST = 1
        const val FILE_LIST = 2
        const val WEBDOC_LIST = 3
        const val FOLDER_GRID = 4
        const val FILE_GRID = 5
        const val DIGITAL_ITEM_GRID = 6
    }
}
