/*
 * Shows an FAQ title and passes the whole FAQ to the callback when the row is tapped.
 */
package bb

import android.view.View
import app.binding.FaqItemBinding
import com.evrinex.core.faq.model.FAQ

class FaqViewHolder(
    itemView: View,
    private val onFaqItemClick: (FAQ) -> Unit
) : BaseViewHolder(itemView) {
    private val binding = FaqItemBinding.bind(itemView)

    fun bindFaq(faq: FAQ) = with(binding) {
        faqTitle.text = faq.title
        root.setOnClickListener(setOnClickListener(faq, onFaqItemClick))
    }

    /**
     * This builds the listener lambda around the given FAQ; the caller registers it.
     */
    private fun setOnClickListener(faq: FAQ, onFaqItemClick: (FAQ) -> Unit) =
        { _: View -> onFaqItemClick.invoke(faq) }

}
