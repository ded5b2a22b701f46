/*
 * Binds one web-document row. It shows an optional cover thumbnail and a subtitle made of the
 * web-doc label plus tags, and sends menu and row clicks to adapter callbacks. At construction it
 * also loads a layered icon and tints its layers from brand colors in configMap, once per holder
 * rather than on each bind. Cover paths starting with a slash become CDN URLs before
 * FolderCoverImages loads them.
 */
package app.torvovia.adapter2

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import androidx.core.content.ContextCompat
import app.binding.FolderItemBinding3
import app.torvovia.ui.TorvoViaItemViewHolder
import app.torvovia.ui3.FolderCoverImages
import app.util.colorFilterOf
import app.util.onClick
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.core.tag.model.Tag
import com.evrinex.evrinex.bundleTorvoVia.view.ui.screens.ViewIRallydocScreen
import com.senegence.android.senedots.R

class WebDocViewHolder(
    itemView: View,
    tags: ArrayList<Tag>?,
    private val webDocText: String?,
    private val resources: HashMap<String, Drawable>,
    private val onDigitalItemClicked: (TorvoViaItem, Class<*>) -> Unit,
    private val onMenuClick: (TorvoViaItem, Int) -> Unit
) :
    TorvoViaItemViewHolder(itemView, tags) {

    private val binding = FolderItemBinding3.bind(itemView)
    /**
     * The cast is nullable, so a missing drawable leaves iconDrawable null and the tinting block
     * is skipped. Otherwise the resource must be a LayerDrawable with at least four layers, or the
     * cast or getDrawable(3) throws.
     */
    private val iconDrawable: LayerDrawable? =
        ContextCompat.getDrawable(itemView.context, R.drawable.icon_webdoc) as LayerDrawable?

    init {
        // tint the icon layers with the configured brand colors
        iconDrawable?.apply {
            configMap?.get("styles_color_brand_secondary_100")?.let {
                // mutate() gives this layer its own state, so the filter does not spread to other
                // users of the same drawable. A color string that parseColor cannot read throws
                // and stops construction.
                getDrawable(0).mutate().colorFilter =
                    colorFilterOf(Color.parseColor(it))
            }
            configMap?.get("styles_color_brand_secondary_200")?.let {
                getDrawable(1).mutate().colorFilter =
                    colorFilterOf(Color.parseColor(it))
            }
            configMap?.get("styles_color_brand_secondary")?.let {
                getDrawable(2).mutate().colorFilter =
                    colorFilterOf(Color.parseColor(it))
            }
            // The fourth layer is always white, whatever the config holds.
            getDrawable(3).mutate().colorFilter = colorFilterOf(Color.WHITE)
        }
    }

    override fun setCurrentItem(torvoViaItem: TorvoViaItem) {
        binding.apply {
            super.setCurrentItem(torvoViaItem)
            // A new builder is made on every bind, so no text carries over between items.
            val infoBuilder = StringBuilder()
            val coverImage = torvoViaItem.coverImage
            // With no cover image, nothing is loaded into viewIcon here.
            if(coverImage != null) {
                if(coverImage.startsWith("/")){
                    val path = coverImage.removePrefix("/")
                    val output = "https://cdn.example/$path"
                    FolderCoverImages.loadWebDocThumbnail(
                        output,
                        binding.viewIcon,
                        resources,
                    )
                }else {
                    FolderCoverImages.loadWebDocThumbnail(
                        coverImage,
                        binding.viewIcon,
                        resources,
                    )
                }
            }

            title.text = torvoViaItem.name
            val tagString = joinTagTitles(torvoViaItem.tags, allTags)
            infoBuilder.append(webDocText)

            // The separator and tags are added only when the joined tag titles are non-empty.
            if (tagString.isNotEmpty()) {
                infoBuilder.append(itemView.resources.getString(R.string.point_separator))
                infoBuilder.append(tagString)
            }
            subtitle.text = infoBuilder.toString()

            binding.iconMenuMore.visibility = if (shouldHideInternalLink()) View.GONE else View.VISIBLE
            binding.iconMenuMore.onClick {onMenuClick(torvoViaItem, 2)}
            binding.itemRoot.onClick {
                onDigitalItemClicked(torvoViaItem, ViewIRallydocScreen::class.java)
            }
        }
    }

}
