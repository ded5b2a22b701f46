/*
 * Binds a Community into a selectable list row: it forwards clicks, loads the avatar, sets both
 * titles, shows or hides the participant count and styles a check badge by isChecked. The badge is
 * restyled on every bind in both branches, so a recycled row never keeps the last item's look. The
 * configuration, stroke width and secondary color are resolved lazily on first use and then cached
 * for the life of the holder.
 */
package app.community.ui

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.CommunityItemBinding
import app.util.DrawableUtils
import com.evrinex.core.community.model.Community
import com.evrinex.core.config.model.Configuration
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.evrinex.core.common.utils.loadImage
import com.senegence.android.senedots.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CommunityViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView), KoinComponent {

    private val configurationsManager by inject<ConfigurationsManager>()
    private val configuration: Configuration? by lazy { configurationsManager.getConfiguration() }
    private val binding = CommunityItemBinding.bind(itemView)
    private val strokeWidth: Int by lazy { DrawableUtils.dpToPx(1) }
    /**
     * Same fallback as the card: a null value uses the brand resource, but an unparseable string
     * makes Color.parseColor throw.
     */
    private val secondaryColor: Int by lazy {
        configuration?.config?.parameters?.colorSecondary?.value?.let { Color.parseColor(it) }
            ?: ContextCompat.getColor(itemView.context, R.color.brand_secondary)
    }


    /**
     * The result is the value of the if expression, which is whatever the chosen DrawableUtils
     * call returns, typed as Any.
     */
    fun bindCommunity(community: Community, onClick: () -> Unit): Any {
        itemView.setOnClickListener { onClick() }

        // The target size comes from the layout params, not the measured size, so this call does
        // not have to wait for a layout pass.
        loadImage(
            community.avatar,
            binding.communityCover,
            binding.communityCover.layoutParams.width,
            binding.communityCover.layoutParams.height
        )
        binding.communityTitle.text = community.title
        binding.communityGroupTitle.text = community.communityGroup?.title

        // The icon and the count both follow displayParticipants; the count text below is still
        // set while the count is hidden.
        binding.participantsIcon.isVisible = community.displayParticipants
        binding.participantsCount.isGone = !community.displayParticipants
        binding.participantsCount.text = community.participantsCount.toString()

        // The check icon is tinted white on every bind, whatever the checked state.
        binding.checkIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)

        // Checked communities get a filled brand-colored badge, unchecked ones a gray outline
        return if (community.isChecked) {
            DrawableUtils.setCheckedBackground(
                binding.checkContainer.background,
                secondaryColor,
                strokeWidth
            )
        } else {
            // The unchecked path resets both the stroke and the fill, so a badge that was filled
            // for a checked item goes back to a white fill.
            DrawableUtils.setUncheckedStroke(
                binding.checkContainer.background,
                Color.DKGRAY,
                strokeWidth
            )
            DrawableUtils.setBackgroundFill(binding.checkContainer.background, Color.WHITE)
        }
    }
}
