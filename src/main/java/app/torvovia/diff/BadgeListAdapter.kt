/*
 * Renders a badge list that mixes category headers with badge rows, choosing the row type from
 * each ListItem subtype and mapping it to a view type by enum ordinal. Badge rows show the title,
 * a description reduced to plain text with Jsoup, a lock icon and background when locked, a
 * divider when the item is checked, and the badge icon styled by unlock state. A tapped badge
 * reports its index among badges only, together with the list of all badges, so headers do not
 * shift the index.
 */
package app.torvovia.diff

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemBadgeBinding
import app.binding.ItemBadgeCategoryBinding
import app.recyclerview.diff.MixedItemDiffCallback
import app.util.setViewAlpha
import badgelist.ListItem
import com.evrinex.core.badge.model.BadgeItem
import com.evrinex.evrinex.core.common.utils.loadImage
import com.senegence.android.senedots.R
import org.jsoup.Jsoup

class BadgeListAdapter(
    private val isDescriptionEnabled: Boolean,
    private val onBadgeClicked: (Int, List<BadgeItem>) -> Unit,

    ) : ListAdapter<ListItem, RecyclerView.ViewHolder>(
    MixedItemDiffCallback()
) {

    /**
     * getItemViewType returns ordinals of these constants and onCreateViewHolder indexes values()
     * with them, so both must keep using this enum; a viewType outside its range would throw.
     */
    private enum class BadgeViewType { BADGE, CATEGORY }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (BadgeViewType.values()[viewType]) {
            BadgeViewType.BADGE ->
                BadgeViewHolder(layoutInflater.inflate(R.layout.item_badge, parent, false))

            BadgeViewType.CATEGORY ->
                CategoryViewHolder(
                    layoutInflater.inflate(
                        R.layout.item_badge_category, parent, false
                    )
                )
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ListItem.Badge -> BadgeViewType.BADGE.ordinal
            is ListItem.Header -> BadgeViewType.CATEGORY.ordinal
        }
    }

    /**
     * The casts rely on getItemViewType having picked the matching holder for the same position,
     * so a Badge item always arrives with a BadgeViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is ListItem.Badge -> (holder as BadgeViewHolder).bindBadge(item)
            is ListItem.Header -> (holder as CategoryViewHolder).bindTitle(item.title)
        }
    }

    inner class BadgeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ItemBadgeBinding.bind(itemView)
        fun bindBadge(badgeListItem: ListItem.Badge) {
            val badge = badgeListItem.badge
            binding.title.text = badge.title
            // Visibility depends only on the adapter-wide isDescriptionEnabled flag; the
            // description text is still set further down in both cases.
            binding.badgeDescription.visibility =
                if (isDescriptionEnabled)
                    View.VISIBLE
                else
                    View.GONE

            binding.badgeLockIcon.visibility = if (!badge.isUnlocked) {
                View.VISIBLE
            } else {
                View.GONE
            }

            binding.badgeIconBackground.visibility = if (!badge.isUnlocked) {
                View.VISIBLE
            } else {
                View.GONE
            }

            binding.divider.visibility =
                if (badgeListItem.isChecked)
                    View.VISIBLE
                else
                    View.GONE

            // Picks the description for the current unlock state and reduces its HTML to plain
            // text with Jsoup; a null description sets null, which leaves the view empty.
            binding.badgeDescription.text =
                if (badge.isUnlocked) {
                    badge.unlockedDescription?.let { text -> Jsoup.parse(text).text() }
                } else {
                    badge.lockedDescription?.let { text -> Jsoup.parse(text).text() }
                }

            // Multiplying by opaque white leaves the icon's colours unchanged. Unlocked badges
            // pass 1f to setViewAlpha and locked ones pass 0f, while the lock icon and its
            // background are shown for locked badges above.
            if (badge.isUnlocked) {
                binding.badgeIcon.colorFilter = PorterDuffColorFilter(
                    Color.argb(255, 255, 255, 255), PorterDuff.Mode.MULTIPLY
                )
                binding.badgeIcon.setViewAlpha(1f)
            } else {
                binding.badgeIcon.setViewAlpha(0f)
            }

            // The unlocked image is loaded whatever the state, sized to the icon's layout width
            // and height.
            loadImage(
                badge.unlockedImage,
                binding.badgeIcon,
                binding.badgeIcon.layoutParams.width,
                binding.badgeIcon.layoutParams.height
            )

            // The badge list is rebuilt from currentList at click time. Example: rows [Header, A,
            // B, Header, C]; tapping C passes index 2 and the list [A, B, C]. indexOf uses
            // equality, so the first equal badge decides the index.
            itemView.setOnClickListener {
                onBadgeClicked(currentList.filterIsInstance<ListItem.Badge>().map { it.badge }
                    .indexOf(badge),
                    currentList.filterIsInstance<ListItem.Badge>().map { it.badge })
            }
        }
    }

    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ItemBadgeCategoryBinding.bind(itemView)
        fun bindTitle(title: String) {
            binding.title.text = title
        }
    }
}
