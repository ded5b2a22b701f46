/*
 * Binds one file entry to a row: it sets the title, picks an icon source from the code
 * FileTypeResolver returns for the file URL, and makes a tap open the item's file page. For -200
 * and for any unmatched code, the cover image goes to a thumbnail loader. For -100, the file URL
 * itself is loaded as an image. A null cover clears the icon, so a recycled row never keeps a
 * previous item's picture.
 */
package torsato

import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.FileRowBinding
import app.torvovia.ui3.FolderCoverImages
import app.util.ApiServiceFactory
import app.util.DeepLinkNavigator
import app.util.FileTypeResolver
import com.evrinex.core.widget.model.TorsaToItemList
import com.evrinex.evrinex.core.common.utils.loadImage
import com.senegence.android.senedots.R

class FileRowViewHolder(itemView: View, private val resources: HashMap<String, Drawable>): RecyclerView.ViewHolder(itemView) {
    private val binding: FileRowBinding = FileRowBinding.bind(itemView)
    private fun openLinkPage(holder: FileRowViewHolder, item: TorsaToItemList.TorsaToItemDL, view: View) {
        // The link is the base URL, then the file-page trigger string with no separator, then a
        // slash and the id, so id 42 ends the link with /42.
        val dynamicLink =  "${ApiServiceFactory().getBaseUrl(
            holder.itemView.context.applicationContext
        )}${holder.itemView.context.getString(R.string.dl_file_page_trigger)}/${item.dlItem.id}"
        DeepLinkNavigator(holder.itemView.context).navigateTo(dynamicLink)
    }
    fun bind(item: TorsaToItemList.TorsaToItemDL) {
        binding.title.text = item.dlItem.name ?: ""
        // A null file URL is passed as the text "default", so it takes whichever branch the
        // resolver returns for that text.
        when (FileTypeResolver.resolveType(item.dlItem.file?.url ?: "default")) {
            -200 -> {
                item.dlItem.coverImage?.let {
                    // A cover starting with a slash is relative: only the first slash is dropped
                    // before the fixed host prefix, so /img/a.png becomes the host followed by
                    // img/a.png.
                    if (it.startsWith("/")) {
                        val coverImage = "https://cdn.example/${
                            it.replaceFirst(
                                "/",
                                ""
                            )
                        }"
                        FolderCoverImages.loadVideoThumbnail(
                            coverImage,
                            binding.icon,
                            this.resources
                        )
                    } else {
                        FolderCoverImages.loadVideoThumbnail(
                            it,
                            binding.icon,
                            this.resources
                        )
                    }
                } ?: binding.icon.setImageDrawable(null)
            }
            -100 -> {
                // The requested size is the icon's layout width and height, which can be a match
                // or wrap constant rather than pixels.
                loadImage(item.dlItem.file?.url, binding.icon,
                    binding.icon.layoutParams.width, binding.icon.layoutParams.height)
            } else -> {
            // A null cover skips loading and clears the icon.
            item.dlItem.coverImage?.let {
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
            } ?: binding.icon.setImageDrawable(null)
        }
        }

        // The listener is set again on each bind, so a recycled row opens the item it currently
        // shows.
        binding.root.setOnClickListener {  openLinkPage(this@FileRowViewHolder, item, it) }
    }
}
