/*
 * Binds one community into a list row, filling in the title, an optional group name, the member
 * count and the avatar, plus either an action button (list view) or a leave button (detail view).
 * Each `bind` call sets up the row click, then `setupLeaveButton` and `setupCommunityAction` each
 * set their own views from `isDetailView`, the loading flag and the membership permission. Every
 * user choice leaves through `onEvent` as a `CommunityAction`. Colors are resolved lazily once per
 * holder, and the secondary color also tints both progress bars at construction.
 */
package v8

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.evrinex.core.community.model.Community
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.user.manager.PermissionsManager
import com.evrinex.evrinex.core.common.customs.views.TranslatableMaterialButton
import com.evrinex.evrinex.core.common.utils.loadImage
import com.senegence.android.senedots.R
import app.util.setClickListener
import app.binding.CommunityItemBinding2 as CommunityItemBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import w8.CommunityAction

/**
 * Pulls the two managers from Koin, so it needs a running Koin context before the first holder is
 * created.
 */
class CommunityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), KoinComponent {

    private val binding = CommunityItemBinding.bind(itemView)

    private val permissionsManager: PermissionsManager by inject()
    private val configurationsManager: ConfigurationsManager by inject()

    private val neutral900Color by lazy {
        ContextCompat.getColor(itemView.context, R.color.n900)
    }

    private val blackOpacity10Color by lazy {
        ContextCompat.getColor(itemView.context, R.color.black_opacity_10)
    }

    /**
     * Uses the configured secondary color string when every link in the chain is non-null,
     * otherwise the `brand_secondary` resource.
     */
    private val secondaryColor by lazy {
        configurationsManager.configuration?.config?.parameters?.colorSecondary?.value?.let {
            Color.parseColor(it)
        } ?: ContextCompat.getColor(itemView.context, R.color.brand_secondary)
    }

    /**
     * Runs once per holder, so the tint persists across rebinds; reading `secondaryColor` here
     * forces both the lazy color and the injected configuration manager.
     */
    init {
        binding.progressCommunityAction.indeterminateTintList = ColorStateList.valueOf(secondaryColor)
        binding.progressLeaveCommunity.indeterminateTintList = ColorStateList.valueOf(secondaryColor)
    }

    /**
     * Holders are recycled, so every view this touches has its visibility, text and enabled state
     * set on each call rather than only when they change.
     */
    fun bind(
        community: Community,
        isDetailView: Boolean,
        onEvent: (event: CommunityAction) -> Unit
    ) {
        itemView.setClickListener {
            onEvent(CommunityAction.Click(community))
        }

        // Posted so the avatar view already has its measured size
        binding.ivAvatar.post { bindAvatar(community, binding) }
        binding.tvTitle.text = community.title
        binding.tvGroupName.apply {
            text = community.communityGroup?.title
            // A null group, a null title and a blank title all hide the label.
            visibility = if (!community.communityGroup?.title.isNullOrBlank()) View.VISIBLE else View.GONE
        }
        binding.tvMembers.apply {
            setTranslatedText(R.string.label_community_members_plural, community.participantsCount)
            isVisible = community.displayParticipants
        }

        setupLeaveButton(community, isDetailView, onEvent)
        setupCommunityAction(community, isDetailView, onEvent)
    }

    private fun setupCommunityAction(community: Community, isDetailView: Boolean, onEvent: (event: CommunityAction) -> Unit) {
        if (!permissionsManager.canManageOwnCommunityMembership()) {
            binding.progressCommunityAction.visibility = View.GONE
            binding.btnCommunityAction.visibility = View.GONE
            return
        }

        // With no participation status, both the action button and its progress bar are hidden,
        // and nothing else is set up.
        val participationStatus = community.participationStatus ?: run {
            binding.progressCommunityAction.visibility = View.GONE
            binding.btnCommunityAction.visibility = View.GONE
            return
        }
        // In list view while loading, the progress bar shows and the button stays visible but
        // disabled with empty text.
        binding.progressCommunityAction.visibility =
            if (!isDetailView && community.isParticipantStatusLoading) View.VISIBLE else View.GONE
        binding.btnCommunityAction.visibility = if (!isDetailView) View.VISIBLE else View.GONE

        // The detail view keeps this button hidden and relies on the leave button instead.
        if (isDetailView) return

        // Branch order decides overlapping flags. Loading wins first, and `canLeave` is tested
        // before `canJoin`, so a status with both set shows the disabled Joined button.
        when {
            community.isParticipantStatusLoading -> {
                binding.btnCommunityAction.apply {
                    isEnabled = false
                    text = ""
                }
            }

            participationStatus.canLeave -> {
                setupJoinedButton()
            }

            participationStatus.canJoin -> {
                setupJoinButton(R.string.button_join, community, onEvent)
            }

            participationStatus.canWithdraw -> {
                setupWithdrawButton(community, onEvent)
            }

            participationStatus.canApply -> {
                setupJoinButton(R.string.button_community_request_membership, community, onEvent)
            }

            else -> {
                // No recognised permission on the status, so the action area is hidden entirely.
                binding.progressCommunityAction.visibility = View.GONE
                binding.btnCommunityAction.visibility = View.GONE
            }
        }
    }

    /**
     * Shared by the join and the request-membership labels, and both send `Join`. The icon is
     * cleared because a recycled button may still carry the Joined check icon.
     */
    private fun setupJoinButton(resId: Int, community: Community, onEvent: (event: CommunityAction) -> Unit) {
        binding.btnCommunityAction.apply {
            setTranslatedText(resId, -1)
            isEnabled = true
            icon = null
            setTextColor(secondaryColor)
            strokeColor = ColorStateList.valueOf(secondaryColor)
            setClickListener { onEvent(CommunityAction.Join(community)) }
        }
    }

    /**
     * Display only: the button is disabled and shows a check icon tinted with the secondary color.
     */
    private fun setupJoinedButton() {
        binding.btnCommunityAction.apply {
            setTranslatedText(R.string.button_community_joined, -1)
            isEnabled = false
            setIconResource(R.drawable.ic_check_white_24dp)
            iconTint = ColorStateList.valueOf(secondaryColor)
            setTextColor(secondaryColor)
            strokeColor = ColorStateList.valueOf(secondaryColor)
        }
    }

    /**
     * Visible only in the detail view when the user may manage membership. While loading, it is
     * disabled with blank text and its progress bar shows. The returned button is not used by
     * `bind`.
     */
    private fun setupLeaveButton(community: Community, isDetailView: Boolean, onEvent: (event: CommunityAction) -> Unit): TranslatableMaterialButton {
        return binding.btnLeave.apply {
            binding.progressLeaveCommunity.visibility =
                if (isDetailView && community.isParticipantStatusLoading) View.VISIBLE else View.GONE

            if (community.isParticipantStatusLoading) {
                text = ""
            } else {
                setTranslatedText(R.string.label_leave, -1)
            }
            isEnabled = !community.isParticipantStatusLoading
            isVisible = isDetailView && permissionsManager.canManageOwnCommunityMembership()
            setClickListener { onEvent(CommunityAction.Leave(community)) }
        }
    }

    /**
     * Uses neutral text and a faint stroke in place of the secondary color, and sends `Leave`, the
     * same action as the leave button.
     */
    private fun setupWithdrawButton(community: Community, onEvent: (event: CommunityAction) -> Unit) {
        binding.btnCommunityAction.apply {
            setTranslatedText(R.string.button_community_withdraw_membership, -1)
            isEnabled = true
            icon = null
            setTextColor(neutral900Color)
            strokeColor = ColorStateList.valueOf(blackOpacity10Color)
            setClickListener { onEvent(CommunityAction.Leave(community)) }
        }
    }

    companion object {
        /**
         * Reads the avatar's current width and height as the requested image size, which is why
         * `bind` posts this call rather than running it directly.
         */
        private fun bindAvatar(community: Community, binding: CommunityItemBinding) {
            loadImage(community.avatar, binding.ivAvatar, binding.ivAvatar.width, binding.ivAvatar.height)
        }
    }
}
