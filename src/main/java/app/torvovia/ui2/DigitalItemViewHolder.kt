package app.torvovia.ui2

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.binding.ItemMenuBinding
import app.torvovia.ui.TorvoViaItemViewHolder
import app.torvovia.ui3.loadWebDocThumbnail
import app.util.setOnClick
import app.util.toColorFilter
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.core.tag.model.Tag
import com.evrinex.evrinex.bundleTorvoVia.view.ui.screens.ViewIRallydocScreen
import com.senegence.android.senedots.R
import java.util.ArrayList
import java.util.HashMap

/**
 * ViewHolder for rendering a [TorvoViaItem] as a web document.
 *
 * Binds item data to the view, tints the web document icon from the configuration map,
 * and wires the menu and item-tap click actions via the injected callbacks.
 *
 * @param itemView The inflated item view.
 * @param tags List of available [Tag] objects.
 * @param drawableMap Drawables passed to the thumbnail loader.
 * @param onDigitalItemClicked Called when the item is tapped; receives the item and target screen class.
 * @param onMenuClick Called when the overflow menu is tapped; receives the item and an int argument.
 */
class DigitalItemViewHolder(
    itemView: View,
    tags: ArrayList<Tag>,
    private val drawableMap: HashMap<String, Drawable>,
    private val onDigitalItemClicked: (TorvoViaItem, Class<*>) -> Unit,
    private val onMenuClick: (TorvoViaItem, Int) -> Unit,
) : TorvoViaItemViewHolder(itemView, tags) {

    /**
     * The resource must be a layer list with at least four layers. A non-layer drawable makes this
     * cast throw, and fewer layers make the index calls below fail.
     */
    private val webDocIcon = ContextCompat.getDrawable(itemView.context, R.drawable.icon_webdoc) as LayerDrawable?
    private val binding = ItemMenuBinding.bind(itemView)

    init {
        // Each layer is mutated before tinting so the filter stays on this instance and not on
        // state shared with other drawables from the same resource. Color.parseColor throws on a
        // malformed config value, and a missing key leaves that layer untinted. Layer 3 is always
        // white.
        webDocIcon?.let {
            configMap?.get("styles_color_brand_secondary_100")?.let { color ->
                (it.getDrawable(0).mutate()).setColorFilter(Color.parseColor(color).toColorFilter())
            }
            configMap?.get("styles_color_brand_secondary_200")?.let { color ->
                (it.getDrawable(1).mutate()).setColorFilter(Color.parseColor(color).toColorFilter())
            }
            configMap?.get("styles_color_brand_secondary")?.let { color ->
                (it.getDrawable(2).mutate()).setColorFilter(Color.parseColor(color).toColorFilter())
            }
            (it.getDrawable(3).mutate()).setColorFilter(Color.WHITE.toColorFilter())
        }
    }

    override fun setCurrentItem(item: TorvoViaItem) {
        super.setCurrentItem(item)

        item.coverImage?.let { cover ->
            // Relative paths are resolved against the content host.
            val imageUrl = if (cover.startsWith("/")) {
                "https://content.example/${cover.replaceFirst("/", "")}"
            } else {
                cover
            }
            imageUrl.loadWebDocThumbnail(binding.viewIcon, drawableMap)
        }
        binding.title.text = item.name
        binding.iconMenuMore.isVisible = !shouldHideInternalLink()
        // Listeners are reset on every bind so they capture the current item, not one from an
        // earlier binding.
        binding.iconMenuMore.setOnClick { onMenuClick(item, 2) }
        binding.menuContainer.setOnClick { onDigitalItemClicked(item, ViewIRallydocScreen::class.java) }
    }
}
