/*
 * Binds one file entry of a list row. It picks an icon layout from the item's file type, builds a
 * subtitle, and sends menu and row clicks to callbacks supplied by the adapter. setCurrentItem
 * clears the shared infoBuilder and then calls bindIcon, which appends the upper-cased extension
 * first. setCurrentItem then appends the size and tag segments, so this call order fixes the order
 * of the subtitle. Cover paths that start with a slash are turned into CDN URLs before
 * FolderCoverImages loads them, and each click passes the item together with the screen class to
 * open.
 */
package app.torvovia.adapter2

import android.graphics.drawable.Drawable
import android.view.View
import app.binding.FileItemBinding
import app.torvovia.ui.TorvoViaItemViewHolder
import app.torvovia.ui3.FolderCoverImages
import app.util.formatSize
import app.util.getFileType
import app.util.onClick
import files.FileExtensions
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.core.tag.model.Tag
import com.evrinex.evrinex.bundleTorvoVia.view.ui.screens.ViewFileScreen
import com.evrinex.evrinex.bundleTorvoVia.view.ui.screens.ViewPDFFileScreen
import com.evrinex.evrinex.core.common.utils.loadImage
import com.senegence.android.senedots.R
import java.util.Locale

class FileViewHolder(
    itemView: View,
    tags: ArrayList<Tag>?,
    private val locale: String,
    private val resources: HashMap<String, Drawable>,
    private val onDigitalItemClicked: (TorvoViaItem, Class<*>) -> Unit,
    private val onMenuClick: (TorvoViaItem, Int) -> Unit
) :
    TorvoViaItemViewHolder(itemView, tags) {
    /**
     * The holder is recycled and this builder is reused across binds, so setCurrentItem must clear
     * it before bindIcon appends, or text from the previous item would remain.
     */
    private val infoBuilder = StringBuilder()
    private val binding = FileItemBinding.bind(itemView)

    // type -100 is an image, -200 a video, anything else a generic file
    private fun FileItemBinding.bindIcon(type: Int, torvoViaItem: TorvoViaItem) {
        when (type) {
            -100 -> {
                viewIconImage.visibility = View.VISIBLE
                videoOverlay.visibility = View.GONE
                viewIconFile.visibility = View.GONE
                viewIconVideo.visibility = View.GONE
                viewIconImage.background = resources["type_image_background"]
                // Loads the file URL itself into the image view, sized from the container's layout
                // params rather than its measured size.
                loadImage(
                    torvoViaItem.file?.url,
                    viewIconImage,
                    viewIconContainer.layoutParams.width,
                    viewIconContainer.layoutParams.height
                )
            }

            -200 -> {
                videoOverlay.visibility = View.VISIBLE
                viewIconVideo.visibility = View.VISIBLE
                viewIconImage.visibility = View.GONE
                viewIconFile.visibility = View.GONE

                val coverImage = torvoViaItem.coverImage
                if(coverImage != null) {
                    if(coverImage.startsWith("/")){
                        val path = coverImage.removePrefix("/")
                        val output = "https://cdn.example/$path"
                        FolderCoverImages.loadVideoThumbnail(
                            output,
                            viewIconVideo,
                            resources,
                        )
                    }else {
                        FolderCoverImages.loadVideoThumbnail(
                            coverImage,
                            viewIconVideo,
                            resources,
                        )
                    }
                } else {
                    viewIconVideo.setImageDrawable(resources["ic_video_default"])
                }
            }

            else -> {
                viewIconFile.visibility = View.VISIBLE
                viewIconImage.visibility = View.GONE
                videoOverlay.visibility = View.GONE
                viewIconVideo.visibility = View.GONE

                val coverImage = torvoViaItem.coverImage
                // Unlike the image and video branches, a generic file with no cover image gets no
                // drawable set here.
                if(coverImage != null) {
                    if(coverImage.startsWith("/")){
                        val path = coverImage.removePrefix("/")
                        val output = "https://cdn.example/$path"
                        FolderCoverImages.loadWebDocThumbnail(
                            output,
                            viewIconFile,
                            resources,
                        )
                    }else {
                        FolderCoverImages.loadWebDocThumbnail(
                            coverImage,
                            viewIconFile,
                            resources,
                        )
                    }
                }
            }
        }
        val extension = FileExtensions.getExtension(torvoViaItem.file?.url.toString())
        // Uppercasing uses the row's locale, so letters such as i follow that locale's rules, and
        // the extension is always the first subtitle segment.
        infoBuilder.append(extension.uppercase(Locale(locale)))

        // Visibility follows the base holder's shouldHideInternalLink, and the click is registered
        // either way; files pass menu code 2.
        iconMenuMore.visibility = if(shouldHideInternalLink()) View.GONE else View.VISIBLE
        iconMenuMore.onClick {
            onMenuClick(torvoViaItem, 2)
        }
        root.onClick {
            // files without a known non-PDF name open in the PDF viewer
            if (torvoViaItem.file?.fileName?.endsWith(".pdf", true) != false) {
                onDigitalItemClicked(torvoViaItem, ViewPDFFileScreen::class.java)
            } else {
                onDigitalItemClicked(torvoViaItem, ViewFileScreen::class.java)
            }
        }
    }

    override fun setCurrentItem(torvoViaItem: TorvoViaItem) {
        super.setCurrentItem(torvoViaItem)
        val context = itemView.resources
        infoBuilder.clear()
        binding.apply {
            title.text = torvoViaItem.name
            // With no file URL the literal "default" is classified instead, so bindIcon always
            // receives a type.
            val fileType = getFileType(torvoViaItem.file?.url ?: "default")
            bindIcon(fileType, torvoViaItem)
            val tagString = joinTagTitles(torvoViaItem.tags, allTags)
            // Size text is added only when the item has a file, and a missing fileSize is
            // formatted as 0L.
            torvoViaItem.file?.let {
                infoBuilder.append(context.getString(R.string.point_separator))
                infoBuilder.append(formatSize(it.fileSize ?: 0L))
            }

            // The tag segment and its separator are skipped when the joined tag titles are empty.
            if (tagString.isNotEmpty()) {
                infoBuilder.append(context.getString(R.string.point_separator))
                infoBuilder.append(tagString)
            }
            subtitle.text = infoBuilder.toString()
        }
    }

}
