/*
 * Shared base for leaderboard card holders that fills a UserCard layout with the rank number,
 * avatar and up to three attribute lines. Subclasses call bindHeader and bindAttributes from their
 * own bind methods. They then call either bindCommunityClick or bindProfileClick; each replaces
 * the single click listener on cardLayout. Koin supplies PermissionsManager, which decides whether
 * profile clicks are enabled.
 */
package leaderboard

import android.content.Intent
import android.graphics.Color
import android.view.View
import base.BaseViewHolder
import com.evrinex.core.leaderboards.model.Rank
import com.evrinex.core.leaderboards.model.RankExtra
import com.evrinex.data.user.manager.PermissionsManager
import com.evrinex.evrinex.core.common.utils.loadResizedImageWithCallback
import com.evrinex.evrinex.core.community.view.CommunityDetailsActivity
import com.senegence.android.senedots.R
import app.binding.UserCardBinding
import imageloader.ImageLoadCallback
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.util.DrawableUtils

abstract class BaseRankViewHolder(itemView: View, private val onProfileClick: (id: Int) -> Unit) :
    BaseViewHolder(itemView), KoinComponent {
    private val permissionsManager: PermissionsManager by inject()


    protected val binding: UserCardBinding = UserCardBinding.bind(itemView)

    protected fun bindHeader(rankExtra: RankExtra) {
        val rank = rankExtra.selectedRank
        val participant = rank?.topPositions?.firstOrNull()?.participant
        // A null rank, or a null rank value, renders as the literal text "null", because toString
        // is called on a nullable value.
        binding.userRank.text = rank?.rank.toString()
        // getDimension returns pixels as a Float; toInt truncates it for the requested image width
        // and height.
        val iconSize = itemView.context.resources.getDimension(R.dimen.image_view_40)

        loadResizedImageWithCallback(
            participant?.avatar,
            binding.avatar,
            iconSize.toInt(),
            iconSize.toInt(),
            object : ImageLoadCallback {
                // The border is applied only after the image loads. A participant level gives a
                // 2dp border in the level's colour (parseColor throws on a malformed colour), and
                // no level sets the width to 0 so a recycled card drops an earlier border.
                override fun onSuccess() {
                    participant?.level?.let {
                        binding.avatar.borderColor = Color.parseColor(it.color)
                        binding.avatar.borderWidth = DrawableUtils.dpToPx(2)
                    } ?: run { binding.avatar.borderWidth = 0 }
                }
            },
        )
    }

    protected fun bindAttributes(rank: Rank, showAllAttributes: Boolean) {
        val dataAttributeValues = rank.dataAttributeValues
        val firstAttribute = dataAttributeValues?.getOrNull(0)
        // A missing or blank first value hides the view; the text is set either way.
        binding.firstAttribute.visibility = if (firstAttribute
                ?.isNotBlank() == true
        ) View.VISIBLE else View.GONE
        binding.firstAttribute.text = firstAttribute

        // If showAllAttributes is false, or the list is too short, the second and third views are
        // cleared and hidden.
        binding.secondAttribute.visibility = View.GONE
        binding.secondAttribute.text = null
        binding.thirdAttribute.visibility = View.GONE
        binding.thirdAttribute.text = null
        if (showAllAttributes) {
            // For example, with two values and showAllAttributes true, the second view shows if
            // its value is non-blank, and the third keeps the hidden, cleared state set above.
            val dataAttributes = dataAttributeValues?.size ?: 0
            if (dataAttributes > 1) {
                val secondAttribute = dataAttributeValues?.get(1)
                binding.secondAttribute.visibility = if (secondAttribute
                        ?.isNotBlank() == true
                ) View.VISIBLE else View.GONE
                binding.secondAttribute.text = secondAttribute
            }

            if (dataAttributes > 2) {
                val thirdAttribute = dataAttributeValues?.get(2)
                binding.thirdAttribute.visibility = if (thirdAttribute
                        ?.isNotBlank() == true
                ) View.VISIBLE else View.GONE
                binding.thirdAttribute.text = thirdAttribute
            }

        }
    }

    protected fun bindCommunityClick(communityId: Int) {
        binding.cardLayout.setOnClickListener {
            val communityDetailsIntent = Intent(itemView.context, CommunityDetailsActivity::class.java)
            communityDetailsIntent.putExtra("selected_community_extra_id", communityId)
            // NEW_TASK lets startActivity work even when the view's context is not an Activity.
            communityDetailsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            itemView.context.startActivity(communityDetailsIntent)
        }
    }

    protected fun bindProfileClick(participantId: Int) {
        // The listener is set either way; when reading other profiles is not permitted, the
        // disabled layout does not deliver clicks.
        binding.cardLayout.isEnabled = permissionsManager.canReadOtherProfile()
        binding.cardLayout.setOnClickListener {
            onProfileClick(participantId)
        }
    }
}
