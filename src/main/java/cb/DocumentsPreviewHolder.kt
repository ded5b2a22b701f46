/*
 * Renders the documents section of a search preview: bind fills the shared header from a
 * SearchResultDocumentsPreview, then bindItems inflates one ItemTorvoViaBinding row per item into
 * the list container. Folders get a cover loaded through FolderCoverImages, while files and
 * rallydocs go through a TorvoViaItemBinder created for each row. Every row reports taps through
 * onDlItemClick, and the See all button reports this holder's class through onSeeAllClicked.
 */
package cb

import android.view.LayoutInflater
import android.view.View
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.core.search.model.SearchResultPreview
import com.senegence.android.senedots.R
import app.util.FileTypeResolver
import app.navigation.TorvoViaItemBinder
import app.torvovia.ui3.FolderCoverImages
import app.binding.ItemTorvoViaBinding
import app.binding.SearchPreviewBinding

class DocumentsPreviewHolder(
    itemView: View,
    private val onDlItemClick: (TorvoViaItem) -> Unit,
    private val onSeeAllClicked: (Class<*>) -> Unit
) : PreviewViewHolder(itemView) {

    private val binding = SearchPreviewBinding.bind(itemView)

    private fun bindItems(preview: SearchResultPreview.SearchResultDocumentsPreview) {
        binding.apply {
            // The holder is reused across binds, so old rows are cleared first; without this, each
            // rebind would append the new items below the previous ones.
            list.removeAllViews()
            preview.result.items.forEach { dlItem ->
                val itemBinding = ItemTorvoViaBinding.inflate(LayoutInflater.from(itemView.context), list, false)
                val dlItemBinder = TorvoViaItemBinder(itemBinding)
                itemBinding.apply {
                    // Exactly one of the two icon areas is shown: folders use the folder cover
                    // container, and every other item uses the regular icon root.
                    folderIconContainer.visibility = if (dlItem.isFolder) View.VISIBLE else View.GONE
                    viewIconRoot.visibility = if (dlItem.isFolder) View.GONE else View.VISIBLE

                    nameText.text = dlItem.name
                    // Branches are checked in order, so an item flagged as both folder and file is
                    // drawn as a folder; an item with none of the three flags keeps only its name
                    // and icon visibility.
                    when {
                        dlItem.isFolder -> {
                            // The file URL takes precedence over the cover image, and if both are
                            // null an empty string is passed, so the loader always gets a non-null
                            // url.
                            val coverImage = dlItem.file?.url ?: dlItem.coverImage ?: ""
                            FolderCoverImages.loadFolderCover(
                                url = coverImage,
                                coverView = folderBackground,
                                notchImage = folderNotch,
                                resources = dlItemBinder.placeholderCache
                            )
                        }
                        dlItem.isFile -> {
                            // A missing file or URL is replaced by the literal "default" so the
                            // resolver always receives a string; the type it resolves to selects
                            // the image, video or generic binder below.
                            val url = dlItem.file?.url ?: "default"
                            // File type codes returned by the resolver
                            when (FileTypeResolver.resolveType(url)) {
                                -200 -> dlItemBinder.bindImageItem(dlItem)
                                -100 -> dlItemBinder.bindVideoItem(dlItem)
                                else -> dlItemBinder.bindFileItem(dlItem)
                            }
                        }
                        dlItem.isRallydoc -> {
                            dlItemBinder.bindFileItem(dlItem)
                        }
                    }
                }
                itemBinding.root.setOnClickListener { onDlItemClick(dlItem) }
                list.addView(itemBinding.root)
            }
        }
    }

    override fun bind(result: SearchResultPreview) {
        // The cast throws ClassCastException if this holder is handed any other preview subtype.
        val preview = result as SearchResultPreview.SearchResultDocumentsPreview
        // The count label is the separator string with the total appended directly; for example, a
        // total of 12 gives the separator immediately followed by 12.
        val formattedTotal = pointSeparator + preview.totalItems
        binding.apply {
            title.setTranslatedText(R.string.label_documents, -1)
            count.text = formattedTotal
            seeAll.setTranslatedText(R.string.button_see_all, -1)
            seeAll.setTextColor(secondaryColor)
            seeAll.setOnClickListener { onSeeAllClicked(this@DocumentsPreviewHolder::class.java) }
        }
        bindItems(preview)
    }
}
