/*
 * Binds one Community into a card: it loads the cover image through Picasso, fitted and
 * center-cropped, and tints it with a faint overlay made from the secondary color. It then loads
 * the avatar once layout is done, fills both titles and sends a tap to the caller as an open
 * action. The secondary color comes from the remote configuration when it is set, and from a brand
 * color resource otherwise; both colors are computed once per holder and reused on every rebind.
 */
package app.community.ui

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.CommunityCardBinding
import app.util.DrawableUtils
import app.util.ViewExtensions
import com.evrinex.core.community.model.Community
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.evrinex.core.common.utils.loadImage
import com.senegence.android.senedots.R
import com.squareup.picasso.Picasso
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import communityaction.CommunityAction

class CommunityCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), KoinComponent {

    private val binding = CommunityCardBinding.bind(itemView)
    private val configurationsManager by inject<ConfigurationsManager>()

    /**
     * Only a null somewhere in the chain falls back to the resource color; a configured string
     * that Color.parseColor cannot read throws IllegalArgumentException instead.
     */
    private val secondaryColor: Int by lazy {
        configurationsManager.getConfiguration()?.config
            ?.parameters?.colorSecondary?.value
            ?.let { Color.parseColor(it) }
            ?: ContextCompat.getColor(itemView.context, R.color.brand_secondary)
    }

    private val overlayColor: Int by lazy {
        // Built from secondaryColor, so the first access here also resolves that color.
        DrawableUtils.withAlpha(secondaryColor, 0.1f)
    }

    fun bindCommunity(
        community: Community,
        onEvent: (CommunityAction) -> Unit,
    ) {
        Picasso.get()
            .load(community.cover)
            .fit()
            .centerCrop()
            .into(binding.ivCover)

        binding.ivCover.colorFilter = ViewExtensions.colorFilter(overlayColor)

        // The avatar size is only known after layout
        binding.ivAvatar.post {
            loadImage(
                community.avatar,
                binding.ivAvatar,
                binding.ivAvatar.width,
                binding.ivAvatar.height
            )
        }

        // A missing group sets the text to null, which clears any title left over from a recycled
        // item.
        binding.tvGroupTitle.text = community.communityGroup?.title
        binding.tvTitle.text = community.title

        ViewExtensions.setClickListener(itemView) {
            onEvent(CommunityAction.Open(community))
        }
    }
}
