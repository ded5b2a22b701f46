/*
 * Binds a received chat message row using views from ReceivedMessageBinding. After the base
 * binding, it sets the received bubble as the body background and tints it with a fixed
 * translucent color resource instead of the configured secondary color.
 */
package app.chat.ui

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.binding.ReceivedMessageBinding
import app.chat.model.ChatItem
import app.util.ViewExtensions
import com.evrinex.core.chat.model.Message
import com.senegence.android.senedots.R
import de.hdodenhof.circleimageview.CircleImageView

class ReceivedMessageViewHolder(
    itemView: View,
    onLikeClicked: (Int, Message) -> Unit,
) : BaseChatItemViewHolder(itemView, onLikeClicked) {

    private val binding = ReceivedMessageBinding.bind(itemView)

    private val bubbleDrawable by lazy {
        ContextCompat.getDrawable(itemView.context, R.drawable.bubble_messages)
    }
    private val tintColor by lazy {
        ContextCompat.getColor(itemView.context, R.color.black_opacity_4)
    }


    override fun getBodyView(): TextView = binding.body

    override fun getAvatarView(): CircleImageView = binding.avatar

    override fun getLikeView(): RelativeLayout = binding.like

    override fun getLikesCountView(): TextView = binding.likesCount

    override fun getLikeIconView(): ImageView = binding.likeIcon

    override fun bindItem(chatItem: ChatItem) {
        super.bindItem(chatItem)

        // The drawable and color are resolved lazily once per holder, so each rebind reuses the
        // same drawable and reapplies its filter. If the drawable is null, the background is
        // cleared and no tint is applied.
        binding.body.background = bubbleDrawable
        bubbleDrawable?.setColorFilter(ViewExtensions.colorFilter(tintColor))
    }
}
