/*
 * Shows one file entry in a list row. setCurrentItem first calls the base class and turns the file
 * URL into a type code with FileTypeResolver. bindIcons then uses that code to pick which of the
 * video, image or generic-file views is visible and to start a thumbnail load through
 * FolderCoverImages or loadImage. Drawables are looked up by string key in the shared resources
 * map. The menu button and row clicks are handed to the two constructor callbacks, so navigation
 * happens outside this holder.
 */
package app.torvovia.ui2

import android.graphics.drawable.Drawable
import android.view.View
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.core.tag.model.Tag
import com.evrinex.evrinex.bundleTorvoVia.view.ui.screens.ViewFileScreen
import com.evrinex.evrinex.bundleTorvoVia.view.ui.screens.ViewPDFFileScreen
import com.evrinex.evrinex.core.common.utils.loadImage
import app.binding.FileIconBinding
import app.torvovia.ui.TorvoViaItemViewHolder
import app.torvovia.ui3.FolderCoverImages
import app.util.FileTypeResolver
import app.util.setOnClick

/**
 * Row holder for file items; the callbacks receive the item plus either a screen class or a menu
 * code, and the holder never navigates itself.
 */
class FileItemViewHolder(
    itemView: View,
    tags: ArrayList<Tag>?,
    private val resources: HashMap<String, Drawable>,
    private val onDigitalItemClicked: (TorvoViaItem, Class<*>) -> Unit,
    private val onMenuClick: (TorvoViaItem, Int) -> Unit
) : TorvoViaItemViewHolder(itemView, tags) {

    private val binding = FileIconBinding.bind(itemView)

    private fun bindIcons(
        type: Int,
        item: TorvoViaItem
    ) {
        // Each branch sets the visibility of all four views, so a holder rebound from a video item
        // to an image item keeps no stale overlay or icon.
        when (type) {
            // video
            -200 -> {
                binding.viewIconVideo.visibility = View.VISIBLE
                binding.videoOverlay.visibility = View.VISIBLE
                binding.viewIconFile.visibility = View.GONE
                binding.viewIconImage.visibility = View.GONE
                // Without a coverImage no thumbnail load starts, and the plain video icon shows.
                if (item.coverImage == null) binding.viewIconVideo.setImageDrawable(resources["ic_video_default"])
                item.coverImage?.let {
                    // A cover path containing a slash has every slash stripped before it is
                    // appended to the media base address, so "dir/clip" becomes "dirclip"; a value
                    // with no slash is passed as is.
                    if (it.contains("/")) {
                        var string = "https://media.example/"
                        string += it.replace("/", "")
                        FolderCoverImages.loadVideoThumbnail(
                            string,
                            binding.viewIconVideo,
                            resources
                        )
                    } else {
                        FolderCoverImages.loadVideoThumbnail(
                            it,
                            binding.viewIconVideo,
                            resources
                        )
                    }
                }
            }

            // image
            -100 -> {
                binding.viewIconVideo.visibility = View.GONE
                binding.videoOverlay.visibility = View.GONE
                binding.viewIconFile.visibility = View.GONE
                binding.viewIconImage.visibility = View.VISIBLE
                // The background comes from the resources map by key; a missing key gives null,
                // which leaves the view with no background.
                binding.viewIconImage.background = resources["type_image_background"]

                // The view's layout width and height are passed as the target size for the image
                // load.
                loadImage(
                    item.file?.url,
                    binding.viewIconImage,
                    binding.viewIconImage.layoutParams.width,
                    binding.viewIconImage.layoutParams.height
                )
            }

            else -> {
                binding.viewIconVideo.visibility = View.GONE
                binding.videoOverlay.visibility = View.GONE
                binding.viewIconFile.visibility = View.VISIBLE
                binding.viewIconImage.visibility = View.GONE

                // Document thumbnails use the same slash-stripping rule as video covers, but
                // through loadWebDocThumbnail.
                item.coverImage?.let {
                    if (it.contains("/")) {
                        var string = "https://media.example/"
                        string += it.replace("/", "")
                        FolderCoverImages.loadWebDocThumbnail(
                            string,
                            binding.viewIconFile,
                            resources
                        )
                    } else {
                        FolderCoverImages.loadWebDocThumbnail(it, binding.viewIconFile, resources)
                    }

                }
            }
        }

        // The menu icon's visibility follows the base class's shouldHideInternalLink; its click
        // listener is attached whether or not it is shown.
        if (shouldHideInternalLink()) {
            binding.iconMenuMore.visibility = View.GONE
        } else {
            binding.iconMenuMore.visibility = View.VISIBLE
        }
        binding.iconMenuMore.setOnClick {
            // File rows pass menu code 2; folder rows pass 1.
            onMenuClick(item, 2)
        }
        // For example, "notes.txt" opens ViewFileScreen, while "Report.PDF" matches ".pdf"
        // ignoring case and opens ViewPDFFileScreen.
        binding.root.setOnClick {
            // Without a known file name the PDF screen is used
            if (item.file?.fileName?.endsWith(".pdf", ignoreCase = true) == false) {
                onDigitalItemClicked(item, ViewFileScreen::class.java)
            } else {
                onDigitalItemClicked(item, ViewPDFFileScreen::class.java)
            }
        }
    }

    override fun setCurrentItem(item: TorvoViaItem) {
        super.setCurrentItem(item)
        // A null file or URL is replaced by "default", so the resolver always gets a non-null
        // string.
        val type = FileTypeResolver.typeOf(item.file?.url ?: "default")
        // Icons are bound before the title, but both read the same item, so their order does not
        // matter.
        bindIcons(type, item)
        binding.title.text = item.name
    }
}
