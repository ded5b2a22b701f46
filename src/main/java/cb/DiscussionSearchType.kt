/*
 * Fills one section of the global search results with discussions. bind casts the preview to its
 * discussion type, sets the translated title, the total count and the see all button, then
 * rebuilds the rows. Each discussion gets a freshly inflated row bound by its own view holder,
 * which passes the tapped id to onDiscussionClick.
 */
package cb

import android.view.LayoutInflater
import android.view.View
import app.binding.SearchPreviewBinding
import bb.DiscussionViewHolder
import com.evrinex.core.search.model.SearchResultPreview
import com.senegence.android.senedots.R

/**
 * The discussions section of the global search.
 */
class DiscussionSearchType(
    itemView: View,
    private val onDiscussionClick: (Int) -> Unit,
    private val onSeeAllClicked: (Class<*>) -> Unit
) : PreviewViewHolder(itemView) {

    /**
     * Bound once per holder; later binds reuse it.
     */
    private val binding = SearchPreviewBinding.bind(itemView)

    private fun bindItems(preview: SearchResultPreview.SearchResultDiscussionPreview) {
        binding.apply {
            // Rows of an earlier bind of this recycled holder are removed first.
            list.removeAllViews()
            preview.result.items.forEach { item ->
                val row = LayoutInflater.from(itemView.context).inflate(R.layout.discussion_item, list, false)
                DiscussionViewHolder(row, onDiscussionClick).bindDiscussion(item)
                list.addView(row)
            }
        }
    }

    override fun bind(result: SearchResultPreview) {
        // Any other preview type makes this cast throw ClassCastException.
        val preview = result as SearchResultPreview.SearchResultDiscussionPreview
        // The total is shown after the inherited pointSeparator.
        val formattedTotal = pointSeparator + preview.totalItems
        binding.apply {
            title.setTranslatedText(R.string.label_discussions, -1)
            count.text = formattedTotal
            seeAll.setTranslatedText(R.string.button_see_all, -1)
            seeAll.setTextColor(secondaryColor)
            // Passes this holder's class so the receiver can tell which section asked.
            seeAll.setOnClickListener { onSeeAllClicked(this@DiscussionSearchType::class.java) }
        }
        bindItems(preview)
    }
}
