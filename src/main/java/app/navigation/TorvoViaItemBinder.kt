/*
 * Shows the icon for one item row by making exactly one of the file, video or image views visible
 * and hiding the rest, then loading that view's picture. File and video cover paths that start
 * with a slash are joined onto a fixed base address before loading. Placeholder drawables are
 * loaded once per binder and shared by every bind call.
 */
package app.navigation

import android.graphics.drawable.Drawable
import android.view.View
import app.binding.ItemTorvoViaBinding
import app.torvovia.ui3.FolderCoverImages
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.evrinex.core.common.utils.loadImage

/**
 * Handles binding of different [TorvoViaItem] types (file/image/video) to the item view.
 */
class TorvoViaItemBinder(private val binding: ItemTorvoViaBinding) {

    /**
     * Returns null when the item has no cover image, in which case the file icon is shown but
     * nothing is loaded into it.
     */
    fun bindFileItem(dlItem: TorvoViaItem): Unit? {
        binding.viewIconFile.visibility = View.VISIBLE
        binding.viewIconVideo.visibility = View.GONE
        binding.iconPlay.visibility = View.GONE
        binding.viewIconImage.visibility = View.GONE
        return dlItem.coverImage?.let {
            // A path such as "/covers/a.png" loses its leading slash and is appended to the base
            // address; any other value is passed on unchanged as a full address.
            if (it.startsWith("/")) {
                val url = "https://app.example/" + it.removePrefix("/")
                FolderCoverImages.loadWebDocThumbnail(url, binding.viewIconFile, placeholderCache)
            } else {
                FolderCoverImages.loadWebDocThumbnail(it, binding.viewIconFile, placeholderCache)
            }
        }
    }

    fun bindImageItem(dlItem: TorvoViaItem) {
        binding.viewIconFile.visibility = View.GONE
        binding.viewIconVideo.visibility = View.GONE
        binding.iconPlay.visibility = View.GONE
        binding.viewIconImage.visibility = View.VISIBLE
        // The placeholder background stays visible behind the image until loading finishes, and is
        // null if that key is absent from the cache.
        binding.viewIconImage.background = placeholderCache["type_image_background"]
        // The image is requested at the view's layout-param size; a null file or url is passed
        // straight through to loadImage.
        loadImage(
            dlItem.file?.url,
            binding.viewIconImage,
            binding.viewIconImage.layoutParams.width,
            binding.viewIconImage.layoutParams.height
        )
    }

    /**
     * Also shows the play icon over the video view; like bindFileItem, it returns null and loads
     * nothing when coverImage is null.
     */
    fun bindVideoItem(dlItem: TorvoViaItem): Unit? {
        binding.viewIconFile.visibility = View.GONE
        binding.viewIconVideo.visibility = View.VISIBLE
        binding.iconPlay.visibility = View.VISIBLE
        binding.viewIconImage.visibility = View.GONE
        return dlItem.coverImage?.let {
            if (it.startsWith("/")) {
                val url = "https://app.example/" + it.removePrefix("/")
                FolderCoverImages.loadVideoThumbnail(url, binding.viewIconVideo, placeholderCache)
            } else {
                FolderCoverImages.loadVideoThumbnail(it, binding.viewIconVideo, placeholderCache)
            }
        }
    }

    /**
     * Filled during construction from the root view's context, so it is ready before any bind
     * method runs despite being declared last.
     */
    val placeholderCache: HashMap<String, Drawable> =
        FolderCoverImages.loadPlaceholderDrawables(binding.root.context)
}
