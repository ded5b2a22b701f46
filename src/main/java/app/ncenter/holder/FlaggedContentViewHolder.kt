/*
 * Fills a swipeable notification row for flagged content: a tinted type icon, label, read mark,
 * timestamp, a submitter avatar with an optional colored border, and a text that starts with the
 * submitter's name in bold. The constructor sends clicks on the row and on both swipe buttons to
 * this holder's click handling. A completed swipe is reported through eventsListener as
 * ItemSwiped. bindNotification only resets the swipe layout, while bindFlaggedContentNotification
 * writes the item's data and installs the swipe listener.
 */
package app.ncenter.holder

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import app.binding.FlaggedContentBinding
import app.ncenter.NCenterListAction
import app.util.dpToPx
import app.util.tint
import app.util.toColorFilter
import com.evrinex.core.ncenter.model.NCenterItem
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.common.view.ui.SwipeLayout
import com.evrinex.evrinex.core.ncenter.adapter.vh.NCenterVH

class FlaggedContentViewHolder(
    itemView: View,
    nCenterEventsListener: (NCenterListAction) -> Unit
) : NCenterVH(itemView, nCenterEventsListener) {

    private val binding = FlaggedContentBinding.bind(itemView)

    init {
        binding.notificationContainer.setOnClickListener(this)
        binding.deleteButton.setOnClickListener(this)
        binding.markAsReadButton.setOnClickListener(this)
    }

    /**
     * The SwipeLayout argument is unused; the event carries only this holder.
     */
    private fun onSwipeAction(swipeLayout: SwipeLayout) {
        eventsListener.invoke(NCenterListAction.ItemSwiped(this))
    }

    override fun bindNotification() {
        binding.swipeLayout.reset()
    }

    fun bindFlaggedContentNotification(notification: NCenterItem.FlaggedContentNotification) {
        binding.flagTypeIcon.colorFilter = brandSecondaryColor.toColorFilter()
        binding.flagLabel.text = notification.label
        binding.flagReadMarkIcon.bindReadMarkIcon(notification.readAt)
        binding.flagTimeStamp.bindTimestamp(notification.createdAt)
        binding.flagContainer.background
            .tint(blackOpacity4, 0)
        // Clearing the width first means a border from an earlier bind of this holder does not
        // remain when the new item has no level color. A color string that Color.parseColor cannot
        // read throws after the width is already set to 3dp.
        binding.authorAvatar.setBorderWidth(0)
        notification.data.level?.color?.let {
            binding.authorAvatar.setBorderWidth(3.dpToPx)
            binding.authorAvatar.setBorderColor(Color.parseColor(it))
        }
        loadImage(
            notification.image,
            binding.authorAvatar,
            binding.authorAvatar.layoutParams.width,
            binding.authorAvatar.layoutParams.height
        )

        binding.flagContent.text = resourcesMap["message_flagged_content"]
        // The name placeholder is removed from the text and the submitter's name is put in front, in bold
        val authorName = "${notification.data.submitter?.firstName.orEmpty()} ${notification.data.submitter?.lastName.orEmpty()}"
        // With a template "%firstName% %lastName% flagged a post" and a submitter F L, this leaves
        // " flagged a post", and the row reads "F L flagged a post" with "F L" in bold. If the
        // exact placeholder is absent, the whole template follows the name, and a null submitter
        // gives a name of a single space.
        val flaggedContent = binding.flagContent.text.toString().replace("%firstName% %lastName%", "")
        val boldAuthorName = SpannableString(authorName).apply {
            setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // EXCLUSIVE_EXCLUSIVE keeps the bold from spreading onto the appended text, so only the
        // name characters are bold.
        val content = SpannableStringBuilder().apply {
            append(boldAuthorName)
            append(flaggedContent)
        }

        // SPANNABLE makes the TextView keep the bold span instead of flattening it to plain text.
        binding.flagContent.setText(content, TextView.BufferType.SPANNABLE)

        binding.deleteButton.setBackgroundColor(errorColor)
        binding.deleteButtonText.text = resourcesMap["button_delete"]
        binding.markAsReadButton.setBackgroundColor(brandSecondaryColor)
        binding.markAsReadButtonText.text = resourcesMap["button_mark_as_read"]
        binding.swipeLayout.setOnSwipeListener(::onSwipeAction)
    }
}
