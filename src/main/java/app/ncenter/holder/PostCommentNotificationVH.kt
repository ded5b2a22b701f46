/*
 * Renders a new-comment-on-post notification as a swipeable row, with the same click, swipe and
 * button wiring as the other notification holders. bindPostCommentNotification tints the icon and
 * fills label, read mark and timestamp. It draws the author avatar with an optional level-colored
 * border and shows the post title. It then builds a comment preview made of a bold author name
 * followed by the comment body as plain text.
 */
package app.ncenter.holder

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import com.evrinex.core.ncenter.model.NCenterItem
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.common.view.ui.SwipeLayout
import com.evrinex.evrinex.core.ncenter.adapter.vh.NCenterVH
import databinding.PostCommentNotificationBinding
import app.ncenter.NCenterListAction
import org.jsoup.Jsoup
import util.dpToPx
import util.setRoundedBackground
import util.tintColorFilter

class PostCommentNotificationVH(
    itemView: View,
    nCenterEventsListener: (NCenterListAction) -> Unit
) : NCenterVH(itemView, nCenterEventsListener) {

    private val binding = PostCommentNotificationBinding.bind(itemView)

    init {
        binding.container.setOnClickListener(this)
        binding.deleteButton.setOnClickListener(this)
        binding.markAsReadButton.setOnClickListener(this)
    }

    private fun dispatchSwipeEvent(layout: SwipeLayout) = nCenterEventsListener(NCenterListAction.ItemSwiped(this))

    override fun bindNotification() {
        // Collapses the swipe layout whenever this hook runs, so a recycled holder does not keep
        // an open state from a previous item.
        binding.swipeLayout.close()
    }

    fun bindPostCommentNotification(commentNotification: NCenterItem.NewPostCommentNotification) {
        with(binding) {
            icon.setColorFilter(brandSecondaryColor.tintColorFilter())
            label.text = commentNotification.label
            bindReadMarkIcon(postCommentReadMarkIcon, commentNotification.readAt)
            bindTimestamp(postCommentTimeStamp, commentNotification.createdAt)
            contentBackground.background.setRoundedBackground(blackOpacity4, 0)

            // Outline the avatar with the user's level color
            authorAvatar.borderWidth = 0
            // The border width is zeroed just above so a recycled avatar loses any earlier
            // outline. It is restored to 3 dp only when a level color exists, and that color must
            // be a string Color.parseColor accepts, such as #FF8800.
            commentNotification.data.level?.color?.let { levelColor ->
                authorAvatar.borderWidth = 3.dpToPx()
                authorAvatar.borderColor = Color.parseColor(levelColor)
            }
            // The image is requested at the avatar's layout width and height.
            commentNotification.image.loadImage(
                authorAvatar,
                authorAvatar.layoutParams.width,
                authorAvatar.layoutParams.height
            )

            postTitle.text = commentNotification.data.post?.title

            val comment = commentNotification.data.comment
            // Jsoup strips markup and keeps the text, so "<p>Nice <b>post</b></p>" becomes "Nice
            // post". A null comment or body becomes an empty string.
            val htmlStringParser = Jsoup.parse(comment?.body.orEmpty()).text()

            // Null name parts become empty strings. For example, Ann and Lee give "Ann Lee: " (9
            // characters), and a missing author gives just " : ".
            val authorFullName = "${comment?.author?.firstName.orEmpty()} ${comment?.author?.lastName.orEmpty()}: "
            val authorNameSpannable = SpannableString(authorFullName)
            // The span bolds the whole name prefix. EXCLUSIVE_EXCLUSIVE stops the comment body
            // appended after it from taking the bold style.
            authorNameSpannable.setSpan(
                StyleSpan(Typeface.BOLD), 0, authorNameSpannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            val builder = SpannableStringBuilder()
            builder.append(authorNameSpannable)
            builder.append(htmlStringParser)

            // The SPANNABLE buffer type keeps the bold span attached to the text shown.
            commentBody.setText(builder, TextView.BufferType.SPANNABLE)

            deleteButton.setBackgroundColor(errorColor)
            deleteLabel.text = resourcesDataMap["button_delete"]

            markAsReadButton.setBackgroundColor(brandSecondaryColor)
            markAsReadLabel.text = resourcesDataMap["button_mark_as_read"]

            binding.swipeLayout.setSwipeListener { layout -> dispatchSwipeEvent(layout) }
        }
    }

}
