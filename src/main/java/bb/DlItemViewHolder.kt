/*
 * Binds one TorvoVia list item as a folder or as a single entry and reports the whole item when
 * the row is tapped. Folders show the folder container with a cover built by FolderCoverImages.
 * Other items show the icon view, filled by TorvoViaItemBinder according to the item's kind and,
 * for files, the type the resolver gives for the file URL.
 */
package bb

import android.view.View
import app.binding.ItemTorvoViaBinding
import app.torvovia.ui3.FolderCoverImages
import app.navigation.TorvoViaItemBinder
import app.util.FileTypeResolver
import com.evrinex.core.torvovia.model.TorvoViaItem

class DlItemViewHolder(
    itemView: View,
    private val onDlItemClick: (TorvoViaItem) -> Unit
) : BaseViewHolder(itemView) {
    private val binding = ItemTorvoViaBinding.bind(itemView)

    /**
     * The binder wraps this row's binding, and its placeholder cache is also given to the folder
     * cover loader.
     */
    private val fileOpener = TorvoViaItemBinder(binding)


    fun bindDlItem(dlItem: TorvoViaItem) = with(binding) {
        folderIconContainer.visibility = if (dlItem.isFolder) View.VISIBLE else View.GONE
        viewIconRoot.visibility = if (dlItem.isFolder) View.GONE else View.VISIBLE
        name.text = dlItem.name

        // The branches are checked in order, so an item flagged as a folder takes the folder path
        // even if other flags are set. If none of the three flags is set, only the name and the
        // visibilities are updated.
        when {
            // The cover source falls back from the file URL to coverImage, then to an empty
            // string.
            dlItem.isFolder -> FolderCoverImages.loadFolderCover(
                dlItem.file?.url ?: dlItem.coverImage ?: "",
                binding.folderBackground,
                binding.folderNotch,
                fileOpener.placeholderCache
            )

            dlItem.isFile -> {
                // -200 and -100 are the resolver's special type codes; any other value is a plain file
                when (FileTypeResolver.resolveType(dlItem.file?.url ?: "default")) {
                    -200 -> fileOpener.bindImageItem(dlItem)
                    -100 -> fileOpener.bindVideoItem(dlItem)
                    else -> fileOpener.bindFileItem(dlItem)
                }
            }

            dlItem.isRallydoc -> fileOpener.bindFileItem(dlItem)
        }

        itemRoot.setOnClickListener { dispatchDlItemClick(dlItem) }
    }

    private fun dispatchDlItemClick(dlItem: TorvoViaItem) = onDlItemClick(dlItem)

}
