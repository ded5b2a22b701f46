/*
 * Fills one badge row from a BadgeItem and passes taps on that row to the constructor callback.
 * The unlocked flag decides everything bindBadge shows: whether the lock icon and its background
 * are visible, which description is used, and the icon's alpha. unlockedImage is loaded in both
 * states, so only the alpha keeps a locked badge's picture from being seen.
 */
package bb

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import app.binding.SearchBadgeBinding
import app.util.createColorFilter
import app.util.setAlphaValue
import com.evrinex.core.badge.model.BadgeItem
import com.evrinex.evrinex.core.common.utils.loadImage
import org.jsoup.Jsoup

class BadgeViewHolder(
    itemView: View,
    private val onBadgeClick: (BadgeItem) -> Unit
) : BaseViewHolder(itemView) {

    private val binding = SearchBadgeBinding.bind(itemView)

    fun bindBadge(badge: BadgeItem) = with(binding) {
        iconLock.setColorFilter(
            createColorFilter(Color.WHITE)
        )
        badgeTitle.text = badge.title
        val isUnlocked = badge.isUnlocked
        badgeIconBackground.visibility = if (!isUnlocked) View.VISIBLE else View.GONE
        iconLock.visibility = if (isUnlocked) View.GONE else View.VISIBLE
        // If the chosen description is null, an empty string is used instead; Jsoup then strips
        // any HTML markup so the row shows plain text only.
        val description = if (isUnlocked) badge.unlockedDescription ?: "" else badge.lockedDescription ?: ""
        badgeDescription.text = Jsoup.parse(description).text()

        if (isUnlocked) {
            // A MULTIPLY filter with opaque white leaves each pixel's colour as it is.
            badgeIcon.colorFilter =
                PorterDuffColorFilter(Color.argb(255, 255, 255, 255), PorterDuff.Mode.MULTIPLY)
            badgeIcon.setAlphaValue(1f)
        } else {
            // A locked badge still loads its image below, but at alpha 0 it is hidden and only the
            // lock icon and its background show.
            badgeIcon.setAlphaValue(0f)
        }
        badge.unlockedImage.loadImage(
            badgeIcon,
            badgeIcon.layoutParams.width,
            badgeIcon.layoutParams.height
        )
        badgeRoot.setOnClickListener { dispatchBadgeClick(badge) }
    }

    /**
     * The whole BadgeItem is passed on, not just an id.
     */
    private fun dispatchBadgeClick(badge: BadgeItem) = onBadgeClick(badge)

}
