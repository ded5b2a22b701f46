/*
 * Binds one discussion row and reports its id on tap. The author line joins the author's full
 * name, a separator read from string resources and the creation date, which is parsed from an ISO
 * string and formatted with the locale from TranslationsManager.
 */
package bb

import android.view.View
import app.binding.DiscussionItemBinding
import app.core.formatDateForLocale
import app.core.parseIsoToEpochSeconds
import com.evrinex.core.discussions.model.Discussion
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.evrinex.core.common.utils.loadImage
import com.senegence.android.senedots.R
import org.koin.core.component.inject

class DiscussionViewHolder(
    itemView: View,
    private val onDiscussionClick: (Int) -> Unit
) : BaseViewHolder(itemView) {
    private val translationsManager by inject<TranslationsManager>()
    /**
     * The separator is lazy, so the resource is read on first use and then kept for the life of
     * this holder.
     */
    private val separator: String by lazy { itemView.context.getString(R.string.point_separator) }
    private val binding: DiscussionItemBinding = DiscussionItemBinding.bind(itemView)

    fun bindDiscussion(discussion: Discussion) {
        discussion.author?.avatar.loadImage(
            imageView = binding.userAvatar,
            imageWidth = binding.userAvatar.layoutParams.width,
            imageHeight = binding.userAvatar.layoutParams.height
        )
        // The date is parsed and formatted again on every bind; it is not cached.
        val date = formatDateForLocale(
            parseIsoToEpochSeconds(discussion.createdAt),
            translationsManager.getLocale()
        )
        // With an author name the line reads name, a space, the separator, a space, then the date,
        // so a name N and date D give "N <separator> D". With no author or no full name, only the
        // date is shown.
        val authorInfo = discussion.author?.fullName?.let { author ->
            "$author $separator $date"
        } ?: date.toString()

        binding.authorInfo.text = authorInfo

        binding.title.text = discussion.title
        binding.container.setOnClickListener { dispatchDiscussionClick(discussion) }
    }

    private fun dispatchDiscussionClick(discussion: Discussion) {
        onDiscussionClick.invoke(discussion.id)
    }
}
