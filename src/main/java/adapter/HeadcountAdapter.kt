/*
 * Renders a RecyclerView list of HeadcountUser rows, each with an avatar, a name, a goal check
 * mark and a "target/goal" progress text. Lists are handed to the ListAdapter base, which diffs
 * them with HeadcountDiffCallback, then onCreateViewHolder inflates a row and onBindViewHolder
 * passes its item to HeadcountViewHolder.bind. The Koin-injected ConfigurationsManager is read
 * once per adapter, and every holder shares that configuration for its success color. Tapping a
 * row opens ProfileScreen only for users whose canReadProfile is true.
 */
package adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.UserItemBinding
import app.util.DrawableUtils
import app.util.formatWithSpaces
import app.util.toColorFilter
import com.evrinex.core.widget.model.HeadcountUser
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.evrinex.core.common.utils.loadResizedImageWithCallback
import com.evrinex.evrinex.core.profile.presentation.ProfileScreen
import com.senegence.android.senedots.R
import image.ImageLoadCallback
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HeadcountAdapter(
    private val goalValue: Float
) : ListAdapter<HeadcountUser, HeadcountAdapter.HeadcountViewHolder>(HeadcountDiffCallback()), KoinComponent {

    val configurationsManager by inject<ConfigurationsManager>()
    /**
     * Read lazily on first access and then kept for the adapter's lifetime, so later configuration
     * changes are not seen here; it may be null, hence the safe calls below.
     */
    val configuration by lazy { configurationsManager.getConfiguration() }

    inner class HeadcountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = UserItemBinding.bind(itemView)
        /**
         * Uses the configured success hex color when every link in the chain is present, else the
         * green_background resource; resolved once per holder.
         */
        val successColor by lazy {
            configuration?.config?.parameters?.colorSuccess?.value?.let {
                Color.parseColor(it)
            } ?: ContextCompat.getColor(itemView.context, R.color.green_background)
        }

        @SuppressLint("SetTextI18n")
        fun bind(headcountUser: HeadcountUser) {
            binding.avatar.let {
                loadResizedImageWithCallback(
                    headcountUser.avatarUrl,
                    it,
                    it.layoutParams.width,
                    it.layoutParams.height,
                    object : ImageLoadCallback {
                        // The border depends on the level only after the image loads: a level
                        // color gives a 2dp border in that color, and a null level color removes
                        // the border.
                        override fun onSuccess() {
                            headcountUser.levelColor?.let { color ->
                                it.borderColor = Color.parseColor(color)
                                it.borderWidth = DrawableUtils.dpToPx(2)
                            } ?: run {
                                it.borderWidth = 0
                            }
                        }
                    }
                )
            }
            binding.fullName.text = headcountUser.fullName ?: "${headcountUser.firstName} ${headcountUser.lastName}"
            binding.checkMark.apply {
                isVisible = headcountUser.goalAchieved
                setColorFilter(successColor.toColorFilter())
            }
            // A null targetValue shows as 0; whole values drop the decimal, so 12.0 shows "12"
            // while 12.5 stays "12.5".
            val target = headcountUser.targetValue?.toFloat() ?: 0f
            val targetFormatted: Number = if (target % 1 == 0f) target.toInt() else target
            // Only a zero goal becomes the Int 0. A nonzero goal stays a Float, which never equals
            // Int 0 under equals, so the check below hides the "/goal" suffix only when the goal
            // is zero.
            val goalFormatted: Number = if (goalValue == 0f) goalValue.toInt() else goalValue
            // The target is drawn in the primary text color, and the appended goal part carries
            // its own span in the secondary color.
            val progressText = SpannableString(targetFormatted.toString()).apply {
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.primary_text_color)),
                    0,
                    length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
            binding.progress.text = progressText
            if (goalFormatted != 0) {
                val goalText = SpannableString("/${(goalFormatted).formatWithSpaces()}").apply {
                    setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.secondary_text_color)),
                        0,
                        length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
                binding.progress.append(goalText)
            }
            // The listener is cleared in the else branch because holders are recycled, and a row
            // once bound to a readable user would otherwise keep that user's click handler.
            if (headcountUser.canReadProfile) {
                binding.root.setOnClickListener {
                    openProfile(headcountUser, it)
                }
            } else {
                binding.root.setOnClickListener(null)
            }
            // The divider is hidden only on the last row, when position + 1 equals the list size.
            binding.divider.isVisible = (bindingAdapterPosition + 1) != currentList.size
        }

        /**
         * Starts ProfileScreen with the user's id under "user_id_extra"; FLAG_ACTIVITY_NEW_TASK
         * allows the start even when itemView.context is not an Activity.
         */
        private fun openProfile(headcountUser: HeadcountUser, clickedView: View) {
            val intent = Intent(itemView.context, ProfileScreen::class.java)
            intent.putExtra("user_id_extra", headcountUser.id)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            itemView.context.startActivity(intent)
        }

    }

    override fun onBindViewHolder(holder: HeadcountViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeadcountViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_headcount_user, parent, false)
        return HeadcountViewHolder(view)
    }
}
