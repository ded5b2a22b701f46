package app.chat.ui

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.ConversationItemBinding
import app.core.formatDateForLocale
import app.core.parseIsoToEpochSeconds
import app.image.ImageLoadCallback
import app.util.DrawableUtils
import com.evrinex.core.chat.model.Conversation
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.data.user.manager.UserDataManager
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.common.utils.loadResizedImageWithCallback
import com.senegence.android.senedots.R
import com.squareup.picasso.Picasso
import org.jsoup.Jsoup
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Binds one conversation row. More than two participants renders a group row with tiled avatars;
 * otherwise the row shows the other participant.
 */
class ConversationViewHolder(
    itemView: View,
    private val onConversationClicked: (id: Int) -> Unit,
) : RecyclerView.ViewHolder(itemView),
    KoinComponent {

    private val configurationsManager: ConfigurationsManager by inject()
    /**
     * Lazy values are read on the first bind and then kept for the life of this holder, including
     * when it is recycled.
     */
    private val configuration by lazy { configurationsManager.configuration }

    private val translationsManager: TranslationsManager by inject()
    private val locale by lazy { translationsManager.getLocale() }

    private val userDataManager: UserDataManager by inject()
    private val currentUserId by lazy { userDataManager.currentUser?.id }
    private val binding = ConversationItemBinding.bind(itemView)

    // Secondary color from the remote configuration, falling back to the bundled brand color
    val groupColor by lazy {
        // The fallback applies only when the configured value is null; a malformed color string
        // makes Color.parseColor throw.
        configuration?.config?.parameters?.colorSecondary?.value?.let { Color.parseColor(it) }
            ?: ContextCompat.getColor(itemView.context, R.color.brand_secondary)
    }

    fun bindConversation(conversation: Conversation) {
        val participants = conversation.participants
        val message = conversation.lastMessage

        binding.avatar.visibility = if (participants.size > 2) View.GONE else View.VISIBLE
        binding.groupAvatarHolder.visibility = if (participants.size > 2) View.VISIBLE else View.GONE

        if (participants.size > 2) {
            binding.name.setText(R.string.label_groups)

            // Index 0 to 3 maps to the four tiles; participants after the fourth get no tile.
            participants.forEachIndexed { index, participant ->
                val targetView = when (index) {
                    0 -> binding.avatarTopLeft
                    1 -> binding.avatarTopRight
                    2 -> binding.avatarBottomLeft
                    3 -> binding.avatarBottomRight
                    else -> return@forEachIndexed
                }
                loadImage(
                    participant.avatar,
                    targetView,
                    targetView.layoutParams.width,
                    targetView.layoutParams.height
                )
            }
        } else {
            // The other participant is the first whose id differs from the current user. If there
            // is none, bind returns here and nothing below is set.
            participants.firstOrNull { it.id != currentUserId }?.apply {
                binding.name.text = fullName
                binding.avatar.setBorderWidth(0)
                loadResizedImageWithCallback(
                    avatar,
                    binding.avatar,
                    binding.avatar.layoutParams.width,
                    binding.avatar.layoutParams.height,
                    object : ImageLoadCallback {
                        override fun onSuccess() {
                            // The level border is drawn only after the avatar loads and only if
                            // the participant has a level.
                            level?.let {
                                binding.avatar.setBorderColor(Color.parseColor(it.color))
                                binding.avatar.setBorderWidth(DrawableUtils.dpToPx(2))
                            }
                        }
                    }
                )
            } ?: return
        }


        // Jsoup keeps only the text of an HTML body; a null body becomes an empty string.
        binding.lastMessageText.text = Jsoup.parse(message?.messageBody.orEmpty()).text()
        binding.timeStamp.text =
            message?.createdAt?.let { it.parseIsoToEpochSeconds().formatDateForLocale(locale) } ?: ""

        Picasso.get()
            .load(if (message?.sender?.id == currentUserId) R.drawable.message_out_s else R.drawable.message_in_s)
            .into(binding.messageIcon)

        // The unread marker shows only for a count above zero.
        binding.messageReadMarkIcon.isVisible = conversation.unreadMessagesCount > 0
        DrawableUtils.setTint(binding.messageReadMarkIcon.background, groupColor, 0)

        binding.rootView.setOnClickListener {
            onConversationClicked(conversation.id)
        }
    }
}
