/*
 * Renders the users section of a search preview: bind fills the shared header from a
 * SearchResultUserPreview, then bindUsers inflates one row per user showing the full name and
 * avatar. Tapping a row reports the user id through onUserClick, but only when the current user
 * may read other profiles.
 */
package cb

import android.view.LayoutInflater
import android.view.View
import com.evrinex.core.search.model.SearchResultPreview
import com.evrinex.evrinex.core.common.utils.loadImage
import com.senegence.android.senedots.R
import app.util.onClick
import app.binding.SearchPreviewBinding
import app.binding.SearchUserItemBinding

class UserPreviewHolder(
    itemView: View,
    private val onUserClick: (Int) -> Unit,
    private val onSeeAllClicked: (Class<*>) -> Unit
) : PreviewViewHolder(itemView) {

    private val binding = SearchPreviewBinding.bind(itemView)

    private fun bindUsers(preview: SearchResultPreview.SearchResultUserPreview) {
        binding.apply {
            // Drops rows left over from an earlier bind of this recycled holder.
            list.removeAllViews()
            preview.result.items.forEach { user ->
                val itemBinding = SearchUserItemBinding.inflate(LayoutInflater.from(itemView.context), list, false)
                itemBinding.apply {
                    userName.text = user.fullName
                    loadImage(
                        user.avatar,
                        userAvatar,
                        userAvatar.layoutParams.width,
                        userAvatar.layoutParams.height
                    )
                    root.onClick {
                        // The permission is checked each time the row is tapped rather than at
                        // bind time, so a permission change applies to rows already on screen;
                        // without permission the tap is ignored.
                        if (permissionsManager.canReadOtherProfile()) {
                            onUserClick(user.id)
                        }
                    }
                }
                list.addView(itemBinding.root)
            }
        }
    }

    override fun bind(result: SearchResultPreview) {
        val preview = result as SearchResultPreview.SearchResultUserPreview
        val formattedTotal = pointSeparator + preview.totalItems
        binding.apply {
            title.setTranslatedText(R.string.label_users, -1)
            count.text = formattedTotal
            seeAll.setTranslatedText(R.string.button_see_all, -1)
            seeAll.setTextColor(secondaryColor)
            seeAll.setOnClickListener { onSeeAllClicked(this@UserPreviewHolder::class.java) }
        }
        bindUsers(preview)
    }
}
