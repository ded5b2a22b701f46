/*
 * Renders the FAQ section of a search preview: bind casts to SearchResultFAQPreview and fills the
 * shared header with the help-and-resources title, the total and the See all button. bindFaqs then
 * adds one title-only row per FAQ, and each row reports taps through onFaqItemClick.
 */
package cb

import android.view.LayoutInflater
import android.view.View
import com.evrinex.core.faq.model.FAQ
import com.evrinex.core.search.model.SearchResultPreview
import com.senegence.android.senedots.R
import app.binding.FaqItemBinding
import app.binding.SearchPreviewBinding

class FaqPreviewHolder(
    itemView: View,
    private val onFaqItemClick: (FAQ) -> Unit,
    private val onSeeAllClicked: (Class<*>) -> Unit
) : PreviewViewHolder(itemView) {

    private val binding = SearchPreviewBinding.bind(itemView)

    private fun bindFaqs(preview: SearchResultPreview.SearchResultFAQPreview) {
        binding.apply {
            // Clears rows from a previous bind, since a recycled holder would otherwise keep
            // stacking rows.
            list.removeAllViews()
            preview.result.items.forEach { faq ->
                val itemBinding = FaqItemBinding.inflate(LayoutInflater.from(itemView.context), list, false)
                itemBinding.apply {
                    faqTitle.text = faq.title
                    root.setOnClickListener { onFaqItemClick(faq) }
                }
                list.addView(itemBinding.root)
            }
        }
    }

    override fun bind(result: SearchResultPreview) {
        val preview = result as SearchResultPreview.SearchResultFAQPreview
        val formattedTotal = pointSeparator + preview.totalItems
        binding.apply {
            title.setTranslatedText(R.string.title_navigation_help_and_resources, -1)
            count.text = formattedTotal
            seeAll.setTranslatedText(R.string.button_see_all, -1)
            seeAll.setTextColor(secondaryColor)
            // Passes this holder's runtime class, so the receiver can tell this section's See all
            // apart from the others.
            seeAll.setOnClickListener { onSeeAllClicked(this@FaqPreviewHolder::class.java) }
        }
        bindFaqs(preview)
    }
}
