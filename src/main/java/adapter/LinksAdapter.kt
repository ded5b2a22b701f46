/*
 * Renders the links widget's items in a ListAdapter, choosing a view holder from both the item's
 * kind and the widget's layout. getItemViewType sorts each item into one of four row types,
 * onCreateViewHolder inflates the matching binding (list rows or grid cards for files and web
 * documents), and onBindViewHolder casts the item back to the type that holder expects. Library
 * holders share the covers map; URL rows are bound here and send taps to the browser or through
 * DeepLinkNavigator using the activity.
 */
package adapter

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.FileItemBinding
import app.binding.FileRowBinding
import app.binding.FolderItemBinding
import app.binding.LinkItemBinding
import app.binding.LinkPageItemBinding
import app.util.DeepLinkNavigator
import com.evrinex.core.navigation.model.OpenIn
import com.evrinex.core.widget.model.TorsaToItemList
import com.evrinex.evrinex.core.common.utils.loadImage
import com.senegence.android.senedots.R
import torsato.FileRowViewHolder
import torsato.FileViewHolder
import torsato.FolderViewHolder
import torsato.LinkViewHolder
import torsato.PageLinkViewHolder

/**
 * The rows of the links widget: web links, and digital library folders, files and web documents.
 * Library files and web documents get a row in the list layout and a card in the grid layout;
 * [covers] holds the placeholder covers of library items.
 */
class LinksAdapter(
    private val viewType: LinksViewType,
    private val covers: HashMap<String, Drawable>,
    private val activity: AppCompatActivity
) : ListAdapter<TorsaToItemList, RecyclerView.ViewHolder>(TorsaToDiffCallback()) {

    /**
     * Both URL item kinds share one row type. A library item is checked as a folder before a file,
     * so one flagged as both shows as a folder, and one flagged as neither becomes a web document.
     */
    override fun getItemViewType(position: Int): Int = when (val item = getItem(position)) {
        is TorsaToItemList.TorsaToItemURL, is TorsaToItemList.TorsaToItemURLAttribute -> TYPE_URL
        is TorsaToItemList.TorsaToItemDL -> when {
            item.dlItem.isFolder -> TYPE_FOLDER
            item.dlItem.isFile -> TYPE_FILE
            else -> TYPE_WEB_DOC
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // This is the constructor's layout choice; the viewType parameter is the row type from
        // getItemViewType, and the two share a name, hence this.viewType.
        val isList = this.viewType == LinksViewType.LIST_VIEW
        return when (viewType) {
            // Folders use the same holder in both layouts.
            TYPE_FOLDER -> FolderViewHolder(FolderItemBinding.inflate(inflater, parent, false).root, covers)
            TYPE_FILE ->
                if (isList) FileRowViewHolder(FileRowBinding.inflate(inflater, parent, false).root, covers)
                else FileViewHolder(FileItemBinding.inflate(inflater, parent, false).root, covers)
            TYPE_WEB_DOC ->
                if (isList) PageLinkViewHolder(LinkPageItemBinding.inflate(inflater, parent, false).root, covers)
                else LinkViewHolder(LinkItemBinding.inflate(inflater, parent, false).root, covers)
            else -> UrlViewHolder(inflater.inflate(R.layout.item_links_widget_url, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Each cast holds because the holder was created for the row type derived from this same
        // item; the attribute kind of URL item passes dataAttribute where the plain kind passes
        // url.
        when (holder) {
            is FolderViewHolder -> holder.bind(item as TorsaToItemList.TorsaToItemDL)
            is FileRowViewHolder -> holder.bind(item as TorsaToItemList.TorsaToItemDL)
            is FileViewHolder -> holder.bind(item as TorsaToItemList.TorsaToItemDL)
            is PageLinkViewHolder -> holder.bind(item as TorsaToItemList.TorsaToItemDL)
            is LinkViewHolder -> holder.bind(item as TorsaToItemList.TorsaToItemDL)
            is UrlViewHolder -> when (item) {
                is TorsaToItemList.TorsaToItemURL -> holder.bind(item.icon, item.title, item.url, item.openIn)
                is TorsaToItemList.TorsaToItemURLAttribute ->
                    holder.bind(item.icon, item.title, item.dataAttribute, item.openIn)
                else -> Unit
            }
        }
    }

    inner class UrlViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val icon: ImageView = itemView.findViewById(R.id.link_icon)
        private val title: TextView = itemView.findViewById(R.id.link_title)

        /**
         * url doubles as the shown title when text is null.
         */
        fun bind(iconUrl: String?, text: String?, url: String?, openIn: OpenIn) {
            title.text = text ?: url
            // The icon is hidden when the address is null or blank; a non-null address is loaded
            // at the size set in the icon's layout params.
            icon.isVisible = !iconUrl.isNullOrBlank()
            iconUrl?.let { loadImage(it, icon, icon.layoutParams.width, icon.layoutParams.height) }
            // The listener captures the url bound now; rebinding replaces it, so a recycled row
            // opens the link of the item it currently shows.
            itemView.setOnClickListener {
                // A row without a url stays tappable but does nothing.
                if (url.isNullOrBlank()) return@setOnClickListener
                // Browser links leave the app; the others go through the app's deep links first.
                if (openIn == OpenIn.BROWSER) {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } else {
                    DeepLinkNavigator(activity).navigate(url)
                }
            }
        }
    }

    /**
     * Row type ids returned by getItemViewType and switched on in onCreateViewHolder; they only
     * need to differ from one another.
     */
    private companion object {
        const val TYPE_URL = 0
        const val TYPE_FOLDER = 1
        const val TYPE_FILE = 2
        const val TYPE_WEB_DOC = 3
    }
}
