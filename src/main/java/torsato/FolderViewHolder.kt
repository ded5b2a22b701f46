/*
 * Binds a folder entry: it sets the title, draws a cover into the background and notch views, and
 * makes a tap open the folder page. The link uses the folder trigger string rather than the file
 * one, followed by a slash and the item id.
 */
package torsato

import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.FolderItemBinding
import app.torvovia.ui3.FolderCoverImages
import app.util.ApiServiceFactory
import app.util.DeepLinkNavigator
import com.evrinex.core.widget.model.TorsaToItemList
import com.senegence.android.senedots.R

class FolderViewHolder(itemView: View, private val resources: HashMap<String, Drawable>): RecyclerView.ViewHolder(itemView) {
    private val binding: FolderItemBinding = FolderItemBinding.bind(itemView)
    private fun openFolderPage(holder: FolderViewHolder, item: TorsaToItemList.TorsaToItemDL, view: View) {
        val dynamicLink =  "${ApiServiceFactory().getBaseUrl(
            holder.itemView.context.applicationContext
        )}${holder.itemView.context.getString(R.string.dl_folder_page_trigger)}/${item.dlItem.id}"
        DeepLinkNavigator(holder.itemView.context).navigateTo(dynamicLink)
    }
    fun bind(item: TorsaToItemList.TorsaToItemDL) {
        binding.title.text = item.dlItem.name ?: ""
        // The cover source falls back from the file URL to the cover image, then to an empty
        // string, so loadFolderCover always receives non-null text.
        FolderCoverImages.loadFolderCover(item.dlItem.file?.url ?: item.dlItem.coverImage ?: "", binding.folderBackground, binding.folderNotch, this.resources)
        binding.root.setOnClickListener {  openFolderPage(this@FolderViewHolder, item, it) }
    }
}
