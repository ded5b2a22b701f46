/*
 * Renders the header row of a profile screen and forwards its taps to onItemClick as ClickEvent
 * values. bind first tints the action buttons with a secondary color taken from configuration,
 * sets their translated labels and wires their listeners. Then, if the item carries a profile, it
 * ends loading and fills in the level badge, avatar, darkened cover, name and up to three KPI
 * blocks. KPI icons load asynchronously, and KpiIconLoadCallback swaps in a bundled icon by KPI
 * type when a load fails. setLoading switches between the content and a shimmer placeholder.
 */
package app.editprofile

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import binding.ProfileHeaderBinding
import com.evrinex.core.profile.refactor.Kpi
import com.evrinex.core.profile.refactor.KpiType
import com.evrinex.core.profile.refactor.Profile
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.user.manager.PermissionsManager
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.common.utils.loadResizedImageWithCallback
import com.senegence.android.senedots.R
import app.events.ClickEvent
import app.events.ProfileItem
import imageloader.ImageLoadCallback
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.util.DimensionUtil
import util.dp
import util.setBorder
import util.setFill
import util.setShimmerVisible
import util.setStroke
import util.withAlpha

class ProfileHeaderViewHolder(
    itemView: View, private var onItemClick: (clickEvent: ClickEvent) -> Unit,
) : RecyclerView.ViewHolder(itemView), KoinComponent {

    private val binding = ProfileHeaderBinding.bind(itemView)
    private val configurationsManager: ConfigurationsManager by inject()
    private val permissionsManager: PermissionsManager by inject()

    /**
     * Computed once per holder: the configured secondary color string if present, otherwise the
     * bundled brand color; a value Color.parseColor cannot read throws.
     */
    val secondaryColor: Int by lazy {
        configurationsManager.getConfiguration()?.config?.parameters?.colorSecondary?.value?.let {
            Color.parseColor(it)
        } ?: ContextCompat.getColor(this.itemView.context, R.color.brand_secondary)
    }

    /**
     * The three lists are parallel: index i in each refers to the same KPI block, which
     * KpiIconLoadCallback relies on.
     */
    private val kpiBlocks = listOf(binding.kpiBlock1, binding.kpiBlock2, binding.kpiBlock3)
    private val kpiIcons = listOf(binding.kpiIcon1, binding.kpiIcon2, binding.kpiIcon3)
    private val kpiTitles = listOf(binding.kpiTitle1, binding.kpiTitle2, binding.kpiTitle3)

    fun bind(item: ProfileItem.HeaderProfileItem) {
        binding.settingsButton.setColorFilter(Color.WHITE)
        binding.menuButton.setColorFilter(Color.WHITE)

        binding.editProfileIcon.setColorFilter(secondaryColor)
        binding.historyIcon.setColorFilter(secondaryColor)
        binding.sendMessageIcon.setColorFilter(secondaryColor)

        binding.editProfileText.setTextColor(secondaryColor)
        binding.historyText.setTextColor(secondaryColor)
        binding.sendMessageText.setTextColor(secondaryColor)

        setStroke(binding.editProfileButton.background, secondaryColor, dp(1))
        setStroke(binding.historyButton.background, secondaryColor, dp(1))
        setStroke(binding.sendMessageButton.background, secondaryColor, dp(1))

        setFill(binding.editProfileButton.background, Color.TRANSPARENT)
        setFill(binding.historyButton.background, Color.TRANSPARENT)
        setFill(binding.sendMessageButton.background, Color.TRANSPARENT)

        binding.historyText.setTranslatedText(R.string.label_view_task_history, -1)
        binding.editProfileText.setTranslatedText(R.string.label_profile_settings_edit_profile, -1)
        binding.sendMessageText.setTranslatedText(R.string.button_send_message, -1)

        binding.editProfileButton.setOnClickListener { onEditProfileClick(it) }
        binding.historyButton.setOnClickListener { onHistoryClick(it) }
        binding.sendMessageButton.setOnClickListener { onSendMessageClick(it) }
        binding.settingsButton.setOnClickListener { onSettingsClick(it) }
        binding.menuButton.setOnClickListener { onMenuClick(it) }

        item.profile?.let { profile ->
            setLoading(false)

            // Edit and history buttons show only on the viewer's own profile; send message shows
            // only on someone else's profile when chat is allowed and a conversation URL exists.
            binding.editProfileButton.isVisible = item.myUserId == profile.id
            binding.historyButton.isVisible = item.myUserId == profile.id
            binding.sendMessageButton.isVisible =  item.myUserId != profile.id && permissionsManager.canUseChat() && profile.conversationUrl != null

            // Hides the button row when viewing another user without chat permission; when
            // headerKpi is present, this value is later replaced by the activation check at the
            // end of bind.
            binding.navigationButtonsRoot.isVisible = !(item.myUserId != profile.id && !permissionsManager.canUseChat())
            binding.userLevel.isVisible = profile.level != null

            profile.level?.let {
                // The level color is parsed from its string and used both for a 3 dp avatar ring
                // and for the level badge border.
                val color = Color.parseColor(it.color)
                binding.userAvatar.borderWidth = DimensionUtil.dpToPx(3)
                binding.userAvatar.borderColor = color
                setBorder(binding.userLevel.background, color, 1)
                binding.userLevel.text = it.title
            }

            val avatar = profile.avatar

            loadImage(
                avatar, binding.userAvatar, binding.userAvatar.layoutParams.width, binding.userAvatar.layoutParams.height

            )
            // Cleared first because the holder is reused: without this, a profile with no avatar
            // would keep the click listener of a previously bound one.
            binding.userAvatar.setOnClickListener(null)
            profile.avatar?.let { avatarUrl ->
                binding.userAvatar.setOnClickListener {
                    onAvatarClick(
                        avatarUrl,
                        profile,
                        it
                    )
                }
            }

            val cover = profile.cover

            // The cover is requested at 276 dp tall and twice that wide.
            loadImage(
                cover, binding.userCover, dp(276) * 2, dp(276)
            )
            // A 40% black overlay drawn over the cover image darkens it behind the header content.
            val tintWithTransparency = withAlpha(Color.BLACK, 0.4f)
            binding.userCover.setColorFilter(tintWithTransparency, PorterDuff.Mode.SRC_ATOP)

            binding.userName.text = profile.fullName

            // Without headerKpi, bind stops here, leaving the progress layout and KPI blocks as a
            // previous bind set them and skipping the final button-row check.
            val kpis = profile.headerKpi ?: return
            val size = kpis.size
            binding.userProgressLayout.isVisible = true
            // The weight sum shrinks as the count grows: one KPI gives 1.5, two give 0.9 and three
            // give 0.3; zero or more than three KPIs hide the layout.
            when (size) {
                1 -> {
                    binding.userProgressLayout.weightSum = 1.5f
                }

                2 -> {
                    binding.userProgressLayout.weightSum = .9f
                }

                3 -> {
                    binding.userProgressLayout.weightSum = .3f
                }

                else -> {
                    binding.userProgressLayout.isVisible = false
                }
            }

            // All blocks are hidden first so that, for example, binding two KPIs after three
            // leaves the third block hidden.
            kpiBlocks.forEach { it.isVisible = false }
            kpis.take(kpiBlocks.size).forEachIndexed { index, kpi ->
                kpiBlocks[index].isVisible = true
                // mutate gives this block its own drawable state, so the stroke and fill don't
                // change other views sharing the same background.
                setStroke(
                    kpiBlocks[index].background.mutate(),
                    ContextCompat.getColor(itemView.context, R.color.white_opacity_12),
                    dp(1)
                )
                setFill(
                    kpiBlocks[index].background.mutate(),
                    ContextCompat.getColor(itemView.context, R.color.white_opacity_30)
                )
                kpiTitles[index].text = kpi.value

                // The callback gets the index so that a failed load can put a fallback icon into
                // the matching block.
                loadResizedImageWithCallback(
                    kpi.icon,
                    kpiIcons[index],
                    kpiIcons[index].layoutParams.width,
                    kpiIcons[index].layoutParams.height,
                    KpiIconLoadCallback(kpi, this, index)
                )
            }

            // Shows the button row only when the profile is both activated and has agreed to the
            // rules; null counts as false.
            binding.navigationButtonsRoot.isVisible = profile.isActivated == true && profile.isRulesAgreed == true
        }
    }

    // Falls back to a bundled icon for the KPI type when the remote icon cannot be loaded.
    class KpiIconLoadCallback(
        private val kpi: Kpi,
        private val holder: ProfileHeaderViewHolder,
        private val index: Int
    ) : ImageLoadCallback {

        override fun onSuccess() {}

        /**
         * Chooses a bundled icon by KPI type; other types keep whatever the view already shows,
         * and the kpi_color tint is applied in every error case.
         */
        override fun onError(e: Exception) {
            val target = holder.kpiIcons[index]

            when (kpi.type) {
                KpiType.KPI_TYPE_POINTS -> {
                    target.setImageDrawable(
                        ContextCompat.getDrawable(
                            holder.itemView.context,
                            R.drawable.kpi_points_active
                        )
                    )
                }

                KpiType.KPI_TYPE_BADGE -> {
                    target.setImageDrawable(
                        ContextCompat.getDrawable(
                            holder.itemView.context,
                            R.drawable.kpi_achievements_active
                        )
                    )
                }

                KpiType.KPI_TYPE_COMPLETED_TASKS -> {
                    target.setImageDrawable(
                        ContextCompat.getDrawable(
                            holder.itemView.context,
                            R.drawable.kpi_tasks_active
                        )
                    )
                }

                else -> {}
            }

            target.setColorFilter(ContextCompat.getColor(holder.itemView.context, R.color.kpi_color))
        }
    }

    private fun onEditProfileClick(view: View) {
        onItemClick.invoke(ClickEvent.BackClick)
    }

    private fun onHistoryClick(view: View) {
        onItemClick.invoke(ClickEvent.CloseClick)
    }

    private fun onSendMessageClick(view: View) {
        onItemClick.invoke(ClickEvent.RetryClick)
    }

    private fun onSettingsClick(view: View) {
        onItemClick.invoke(ClickEvent.ShareClick)
    }

    private fun onMenuClick(view: View) {
        onItemClick.invoke(ClickEvent.AddClick)
    }

    /**
     * Passes the avatar URL together with the profile's full name and id.
     */
    private fun onAvatarClick(avatar: String, profile: Profile, view: View) {
        onItemClick.invoke(
            ClickEvent.UserAvatarClick(
                avatar = avatar,
                fullName = profile.fullName,
                id = profile.id
            )
        )
    }

    /**
     * True hides the main content and shows the shimmer placeholder; bind calls it with false only
     * when a profile is present.
     */
    fun setLoading(isLoading: Boolean) {
        binding.mainContentContainer.isGone = isLoading
        binding.shimmerViewContainer.setShimmerVisible(isLoading)
    }
}
