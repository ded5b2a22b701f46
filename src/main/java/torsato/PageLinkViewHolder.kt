/*
 * Binds a page-link entry: it sets the title, loads a web-document thumbnail from the cover image,
 * and makes a tap open the item's file page. With a null cover, nothing is loaded into the icon.
 */
package torsato

import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.LinkPageItemBinding
import app.torvovia.ui3.FolderCoverImages
import app.util.ApiServiceFactory
import app.util.DeepLinkNavigator
import com.evrinex.core.widget.model.TorsaToItemList
import com.senegence.android.senedots.R

class PageLinkViewHolder(itemView: View, private val resources: HashMap<String, Drawable>): RecyclerView.ViewHolder(itemView) {
    private val binding: LinkPageItemBinding = LinkPageItemBinding.bind(itemView)
    private fun openLinkPage(holder: PageLinkViewHolder, item: TorsaToItemList.TorsaToItemDL, view: View) {
        // The base URL and the file-page trigger string are joined directly, and then a slash and
        // the id follow; id 7 ends the link with /7.
        val dynamicLink =  "${ApiServiceFactory().getBaseUrl(
                holder.itemView.context.applicationContext
            )}${holder.itemView.context.getString(R.string.dl_file_page_trigger)}/${item.dlItem.id}"
        DeepLinkNavigator(holder.itemView.context).navigateTo(dynamicLink)
    }
    fun bind(item: TorsaToItemList.TorsaToItemDL) {
        binding.title.text = item.dlItem.name ?: ""
        item.dlItem.coverImage?.let {
            if (it.startsWith("/")) {
                // removePrefix strips exactly one leading slash, so //a.png becomes the host
                // followed by /a.png, while a.png without a slash skips this branch.
                val coverImage = "https://cdn.example/${
                    it.removePrefix(
                        "/"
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
        // The listener is replaced on each bind, so the click always uses the item bound last.
        binding.root.setOnClickListener {  openLinkPage(this@PageLinkViewHolder, item, it) }
    }
}
