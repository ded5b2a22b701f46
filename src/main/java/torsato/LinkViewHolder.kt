/*
 * Binds a link entry: it sets the title, loads a web-document thumbnail from the cover image, and
 * makes a tap open the item's file page. A null cover skips loading, so the icon keeps whatever
 * drawable it already held.
 */
package torsato

import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.LinkItemBinding
import app.torvovia.ui3.FolderCoverImages
import app.util.ApiServiceFactory
import app.util.DeepLinkNavigator
import com.evrinex.core.widget.model.TorsaToItemList
import com.senegence.android.senedots.R

class LinkViewHolder(itemView: View, private val resources: HashMap<String, Drawable>): RecyclerView.ViewHolder(itemView) {
    private val binding: LinkItemBinding = LinkItemBinding.bind(itemView)
    private fun openLinkPage(holder: LinkViewHolder, item: TorsaToItemList.TorsaToItemDL, view: View) {
        // The link is the base URL, then the file-page trigger string with no separator, then a
        // slash and the id; id 7 ends it with /7.
        val dynamicLink =  "${ApiServiceFactory().getBaseUrl(
                holder.itemView.context.applicationContext
            )}${holder.itemView.context.getString(R.string.dl_file_page_trigger)}/${item.dlItem.id}"
        DeepLinkNavigator(holder.itemView.context).navigateTo(dynamicLink)
    }
    fun bind(item: TorsaToItemList.TorsaToItemDL) {
        binding.title.text = item.dlItem.name ?: ""
        item.dlItem.coverImage?.let {
            // A cover starting with a slash is relative: only the first slash is removed before
            // the fixed host prefix, so /a/b.png becomes the host followed by a/b.png.
            if (it.startsWith("/")) {
                val coverImage = "https://cdn.example/${
                    it.replaceFirst(
                        "/",
                        ""
                    )
                }"
                FolderCoverImages.loadWebDocThumbnail(
                    coverImage,
                    binding.icon,
                    this.resources
                )
            } else {
                FolderCoverImages.loadWebDocThumbnail(
                    it,
                    binding.icon,
                    this.resources
                )
            }
        }
        // The listener is reset on every bind, so a recycled row opens the link of the item it now
        // shows.
        binding.root.setOnClickListener {  openLinkPage(this@LinkViewHolder, item, it) }
    }
}
