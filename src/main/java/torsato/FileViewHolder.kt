/*
 * Binds one file entry to a card: it sets the title, chooses an icon source by the code
 * FileTypeResolver gives for the file URL, and makes a tap open the item's file page. Code -200
 * sends the cover to the video thumbnail loader, -100 loads the file URL directly, and every other
 * code sends the cover to the web-document thumbnail loader. When the cover is null, nothing is
 * loaded into the icon.
 */
package torsato

import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.FileItemBinding
import app.torvovia.ui3.FolderCoverImages
import app.util.ApiServiceFactory
import app.util.DeepLinkNavigator
import app.util.FileTypeResolver
import com.evrinex.core.widget.model.TorsaToItemList
import com.evrinex.evrinex.core.common.utils.loadImage
import com.senegence.android.senedots.R

class FileViewHolder(itemView: View, private val resources: HashMap<String, Drawable>): RecyclerView.ViewHolder(itemView) {
    private val binding: FileItemBinding = FileItemBinding.bind(itemView)
    private fun openLinkPage(holder: FileViewHolder, item: TorsaToItemList.TorsaToItemDL, view: View) {
        // The base URL and the trigger string are joined directly, and then a slash and the id are
        // added, so id 42 ends the link with /42.
        val dynamicLink =  "${ApiServiceFactory().getBaseUrl(
                holder.itemView.context.applicationContext
            )}${holder.itemView.context.getString(R.string.dl_file_page_trigger)}/${item.dlItem.id}"
        DeepLinkNavigator(holder.itemView.context).navigateTo(dynamicLink)
    }
    fun bind(item: TorsaToItemList.TorsaToItemDL) {
        binding.title.text = item.dlItem.name ?: ""
        // A missing file URL becomes "default" before it is resolved, so the resolver never
        // receives null.
        when (FileTypeResolver.resolveType(item.dlItem.file?.url ?: "default")) {
            -200 -> {
                item.dlItem.coverImage?.let {
                    // Relative covers lose only their first slash before the host prefix is added:
                    // /img/a.png becomes the host followed by img/a.png.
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
                }
            }
            -100 -> {
                // The icon's layout width and height are the requested size; these can be match or
                // wrap constants rather than pixels.
                loadImage(item.dlItem.file?.url, binding.icon,
                    binding.icon.layoutParams.width, binding.icon.layoutParams.height)
            } else -> {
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
            }
        }
        }

        // The listener is rebound on every bind, so the click always refers to the currently bound
        // item.
        binding.root.setOnClickListener {  openLinkPage(this@FileViewHolder, item, it) }
    }
}
