/*
 * Fills one section of the global search results with badges. bind casts the preview to its badge
 * type, sets the translated title, the total count and the see all button, then rebuilds the rows.
 * Each badge gets a freshly inflated row bound by its own view holder, which passes taps to
 * onBadgeClick.
 */
package cb

import android.view.LayoutInflater
import android.view.View
import app.binding.SearchPreviewBinding
import bb.BadgeViewHolder
import com.evrinex.core.badge.model.BadgeItem
import com.evrinex.core.search.model.SearchResultPreview
import com.senegence.android.senedots.R

/**
 * The badges section of the global search.
 */
class BadgeSearchType(
    itemView: View,
    private val onBadgeClick: (BadgeItem) -> Unit,
    private val onSeeAllClicked: (Class<*>) -> Unit
) : PreviewViewHolder(itemView) {

    /**
     * Bound once per holder; each later bind reuses these views.
     */
    private val binding = SearchPreviewBinding.bind(itemView)

    private fun bindItems(preview: SearchResultPreview.SearchResultBadgePreview) {
        binding.apply {
            // Rows of an earlier bind of this recycled holder are removed first.
            list.removeAllViews()
            preview.result.items.forEach { item ->
                val row = LayoutInflater.from(itemView.context).inflate(R.layout.include_item_search_badge, list, false)
                BadgeViewHolder(row, onBadgeClick).bindBadge(item)
                list.addView(row)
            }
        }
    }

    override fun bind(result: SearchResultPreview) {
        // Throws ClassCastException if this holder is given any other preview type.
        val preview = result as SearchResultPreview.SearchResultBadgePreview
        // Prefixes the total with the inherited pointSeparator before showing it.
        val formattedTotal = pointSeparator + preview.totalItems
        binding.apply {
            title.setTranslatedText(R.string.label_achievements, -1)
            count.text = formattedTotal
            seeAll.setTranslatedText(R.string.button_see_all, -1)
            seeAll.setTextColor(secondaryColor)
            // Passes this holder's class so the receiver knows which section asked to see all.
            seeAll.setOnClickListener { onSeeAllClicked(this@BadgeSearchType::class.java) }
        }
        bindItems(preview)
    }
}
