/*
 * Binds a badge section header row. The lock overlays and icon visibility follow isUnlocked, and
 * the image is the unlocked or locked URL to match. The recipient count is shown through a
 * translated label.
 */
package badge.ui

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import badge.model.ListEntry
import app.binding.BadgeHeaderBinding
import app.util.setIconAlpha
import com.evrinex.evrinex.core.common.utils.loadImage
import com.senegence.android.senedots.R

internal class BadgeHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = BadgeHeaderBinding.bind(itemView)

    fun bind(headerItem: ListEntry.SectionEntry) {
        val item = headerItem.badge

        binding.badgeLockIcon.isVisible = !item.isUnlocked
        binding.badgeIconBackground.isVisible = !item.isUnlocked
        // Alpha 0 hides the icon when the badge is locked, leaving the lock icon and its
        // background visible.
        setIconAlpha(binding.badgeIcon, if (item.isUnlocked) 1.0f else 0.0f)
        val imageUrl = item.run {
            if (item.isUnlocked) unlockedImage else lockedImage
        }
        loadImage(imageUrl, binding.badgeIcon, binding.badgeIcon.layoutParams.width, binding.badgeIcon.layoutParams.height)

        binding.title.text = item.title
        binding.recipients.setTranslatedText(R.string.label_n_recipients, headerItem.recipientCount)
    }
}
