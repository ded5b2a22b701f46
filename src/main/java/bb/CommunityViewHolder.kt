/*
 * Binds one community search result, with its avatar, group title and name, and reports the
 * community's id when the row is tapped.
 */
package bb

import android.view.View
import app.binding.SearchCommunityBinding
import com.evrinex.core.community.model.Community
import com.evrinex.evrinex.core.common.utils.loadImage

class CommunityViewHolder(itemView: View,
                          private val onCommunityClick: (Int) -> Unit
) : BaseViewHolder(itemView) {
    private val binding: SearchCommunityBinding = SearchCommunityBinding.bind(itemView)

    fun bindCommunity(community: Community) {
        // The image is requested at the size given by the cover view's layout params, not at its
        // measured size.
        community.avatar.loadImage(
            binding.communityCover,
            binding.communityCover.layoutParams.width,
            binding.communityCover.layoutParams.height
        )
        // The group name is emptied when the community has no group.
        binding.groupName.text = community.communityGroup?.title ?: ""
        binding.communityName.text = community.title
        // Each bind sets a new listener, so a recycled row reports the id of the community bound
        // most recently.
        binding.container.setOnClickListener(setOnClickListener(community, onCommunityClick))
    }

    /**
     * This returns a (View) -> Unit lambda that captures this community; it does not register a
     * listener itself.
     */
    private fun setOnClickListener(community: Community, onCommunityClick: (Int) -> Unit) =
        { _: View -> onCommunityClick.invoke(community.id) }

}
