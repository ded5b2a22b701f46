/*
 * Shows one folder entry in a list row as two stacked images, a background and a notch. These come
 * either from a cover image loaded through FolderCoverImages or from two default drawables in the
 * shared resources map. After the base class binds the item, setCurrentItem sets the title and
 * shows or hides the menu icon. It then wires the menu and row clicks to the constructor
 * callbacks, passing menu code 1 and ViewFolderScreen.
 */
package app.torvovia.ui2

import android.graphics.drawable.Drawable
import android.view.View
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.core.tag.model.Tag
import com.evrinex.evrinex.bundleTorvoVia.view.ui.screens.ViewFolderScreen
import app.binding.FolderIconBinding
import app.torvovia.ui.TorvoViaItemViewHolder
import app.torvovia.ui3.FolderCoverImages
import app.util.setOnClick

class FolderItemViewHolder(
    itemView: View,
    tags: ArrayList<Tag>?,
    private val resources: HashMap<String, Drawable>,
    private val onDigitalItemClicked: (TorvoViaItem, Class<*>) -> Unit,
    private val onMenuClick: (TorvoViaItem, Int) -> Unit,
) : TorvoViaItemViewHolder(itemView, tags) {

    private val binding = FolderIconBinding.bind(itemView)

    override fun setCurrentItem(item: TorvoViaItem) {
        super.setCurrentItem(item)

        // Without a cover image no load starts, and the plain folder shapes are shown.
        item.coverImage?.let { coverImg ->
            if (coverImg.contains("/")) {
                var string = "https://media.example/"
                string += coverImg.removePrefix("/")
                FolderCoverImages.loadFolderCover(
                    string,
                    binding.folderBackground,
                    binding.folderNotch,
                    resources
                )
            } else {
                // A cover value with no slash is handed to the loader unchanged.
                FolderCoverImages.loadFolderCover(
                    coverImg,
                    binding.folderBackground,
                    binding.folderNotch,
                    resources
                )
            }
        } ?: run {
            // The defaults are set explicitly, so a recycled holder does not keep another folder's
            // cover.
            binding.folderBackground.setImageDrawable(resources["folder_default_2"])
            binding.folderNotch.setImageDrawable(resources["folder_default_1"])
        }
        binding.title.text = item.name
        if (shouldHideInternalLink()) {
            binding.iconMenuMore.visibility = View.GONE
        } else {
            binding.iconMenuMore.visibility = View.VISIBLE
        }
        // The listener is set even when the icon is hidden.
        binding.iconMenuMore.setOnClick {
            onMenuClick(item, 1)
        }
        binding.itemRoot.setOnClick {
            onDigitalItemClicked(item, ViewFolderScreen::class.java)
        }
    }
}
