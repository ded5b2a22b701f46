/*
 * Fills one section of the global search results with communities. bind casts the preview to its
 * community type, sets the translated title, the total count and the see all button, then rebuilds
 * the rows. Each community gets a freshly inflated row bound by its own view holder, which passes
 * the tapped id to onCommunityClick.
 */
package cb

import android.view.LayoutInflater
import android.view.View
import app.binding.SearchPreviewBinding
import bb.CommunityViewHolder
import com.evrinex.core.search.model.SearchResultPreview
import com.senegence.android.senedots.R

/**
 * The communities section of the global search.
 */
class CommunitySearchType(
    itemView: View,
    private val onCommunityClick: (Int) -> Unit,
    private val onSeeAllClicked: (Class<*>) -> Unit
) : PreviewViewHolder(itemView) {

    /**
     * Bound once per holder and reused on every later bind.
     */
    private val binding = SearchPreviewBinding.bind(itemView)

    private fun bindItems(preview: SearchResultPreview.SearchResultCommunityPreview) {
        binding.apply {
            // Rows of an earlier bind of this recycled holder are removed first.
            list.removeAllViews()
            preview.result.items.forEach { item ->
                val row = LayoutInflater.from(itemView.context).inflate(R.layout.include_item_search_community, list, false)
                CommunityViewHolder(row, onCommunityClick).bindCommunity(item)
                list.addView(row)
            }
        }
    }

    override fun bind(result: SearchResultPreview) {
        // A preview of any other type makes this cast throw ClassCastException.
        val preview = result as SearchResultPreview.SearchResultCommunityPreview
        // The inherited pointSeparator comes before the total.
        val formattedTotal = pointSeparator + preview.totalItems
        binding.apply {
            title.setTranslatedText(R.string.label_communities, -1)
            count.text = formattedTotal
            seeAll.setTranslatedText(R.string.button_see_all, -1)
            seeAll.setTextColor(secondaryColor)
            // This holder's class is passed so the receiver can tell which section wants to see
            // all.
            seeAll.setOnClickListener { onSeeAllClicked(this@CommunitySearchType::class.java) }
        }
        bindItems(preview)
    }
}
