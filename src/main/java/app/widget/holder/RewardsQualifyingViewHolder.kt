package app.widget.holder

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import adapter.PrizeAdapter
import app.binding.LevelProgressBinding
import app.util.DrawableUtils.createProgressDrawable
import util.dpToPx
import app.util.formatWithSpaces
import app.util.DrawableUtils.setFillAndStroke as setColorAndStroke
import com.evrinex.core.level.refactor.RewardsDataLevel
import com.evrinex.core.widget.model.Widget
import com.evrinex.data.translate.manager.utils.TranslationsUtil
import com.evrinex.evrinex.core.widget.view.vh.ConfigAwareViewHolder
import com.senegence.android.senedots.R
import decoration.GridSpacingItemDecoration
import kotlin.math.roundToInt

/**
 * ViewHolder for displaying rewards qualifying data in a dashboard widget.
 *
 * This class binds `RewardsDataLevel` and other relevant data to the respective views,
 * using a binding to manage the UI elements directly.
 *
 */
class RewardsQualifyingViewHolder(
    itemView: View,
    val onPrizeClick: (Bundle) -> Unit
) : ConfigAwareViewHolder(itemView) {
    // View binding for accessing UI elements within the level progress layout
    private val binding = LevelProgressBinding.bind(itemView).apply {
        // Setting up a grid item decoration for spacing between grid items
        val spanCount = (prizeList.layoutManager as GridLayoutManager).spanCount
        // Decorations stack, so this is added once when the holder is built rather than on every
        // bind. The list's layout manager must already be a GridLayoutManager, or the cast throws.
        val spacing = dpToPx(8)
        prizeList.addItemDecoration(
            GridSpacingItemDecoration(spanCount, spacing, false)
        )
    }

    // Lazy initialization of secondary color properties from the configuration
    private val colorP100 by lazy { configurationCache?.config?.parameters?.colorSecondaryP100?.value?.let { Color.parseColor(it) } }
    /**
     * Both colors are read once, on first use. Either is null when any part of the configuration
     * path is missing, and the styling that uses it is then skipped. Color.parseColor throws on a
     * malformed value.
     */
    private val colorP600 by lazy { configurationCache?.config?.parameters?.colorSecondaryP600?.value?.let { Color.parseColor(it) } }

    /**
     * Percent of the goal reached: 450 PV toward a goal of 1000 gives 45. A missing goal or PV
     * gives 0, and PV above the goal gives more than 100.
     */
    private fun RewardsDataLevel.calculateAndRoundProgress(): Int {
        val ratio = this.levelGoal?.toFloat()
            ?.let { (this.levelAccumulatedPv?.div(it))?.times(100) }

        return ratio?.roundToInt() ?: 0
    }

    /**
     * Binds the `RewardsDataLevel` to the UI elements, including background color and visibility of views.
     *
     * @param levelData The rewards level data to bind
     */
    private fun bindLevelStyle(levelData: RewardsDataLevel) {
        // Only the current level gets an outline (2 dp); other levels get none.
        val strokeWidth = if (levelData.isCurrentLevel) dpToPx(2) else 0

        // Apply the color with cornerRadius and stroke to the background
        colorP100?.let {
            setColorAndStroke(
                binding.contentContainer.background,
                it,
                strokeWidth
            )
        }
        // Set visibility of the "next goal" view based on whether this is the current level
        binding.nextGoalText.visibility =
            if (levelData.isCurrentLevel) View.VISIBLE else View.GONE
    }

    /**
     * Toggles the visibility between the empty state view and the content container.
     *
     * @param isEmpty Boolean indicating whether the data is empty
     */
    private fun showEmptyState(isEmpty: Boolean) {
        // Exactly one of the content and the empty state is visible at a time.
        binding.contentContainer.visibility = if (isEmpty) View.GONE else View.VISIBLE
        binding.widgetEmptyState.root.visibility = if (isEmpty) View.VISIBLE else View.GONE

        // Set custom messages for the empty state
        binding.widgetEmptyState.emptyTitleText.setTranslatedText(R.string.message_data_is_not_available, -1)
        binding.widgetEmptyState.emptyMessageText.setTranslatedText(R.string.message_please_check_back_later, -1)
    }


    /**
     * Binds the level's text fields, such as title, comment, and text colors.
     *
     * @param levelData The rewards level data to bind
     */
    private fun bindLevelTexts(levelData: RewardsDataLevel) {
        // Setting the level name and comment
        binding.widgetTitleText.text = levelData.levelDescription
        binding.levelTitleText.text = levelData.levelDescription
        binding.levelCommentText.text = levelData.levelComment

        // Show or hide the comment based on its content
        binding.levelCommentText.visibility =
            if (levelData.levelComment.isNullOrBlank()) View.GONE else View.VISIBLE

        // Set text and background colors for the "next goal" section
        colorP600?.let {
            // Without configured colors, the text keeps whatever colors it already has.
            binding.nextGoalText.setTextColor(it)
        }
        colorP100?.let {
            binding.nextGoalText.setBackgroundColor(it)
        }
        binding.nextGoalText.setTranslatedText(R.string.widget_your_next_goal, -1)
    }

    /**
     * Binds the prize list to the RecyclerView, displaying only non-blank prize images.
     *
     * @param levelData The rewards level data to bind
     */
    private fun bindPrizes(levelData: RewardsDataLevel) {
        // Prizes without an image are dropped. If none remain, the grid is hidden.
        val prizeList = levelData.prizes?.filter { !it.prizeImageUrl.isNullOrBlank() }

        if (prizeList.isNullOrEmpty()) {
            binding.prizeList.visibility = View.GONE
        } else {
            // A new adapter is made on each bind so the click handler sends this level, not one
            // from an earlier bind.
            val adapter = PrizeAdapter(
                isSquarePrize = true,
                onItemClick = {
                    val bundle = bundleOf(
                        "selected_prize_extra" to it,
                        "level_extra" to levelData
                    )
                    onPrizeClick(bundle)
                },
            )
            binding.prizeList.visibility = View.VISIBLE
            binding.prizeList.adapter = adapter
            adapter.submitList(prizeList)
        }
    }

    /**
     * The percentage string is built directly, not from a translated resource.
     */
    @SuppressLint("SetTextI18n")
    private fun bindProgress(levelData: RewardsDataLevel, currency: String) {
        val color = if (levelData.isCompletedLevel) {
            successColor
        } else {
            secondaryColor
        }

        binding.levelProgressBar.progressDrawable = createProgressDrawable(color)

        binding.levelProgressBar.apply {
            // Reset first, so the bar still updates when the new value equals the old one and the
            // new drawable is drawn.
            progress = 0
            // A completed level always shows full, whatever its PV ratio.
            progress = if (levelData.isCompletedLevel) 100 else levelData.calculateAndRoundProgress()
            // Reads back the bar's value, which ProgressBar has already clamped to its range, so a
            // 130% ratio shows as the bar's maximum.
            binding.totalLevelProgressCount.text = "${binding.levelProgressBar.progress}%"
            // Rotating flips the fill direction for right-to-left layouts.
            if (TranslationsUtil.isSystemRTL()) {
                binding.levelProgressBar.rotation = 180f
            }
        }

        // A missing goal prints as 0.
        val levelGoal = levelData.levelGoal?.formatWithSpaces() ?: 0
        val goalText = "/$levelGoal"
        val goalSpannable = SpannableString(goalText).apply {
            // Apply color to the whole text
            setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.n500
                    )
                ), // Apply color
                0,
                length,                // Apply to the entire text
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        val accumulatedPv = levelData.levelAccumulatedPv?.formatWithSpaces() ?: 0
        // The text must be set before appending: setting it afterwards would drop the grey "/goal"
        // span. The result is currency, PV, then "/goal" in n500.
        binding.progressText.text = "$currency$accumulatedPv"
        binding.progressText.append(goalSpannable)
    }

    /**
     * Binds the provided widget data to the UI elements.
     *
     * This method takes a `Widget.YANRewardsQualifyingDashboardWidget` object and extracts the rewards level data
     * to bind title, colors, prize list, and progress. If the rewards data is not available, it shows an empty state.
     *
     * @param widget The widget containing the rewards qualifying data to bind
     */
    fun bindWidget(widget: Widget.YANRewardsQualifyingDashboardWidget) {
        // Extract the rewards level from the provided widget
        val rewardsLevel = widget.data.rewardsData?.firstOrNull()?.level

        // Only the level of the first rewards entry is shown. No entries, or a null level, gives
        // the empty state.
        if (rewardsLevel != null) {
            showEmptyState(false)
            bindLevelStyle(rewardsLevel)
            bindLevelTexts(rewardsLevel)
            // A missing currency gives no prefix.
            val currency = widget.data.currency.orEmpty()
            bindProgress(rewardsLevel, currency)
            bindPrizes(rewardsLevel)
        } else {
            showEmptyState(true)
        }
    }
}
