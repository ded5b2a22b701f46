/*
 * Fills a links widget item: the widget's link entries become adapter items, shown either as a
 * one-column list with dividers or as a two-column grid, chosen by the widget's links view
 * setting. Three link types map to three item kinds, and digital library entries expand into one
 * item per library element. Each bind builds a new adapter, layout manager and item list. Divider
 * decorations from earlier binds are removed before a new one is added, so repeated binds do not
 * stack dividers.
 */
package app.widget.holder

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.LinksWidgetBinding
import adapter.LinksAdapter
import adapter.LinksViewType
import app.torvovia.ui3.FolderCoverImages
import com.evrinex.core.navigation.model.OpenIn
import com.evrinex.core.widget.model.Widget
import com.evrinex.core.widget.model.TorsaToItem
import com.evrinex.core.widget.model.TorsaToItemList
import com.evrinex.core.widget.model.TorsaToItemList.TorsaToItemDL
import com.evrinex.core.widget.model.TorsaToItemList.TorsaToItemURL
import com.evrinex.core.widget.model.TorsaToItemList.TorsaToItemURLAttribute
import com.evrinex.evrinex.core.widget.view.vh.ConfigAwareViewHolder
import com.senegence.android.senedots.R
import java.util.UUID

class LinksViewHolder (
    itemView: View,
    private val fullscreenContainer: ViewGroup,
    private val activity: AppCompatActivity
) : ConfigAwareViewHolder(itemView) {

    private val binding = LinksWidgetBinding.bind(itemView)

    /**
     * Turns the widget's link entries into adapter items; a digital library
     * entry yields one item per library item, unknown link types are skipped.
     */
    private fun buildLinkItems(
        list: List<TorsaToItem>?
    ): List<TorsaToItemList> = mutableListOf<TorsaToItemList>().apply {
        // A null list gives an empty result. Every item gets a random UUID string as its id, so
        // the same entry has a different id on each bind.
        list?.forEach { item ->
            when (item.linkType) {
                // Link attribute entries carry dataAttribute where URL entries carry linkUrl. Any
                // openIn value other than the browser constant, null included, opens in the app,
                // and a null requireAuthorization counts as false.
                LINK_TYPE_LINK_ATTRIBUTE -> add(
                    TorsaToItemURLAttribute(
                        UUID.randomUUID().toString(),
                        item.icon,
                        item.linkTitle,
                        item.dataAttribute,
                        if (item.openIn == WIDGET_LINK_OPEN_IN_VALUE_BROWSER) {
                            OpenIn.BROWSER
                        } else {
                            OpenIn.APP
                        },
                        item.requireAuthorization ?: false
                    )
                )
                LINK_TYPE_DIGITAL_LIBRARY -> {
                    // A null digitalLibraryItems list adds nothing; a list of three folders adds
                    // three items in the same order.
                    val filtered =
                        item.digitalLibraryItems ?: emptyList()
                    filtered.forEach { folder ->
                        add(TorsaToItemDL(UUID.randomUUID().toString(), folder))
                    }
                }
                LINK_TYPE_URL -> add(
                    TorsaToItemURL(
                        UUID.randomUUID().toString(),
                        item.icon,
                        item.linkTitle,
                        item.linkUrl,
                        if (item.openIn == WIDGET_LINK_OPEN_IN_VALUE_BROWSER) {
                            OpenIn.BROWSER
                        } else {
                            OpenIn.APP
                        },
                        item.requireAuthorization ?: false
                    )
                )
            }
        }
    }

    companion object {
        private const val LINK_TYPE_DIGITAL_LIBRARY = "widget.links.link_type.digital_library"
        private const val LINK_TYPE_URL = "widget.links.link_type.url"
        private const val LINK_TYPE_LINK_ATTRIBUTE = "widget.links.link_type.link_attribute"
        private const val WIDGET_LINK_OPEN_IN_VALUE_BROWSER = "widget.links.browser"

        /**
         * Lets a holder be created through the companion with the same arguments as the
         * constructor.
         */
        operator fun invoke(itemView: View, fullscreenContainer: ViewGroup, activity: AppCompatActivity) =
            LinksViewHolder(itemView, fullscreenContainer, activity)
    }

    fun bindLinksWidget(widget: Widget.LinksWidget) {
        val data = widget.data
        // Here a null result is passed on as is, while the other widget holders replace a null
        // description with an empty string.
        val description =
            widget.descriptionHtml.takeIf { !it.isNullOrBlank() } ?: widget.description

        binding.f.text = data.title

        loadDataToWebViewWithDefaults(
            binding.c,
            binding.b,
            description,
            activity,
            fullscreenContainer
        )

        // The parsed view type decides both the column count and whether a divider is added.
        val linksViewType = LinksViewType.fromValue(data.linksView)
        val mapCovers = FolderCoverImages.loadPlaceholderDrawables(itemView.context)
        val adapter = LinksAdapter(
            linksViewType,
            mapCovers,
            activity
        )
        binding.e.apply {
            layoutManager = GridLayoutManager(
                itemView.context,
                if (linksViewType == LinksViewType.LIST_VIEW) {
                    1
                } else 2
            )
            this.adapter = adapter
        }

        (binding.e.itemDecorationCount - 1 downTo 0)
            .filter { binding.e.getItemDecorationAt(it) is DividerItemDecoration }
            .forEach { binding.e.removeItemDecorationAt(it) }
        // Earlier dividers were removed walking from the last index down, so each removal leaves
        // the indices still to be checked unchanged. Only list view then gets a new divider, and
        // only if the divider drawable resolves.
        if (linksViewType == LinksViewType.LIST_VIEW) {
            val divider = DividerItemDecoration(
                binding.e.context,
                DividerItemDecoration.VERTICAL
            )
            ContextCompat.getDrawable(
                binding.e.context,
                R.drawable.links_widget_divider
            )?.let {
                divider.setDrawable(it)
                binding.e.addItemDecoration(divider)
            }
        }

        // Unknown link types contribute nothing, so a widget holding only such entries submits an
        // empty list.
        val newItems: List<TorsaToItemList> = buildLinkItems(data.torsaToItem)
        adapter.submitList(
            newItems
        )
    }
}
