/*
 * Binds one folder row. It loads a two-part folder cover, builds a subtitle from the folder label,
 * a count phrase and tags, and sends menu and row clicks to adapter callbacks. MessageSelector
 * chooses the count phrase from targetFolderText using the children count and locale, and its
 * placeholder is then filled with that same count. Cover paths that start with a slash become CDN
 * URLs first, and items without a cover get the default folder drawables.
 */
package app.torvovia.adapter2

import android.graphics.drawable.Drawable
import android.view.View
import app.binding.FolderItemBinding
import app.torvovia.ui.TorvoViaItemViewHolder
import app.torvovia.ui3.FolderCoverImages
import app.util.onClick
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.core.tag.model.Tag
import com.evrinex.data.translate.manager.utils.MessageSelector
import com.evrinex.evrinex.bundleTorvoVia.view.ui.screens.ViewFolderScreen
import com.senegence.android.senedots.R

class FolderViewHolder(
    itemView: View,
    tags: ArrayList<Tag>?,
    private val locale: String,
    private val targetFolderText: String,
    private val resources: HashMap<String, Drawable>,
    private val folderText: String?,
    private val onDigitalItemClicked: (TorvoViaItem, Class<*>) -> Unit,
    private val onMenuClick: (TorvoViaItem, Int) -> Unit
) :
    TorvoViaItemViewHolder(itemView, tags) {

    private val binding = FolderItemBinding.bind(itemView)

    override fun setCurrentItem(torvoViaItem: TorvoViaItem) {
        binding.apply {
            // Inside apply, super still calls TorvoViaItemViewHolder.setCurrentItem; apply only
            // changes the receiver.
            super.setCurrentItem(torvoViaItem)

            val coverImage = torvoViaItem.coverImage
            if(coverImage != null) {
                if(coverImage.startsWith("/")){
                    val path = coverImage.removePrefix("/")
                    val output = "https://cdn.example/$path"
                    FolderCoverImages.loadFolderCover(
                        output,
                        coverView = folderBackground,
                        notchImage = folderNotch,
                        resources = resources,
                    )
                }else {
                    FolderCoverImages.loadFolderCover(
                        coverImage,
                        coverView = folderBackground,
                        notchImage = folderNotch,
                        resources = resources,
                    )
                }
            } else {
                // Both views are set on this path too, so a recycled row with no cover does not
                // keep the previous folder's images.
                folderBackground.setImageDrawable(resources["folder_default_2"])
                folderNotch.setImageDrawable(resources["folder_default_1"])
            }

            title.text = torvoViaItem.name
            val tagString = joinTagTitles(torvoViaItem.tags, allTags)

            // A missing childrenCount counts as zero, both for choosing the text and for the
            // number shown.
            val targetFolder = MessageSelector.choose(
                targetFolderText, torvoViaItem.childrenCount ?: 0, locale
            )

            // "%n%" in the plural text is the placeholder for the children count
            val node = targetFolder?.let {
                // Every occurrence is replaced: with 3 children and a selected text of "%n%
                // items", the result is "3 items".
                Regex("%n%").replace(it, (torvoViaItem.childrenCount ?: 0).toString())
            }

            // Unlike the tag segment, the folder label, the separator and the count phrase are
            // always appended.
            val subtitleText = buildString {
                append(folderText)
                append(itemView.resources.getString(R.string.point_separator))
                append(node)
                if (tagString.isNotEmpty()) {
                    append(itemView.resources.getString(R.string.point_separator))
                    append(tagString)
                }
            }

            subtitle.text = subtitleText
            iconMenuMore.visibility = if(shouldHideInternalLink()) View.GONE else View.VISIBLE
            iconMenuMore.onClick {
                // Folders pass menu code 1, where the file and web-doc rows pass 2.
                onMenuClick(torvoViaItem, 1)
            }
            root.onClick {
                onDigitalItemClicked(torvoViaItem, ViewFolderScreen::class.java)
            }
        }
    }

}
