/*
 * Fills a swipeable message notification row: a tinted type icon, label, read mark, timestamp, and
 * the author's avatar with an optional level-colored border. The text shows the bold author name
 * followed by the message body as plain text. Clicks on the row and on both swipe buttons go to
 * this holder, and a finished swipe reaches eventsListener as ItemSwiped. bindNotification only
 * resets the swipe layout, while bindMessageNotification sets the content and attaches the swipe
 * listener.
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
import app.binding.MessageBinding
import app.ncenter.NCenterListAction
import app.util.dpToPx
import app.util.tint
import app.util.toColorFilter
import com.evrinex.core.ncenter.model.NCenterItem
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.common.view.ui.SwipeLayout
import com.evrinex.evrinex.core.ncenter.adapter.vh.NCenterVH
import org.jsoup.Jsoup

class MessageViewHolder(
    itemView: View,
    nCenterEventsListener: (NCenterListAction) -> Unit
) : NCenterVH(itemView, nCenterEventsListener) {

    private val binding = MessageBinding.bind(itemView)

    init {
        binding.notificationContainer.setOnClickListener(this)
        binding.deleteButton.setOnClickListener(this)
        binding.markAsReadButton.setOnClickListener(this)
    }

    private fun onSwipeAction(swipeLayout: SwipeLayout) {
        eventsListener.invoke(NCenterListAction.ItemSwiped(this))
    }

    override fun bindNotification() {
        binding.swipeLayout.reset()
    }

    fun bindMessageNotification(notification: NCenterItem.MessageNotification) {
        binding.messageTypeIcon.colorFilter = brandSecondaryColor.toColorFilter()
        binding.messageLabel.text = notification.label
        binding.messageReadMarkIcon.bindReadMarkIcon(notification.readAt)
        binding.messageTimeStamp.bindTimestamp(notification.createdAt)
        binding.messageContainer.background
            .tint(blackOpacity4, 0)
        // Zeroing the width first clears a border left by an earlier bind of this holder. When a
        // level color exists, the width becomes 3dp and the color is parsed with Color.parseColor,
        // which throws on an unreadable string.
        binding.messageAvatar.setBorderWidth(0)
        notification.data.level?.color?.let {
            binding.messageAvatar.setBorderWidth(3.dpToPx)
            binding.messageAvatar.setBorderColor(Color.parseColor(it))
        }
        loadImage(
            notification.image,
            binding.messageAvatar,
            binding.messageAvatar.layoutParams.width,
            binding.messageAvatar.layoutParams.height
        )

        // The body is HTML; only its plain text is shown after the bold author prefix
        val message = Jsoup.parse(notification.data.message?.body ?: "").text()
        // A null message or author yields " : ", so the row starts with a bold space and colon.
        // For a body "<p>Hi <b>there</b></p>" and author F L, the row reads "F L: Hi there" with
        // "F L: " in bold.
        val author = "${notification.data.message?.author?.firstName.orEmpty()} ${notification.data.message?.author?.lastName.orEmpty()}: "
        val boldAuthor = SpannableString(author).apply {
            setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The span covers only the author prefix and is exclusive at both ends, so the message
        // appended after it keeps normal weight.
        val fullText = SpannableStringBuilder().apply {
            append(boldAuthor)
            append(message)
        }
        binding.messageContent.setText(fullText, TextView.BufferType.SPANNABLE)

        binding.deleteButton.setBackgroundColor(errorColor)
        binding.deleteButtonText.text = resourcesMap["button_delete"]
        binding.markAsReadButton.setBackgroundColor(brandSecondaryColor)
        binding.markAsReadButtonText.text = resourcesMap["button_mark_as_read"]
        binding.swipeLayout.setOnSwipeListener(::onSwipeAction)
    }
}
