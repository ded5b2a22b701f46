/*
 * Shows a profile row with a horizontal list of communities, and a shimmer placeholder while the
 * list is still null. bind switches the loading state first, then fills the labels, the count, the
 * list and a tinted navigation link only when communities are present. Item clicks reach
 * onItemClick through the adapter. The navigation link sends ClickEvent.DeleteClick through the
 * same callback.
 */
package app.editprofile

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.CommunitiesBinding
import app.events.ClickEvent
import app.events.ProfileItem
import app.util.setShimmerVisible
import com.evrinex.data.config.manager.ConfigurationsManager
import com.senegence.android.senedots.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ui.community.horizontal.CommunityHorizontalAdapter

class CommunitiesHolder(itemView: View, private var onItemClick: (ClickEvent) -> Unit) :
    RecyclerView.ViewHolder(itemView), KoinComponent {

    private val binding = CommunitiesBinding.bind(itemView)

    private val configurationsManager: ConfigurationsManager by inject()

    /**
     * Uses the configured secondary hex color when one is set, else the brand resource. It is
     * resolved once, on first use, for this holder.
     */
    val secondaryColor: Int by lazy {
        val secondaryHex = configurationsManager.configuration?.config
            ?.run { parameters?.colorSecondary?.value }
        secondaryHex
            ?.run { Color.parseColor(this) }
            ?: ContextCompat.getColor(itemView.context, R.color.brand_secondary)
    }

    /**
     * One adapter per holder, kept across binds and given each new list.
     */
    private val adapter = CommunityHorizontalAdapter(onItemClick)

    fun bind(item: ProfileItem.CommunityProfileItem) {
        setLoading(item.communities == null)
        item.communities?.run {

            with(binding) {
                communitiesTitle.setTranslatedText(R.string.label_communities, -1)
                communitiesNavigation.setTranslatedText(R.string.button_see_all, -1)
            }
            val layoutManager = LinearLayoutManager(itemView.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            // The count is the separator string followed by the list size; five communities give
            // the separator then "5".
            binding.communitiesCount.text = itemView.context.getString(R.string.point_separator)
                .plus(size)
            adapter.submitList(this)
            with(binding.communitiesList) {
                setLayoutManager(layoutManager)
                isNestedScrollingEnabled = false
                // The qualified name picks the holder's adapter field, not a property of the
                // RecyclerView.
                setAdapter(this@CommunitiesHolder.adapter)
            }
            with(binding.communitiesNavigation) {
                setTextColor(secondaryColor)
                // tint the trailing (end) drawable with the secondary color
                compoundDrawablesRelative[2].setColorFilter(
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        secondaryColor,
                        BlendModeCompat.SRC_ATOP
                    )
                )
                setOnClickListener {
                    onItemClick(ClickEvent.DeleteClick)
                }
            }
        }
    }

    /**
     * While loading, the content layer is removed from layout and the shimmer is shown; otherwise
     * the reverse.
     */
    fun setLoading(isLoading: Boolean) {
        binding.communitiesLayer.visibility = if (isLoading) View.GONE else View.VISIBLE
        binding.shimmerViewContainer.setShimmerVisible(isLoading)
    }
}
