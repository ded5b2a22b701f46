/*
 * Supplies banner cards to a carousel that may scroll infinitely, loads each banner's image at a
 * fixed 375 by 172 dp size, and reports taps through onBannerClicked. The image comes from the
 * item's banner url, while a tap reports the item's own url.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.util.DrawableUtils
import carousel.InfiniteAdapter
import com.evrinex.core.widget.model.BannerItem
import com.evrinex.evrinex.core.common.utils.loadImage
import com.senegence.android.senedots.R

class BannerAdapter(
    context: Context,
    isInfiniteScroll: Boolean,
    items: List<BannerItem>,
    private val onBannerClicked: (String) -> Unit
) : InfiniteAdapter<BannerItem>(context, items, isInfiniteScroll) {

    override fun createItemView(viewType: Int, container: ViewGroup, position: Int): View {
        return LayoutInflater.from(context)
            .inflate(R.layout.item_banner_card, container, false)
    }

    override fun bindItemView(convertView: View, position: Int, layoutPosition: Int) {
        val bannerImageView: ImageView = convertView.findViewById(R.id.banner_image)

        // A null list or item yields a null url, which is still passed to loadImage.
        val url = items?.get(position)?.banner?.url

        loadImage(
            url,
            bannerImageView,
            DrawableUtils.dpToPx(375),
            DrawableUtils.dpToPx(172)
        )

        bannerImageView.setOnClickListener {
            onBannerClick(this, position)
        }
    }

    /**
     * If the item list, the item or its url is null, the elvis return leaves the callback
     * uncalled.
     */
    private fun onBannerClick(adapter: BannerAdapter, position: Int) {
        adapter.onBannerClicked.invoke(
            adapter.items?.get(position)?.url ?: return
        )
    }
}
