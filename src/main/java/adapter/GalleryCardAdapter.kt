/*
 * Feeds gallery images into a carousel built on InfiniteAdapter, which is told whether the list
 * wraps around. Each page inflates item_gallery_card and loads the file's url into its image at a
 * fixed size. On tap, it reports the list position together with the urls of all items through
 * onImageClicked.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import carousel.InfiniteAdapter
import com.evrinex.core.widget.model.GalleryFile
import com.evrinex.evrinex.core.common.utils.loadImage
import com.senegence.android.senedots.R
import utils.dpToPx

class GalleryCardAdapter(
    context: Context,
    isInfinite: Boolean,
    items: List<GalleryFile>,
    private val onImageClicked: (Int, ArrayList<String?>) -> Unit
) : InfiniteAdapter<GalleryFile>(context, items, isInfinite) {

    override fun createItemView(viewType: Int, container: ViewGroup, listPosition: Int): View {
        return LayoutInflater.from(context).inflate(R.layout.item_gallery_card, container, false)
    }

    override fun bindItemView(convertView: View, listPosition: Int, layoutPosition: Int) {
        val imageView: ImageView = convertView.findViewById(R.id.gallery_image)
        // listPosition indexes items, not the layout position, and a null list or file leaves url
        // null for loadImage.
        val url = items?.get(listPosition)?.url
        // The requested size is 375 by 250 dp, converted to pixels.
        loadImage(url, imageView, dpToPx(375), dpToPx(250))
        imageView.setOnClickListener {
            // Hands over the urls of all gallery items with the clicked position
            items?.let { files ->
                onImageClicked(listPosition, ArrayList(files.map { it?.url }))
            }
        }
    }
}
