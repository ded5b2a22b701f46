/*
 * Shows LeaderboardData rows with an avatar, a name and total points, and highlights the row of
 * the signed-in user. Each holder lazily resolves its colors, the configuration and the current
 * user through the Koin-injected managers the first time bind needs them. On every bind both
 * border drawables are tinted, and the container then takes one of them depending on whether the
 * row's user id equals the current user's id. Rows open ProfileScreen on tap only when the adapter
 * was built with isUserClicked set, and submitted lists are diffed by LeaderboardDiffCallback.
 */
package adapter

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.LeaderboardItemBinding
import app.util.DrawableUtils
import com.evrinex.core.widget.model.LeaderboardData
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.profile.refactor.CurrentProfileManager
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.profile.presentation.ProfileScreen
import com.senegence.android.senedots.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * RecyclerView adapter for displaying a single user's stats in the leaderboard list.
 */
class LeaderboardAdapter2(
    val isUserClicked: Boolean
) : ListAdapter<LeaderboardData, LeaderboardAdapter2.LeaderboardViewHolder>(
    LeaderboardDiffCallback()
),
    KoinComponent {

    /**
     * Both managers are injected on first access, and each holder reads through them only inside
     * its own lazy properties.
     */
    private val configurationsManager by inject<ConfigurationsManager>()
    private val currentProfileManager by inject<CurrentProfileManager>()

    inner class LeaderboardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = LeaderboardItemBinding.bind(itemView)

        // Colors
        private val backgroundColor by lazy {
            ContextCompat.getColor(itemView.context, R.color.background_color)
        }
        // Uses the configured secondary hex color when present, else the brand_secondary resource.
        // It reads configuration, which is declared below; this is fine because both are lazy and
        // resolve on use.
        val secondaryColor by lazy {
            configuration?.config?.parameters?.colorSecondary?.value?.let {
                Color.parseColor(it)
            } ?: ContextCompat.getColor(itemView.context, R.color.brand_secondary)
        }
        private val kpiColor by lazy {
            ContextCompat.getColor(itemView.context, R.color.kpi_color)
        }

        // Fetched once per holder rather than once per adapter.
        val configuration by lazy { configurationsManager.getConfiguration() }
        // Cached on the first bind of each holder; when it is null, the highlight step below is
        // skipped entirely.
        val currentUser by lazy { currentProfileManager.currentUser }

        // Tinted with the secondary color at 16% alpha and used as the current user's row
        // background.
        private val roundedBorderDrawable by lazy {
            ContextCompat.getDrawable(
                itemView.context, R.drawable.rounded_border_fields
            )
        }
        // Loaded from the same resource as roundedBorderDrawable, but tinted with the plain
        // background color for every other row.
        private val highlightBorderDrawable by lazy {
            ContextCompat.getDrawable(
                itemView.context, R.drawable.rounded_border_fields
            )
        }

        // Both drawables are re-tinted on each bind, although their colors never change after the
        // first call.
        fun bind(leaderboardData: LeaderboardData) {
            // Set icons
            binding.rankIcon.setColorFilter(kpiColor)

            // Configure borders and backgrounds
            DrawableUtils.applyColor(
                roundedBorderDrawable,
                DrawableUtils.withAlpha(secondaryColor, 0.16f),
                0
            )
            DrawableUtils.applyColor(
                highlightBorderDrawable, backgroundColor, 0
            )

            // Load avatar
            loadImage(
                leaderboardData.user?.avatar,
                binding.userAvatar,
                binding.userAvatar.layoutParams.width,
                binding.userAvatar.layoutParams.height
            )

            // Populate texts
            binding.fullName.text = leaderboardData.user?.fullName
            // Shown as given, with no number formatting here.
            binding.totalPoints.text = leaderboardData.totalPoints

            // Highlight current user's row
            currentUser?.let { user ->
                val isUser = user.id == leaderboardData.user?.id
                // The current user's row hides its divider and gets the tinted border, while other
                // rows show the divider with the background-colored border.
                binding.divider.isVisible = !isUser
                binding.container.background = if (isUser) {
                    roundedBorderDrawable
                } else {
                    highlightBorderDrawable
                }
            }

            // Click handling
            if (isUserClicked) {
                // No else branch is needed because isUserClicked is fixed for the whole adapter,
                // so a recycled holder never carries a listener it shouldn't have.
                binding.container.setOnClickListener {
                    openProfile(leaderboardData, it)
                }
            }
        }

        // The id extra may be null when the row has no user. Without FLAG_ACTIVITY_NEW_TASK, this
        // start relies on itemView.context being an Activity.
        private fun openProfile(leaderboardData: LeaderboardData, clickedView: View) {
            val userId = leaderboardData.user?.id
            val intent = Intent(itemView.context, ProfileScreen::class.java).apply {
                putExtra("user_id_extra", userId)
            }
            itemView.context.startActivity(intent)
        }
    }

    override fun onBindViewHolder(holder: LeaderboardViewHolder, position: Int) {
        // getItem reads the list most recently applied by the ListAdapter differ.
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeaderboardViewHolder {
        // The row layout is inflated with attachToRoot false, since RecyclerView attaches it.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_widget_leaderboard, parent, false)
        return LeaderboardViewHolder(view)
    }
}
