package ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import banner.BannerAdapter
import com.evrinex.evrinex.core.common.utils.loadImage
import com.senegence.android.senedots.R

/**
 * @property context `Context`.
 * @property isInfinite flag to set if banner is infinite.
 * @property items list of banner images.
 */
class ImageBannerAdapter(
    context: Context,
    isInfinite: Boolean,
    items: List<String>,
) : BannerAdapter<String>(context, items, isInfinite) {

    override fun createView(viewType: Int, container: ViewGroup, listPosition: Int): View {
        // Not attached here. The banner container decides where the view is added.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_fragment_image, container, false)
        return view
    }

    override fun bindView(convertView: View, position: Int, viewType: Int) {
        val bannerImage = convertView.findViewById<ImageView>(R.id.photo_view)
        // Posting defers loading until after layout, so width and height are measured. On a first
        // bind they could still be 0.
        bannerImage.post {
            loadBannerImage(
                position = position,
                bannerImage = bannerImage,
            )
        }
    }

    /**
     * Loads banner image into the `ImageView`.
     *
     * @param position position of the loaded image.
     * @param bannerImage target `ImageView`.
     */
    private fun loadBannerImage(
        position: Int,
        bannerImage: ImageView,
    ) {
        val imageWidth = bannerImage.width
        val imageHeight = bannerImage.height

        // mDatas may be null, and then imageUrl is null. The measured size is passed so the image
        // is sized to the view.
        loadImage(
            url = mDatas?.get(position),
            imageView = bannerImage,
            width = imageWidth,
            height = imageHeight,
        )
    }
}
