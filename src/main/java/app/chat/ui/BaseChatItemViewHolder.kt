/*
 * Binds the shared parts of a chat message row: subclasses supply their views through the abstract
 * getters, and bindItem strips the message HTML to plain text, loads the sender avatar at the
 * avatar view's layout size and wires the like view to the callback. Subclasses call
 * super.bindItem before styling their bubble.
 */
package app.chat.ui

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.chat.model.ChatItem
import com.evrinex.core.chat.model.Message
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.evrinex.core.common.utils.loadImage
import com.senegence.android.senedots.R
import de.hdodenhof.circleimageview.CircleImageView
import org.jsoup.Jsoup
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class BaseChatItemViewHolder(
    itemView: View,
    private val onLikeClicked: (Int, Message) -> Unit,
) : RecyclerView.ViewHolder(itemView), KoinComponent {

    abstract fun getBodyView(): TextView
    abstract fun getAvatarView(): CircleImageView
    abstract fun getLikeView(): RelativeLayout
    abstract fun getLikesCountView(): TextView
    abstract fun getLikeIconView(): ImageView

    private val configurationsManager: ConfigurationsManager by inject()

    // Secondary color from the remote configuration, falling back to the bundled brand color
    protected val bubbleTintColor by lazy {
        // This is computed once per holder on first use. A configured value must be a string that
        // Color.parseColor accepts, or it throws. A null anywhere in the chain selects the bundled
        // color.
        configurationsManager.configuration?.config?.parameters?.colorSecondary?.value?.let { Color.parseColor(it) }
            ?: ContextCompat.getColor(itemView.context, R.color.brand_secondary)
    }

    @CallSuper
    open fun bindItem(chatItem: ChatItem) {
        val chatMessage = chatItem.message
        getBodyView().text = Jsoup.parse(chatMessage.messageBody.orEmpty()).text()
        loadImage(
            chatMessage.sender?.avatar,
            getAvatarView(),
            getAvatarView().layoutParams.width,
            getAvatarView().layoutParams.height
        )
        // Setting the listener on every bind replaces the old one, so a recycled holder reports
        // only the message it currently shows.
        getLikeView().setOnClickListener {
            onLikeClicked(chatItem.endpoint, chatMessage)
        }
    }
}
