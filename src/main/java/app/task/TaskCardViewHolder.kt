/*
 * Renders one task card and restyles it from the task's status, cooldown, lock state, due date and
 * expanded flag. bind stores the UserTask, fills the cover, title, recurring icon and tags, then
 * bindStatus dispatches to one show* method; each sets footer colors, points and button label, and
 * most then call resetToUnlockedState and updateStatusFooter, so later calls overwrite earlier
 * ones. The methods share mutable fields (userTask, locked, inCooldown, measuredHeight,
 * clickable), so the call order inside each show* method decides what stays on screen. Expanding
 * and collapsing go through animateExpand, which needs measuredHeight from the first layout pass.
 */
package app.task

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evrinex.core.task.refactor.model.UserTask
import com.evrinex.data.tag.manager.TagManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.common.view.ui.ExpandAnimation
import com.senegence.android.senedots.R
import com.squareup.picasso.Picasso
import app.util.animateBackgroundColor
import app.util.animateTextColor
import app.util.applyAlpha
import app.util.colorFilter
import app.util.dp
import app.util.getTimeUntil
import app.util.tint
import app.util.withAlpha
import app.core.formatDateForLocale
import app.core.parseIsoToEpochSeconds
import app.core.showCoolDownTime
import java.util.concurrent.TimeUnit
import app.binding.TaskCardBinding
import org.koin.core.component.inject

/**
 * styles supplies color strings and button labels by key, with resource fallbacks for the colors;
 * itemInCarousel changes how many title lines are shown and whether the program title appears.
 */
class TaskCardViewHolder(
    view: View,
    private val styles: Map<String, String>,
    private val itemInCarousel: Boolean
) : BaseStyledViewHolder(view) {

    /**
     * Set by bind and read by nearly every method, including the layout callback registered in
     * init, so bind must run before any of them.
     */
    private lateinit var userTask: UserTask
    /**
     * Height of animationContainer at its first layout; 0 means not measured yet, and bind then
     * skips animateExpand.
     */
    private var measuredHeight = 0
    /**
     * Click debounce flag, cleared on a tap and restored one second later by onCardClick.
     */
    private var clickable = true

    private val binding = TaskCardBinding.bind(itemView)

    /**
     * Set only by showLocked and cleared only by resetToUnlockedState; applyButtonState,
     * animateSummary, animateExpand and onCardClick all branch on it.
     */
    private var locked = false
    /**
     * Set by updateCooldown and reset by bindStatus on every bind, so a cooldown from an earlier
     * item does not carry over.
     */
    private var inCooldown = false

    private val tagManager: TagManager by lazy { koin.get() }
    private val translationsManager: TranslationsManager by lazy { koin.get() }

    /**
     * Style colors go through Color.parseColor, which throws IllegalArgumentException on first
     * access if the string is not a valid color; a missing key falls back to the resource color.
     */
    private val actionColor by lazy { styles["styles_color_brand_secondary"]?.let { Color.parseColor(it) } ?: ContextCompat.getColor(itemView.context, R.color.brand_secondary) }
    private val errorColor by lazy { styles["styles_color_error"]?.let { Color.parseColor(it) } ?: ContextCompat.getColor(itemView.context, R.color.design_default_color_error) }
    private val noticeColor by lazy { styles["styles_color_notice"]?.let { Color.parseColor(it) } ?: Color.WHITE }
    private val successColor by lazy { styles["styles_color_success"]?.let { Color.parseColor(it) } ?: Color.WHITE }
    private val gray500Color by lazy { ContextCompat.getColor(itemView.context, R.color.n500) }
    private val primaryTextColor by lazy { ContextCompat.getColor(itemView.context, R.color.primary_text_color) }
    private val secondaryTextColor by lazy { ContextCompat.getColor(itemView.context, R.color.secondary_text_color) }
    private val gray100Color by lazy { ContextCompat.getColor(itemView.context, R.color.n100) }
    /**
     * Lazy, so gray900Color being declared further down does not matter; it is resolved when
     * timerColorDim is first read.
     */
    private val successColorDim by lazy { successColor.withAlpha(0.16f) }
    private val timerColorDim by lazy { gray900Color.withAlpha(0.4f) }
    private val kpiColor by lazy { ContextCompat.getColor(itemView.context, R.color.kpi_color) }
    private val gray900Color by lazy { ContextCompat.getColor(itemView.context, R.color.n900) }
    private val white by lazy { ContextCompat.getColor(itemView.context, R.color.white) }

    /**
     * Labels are null when the key is absent from styles, and the button then gets null text.
     */
    private val btnContinueText by lazy { styles["label_btn_continue"] }
    private val btnViewText by lazy { styles["label_btn_view"] }
    private val btnLockedText by lazy { styles["label_btn_locked"] }
    private val expiredText by lazy { styles["label_expired"] }

    /**
     * mutate() gives this holder its own drawable state, so the color filters set later do not
     * affect other views using the same resource.
     */
    private val info by lazy {
        ContextCompat.getDrawable(itemView.context, R.drawable.info_round)?.mutate()
    }

    private val close by lazy {
        ContextCompat.getDrawable(itemView.context, R.drawable.ic_close)?.mutate()
    }

    /**
     * Captures the container height once, applies the current expanded state without animation,
     * then unregisters so later layouts (including those caused by the expand animation) cannot
     * overwrite measuredHeight.
     */
    init {
        binding.animationContainer.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                measuredHeight = binding.animationContainer.height
                animateExpand(0L)
                binding.animationContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Decides between the cooldown look and the normal available look, using the result of
     * showCoolDownTime on the time text.
     */
    private fun updateCooldown() {
        val cooldownUntilMs =
            parseIsoToEpochSeconds(userTask.cooldownUntil) * 1000L

        // A true result is treated as still cooling down.
        if (showCoolDownTime(binding.timeText, cooldownUntilMs)) {
            inCooldown = true
            // resetToUnlockedState runs applyButtonState with gray500Color, so the call after it
            // is the one that stays: a finished task gets gray900 text, otherwise the cooldown
            // branch shows the cooldown time in gray500.
            resetToUnlockedState()
            applyButtonState(gray900Color)
        } else {
            inCooldown = false
            // resetToUnlockedState below calls applyButtonState again with gray500Color, so for
            // finished or continue labels that later color is what remains on the button.
            applyButtonState(actionColor)
            updatePointsView(
                singleStar = true,
                active = false,
                showAllStars = userTask.finished
            )

            resetToUnlockedState()

            if (locked) {
                binding.taskCardCover.applyAlpha(0f)
                tintIcons(gray500Color)
            }
        }
    }

    /**
     * Branches are checked in order and only the first match runs: finished, then locked, then
     * inCooldown, then the default. The inCooldown branch ignores buttonTextColor, and the "start"
     * path sets only the text, leaving the color as it was.
     */
    private fun applyButtonState(
        buttonTextColor: Int
    ) {
        when {
            userTask.finished -> {
                binding.taskTransitionButton.setTextColor(buttonTextColor)
                binding.taskTransitionButton.text = btnViewText
                // Finished tasks never show the timer icon next to the button.
                binding.timeIcon.visibility = View.GONE
            }

            locked -> {
                binding.taskTransitionButton.apply {
                    text = btnLockedText
                    setTextColor(buttonTextColor)
                }
            }

            inCooldown -> {
                binding.taskTransitionButton.apply {
                    val cooldownUntilMs =
                        parseIsoToEpochSeconds(userTask.cooldownUntil) * 1000L
                    // The button itself shows the remaining cooldown instead of a label.
                    showCoolDownTime(this, cooldownUntilMs)
                    setTextColor(gray500Color)
                }
            }

            else -> {
                // The label comes from the actionTitles entry keyed "start"; if several match, the
                // last one wins, and if none match the text is left unchanged.
                if (userTask.workflowTransitions.contains("start")) {
                    userTask.actionTitles.forEach {
                        if (it.key == "start") binding.taskTransitionButton.text = it.value
                    }
                } else {
                    binding.taskTransitionButton.apply {
                        setTextColor(buttonTextColor)
                        text = btnContinueText
                    }
                }
            }
        }
    }

    /**
     * singleStar picks the star layout, active picks the highlighted point icon, and showAllStars
     * lets a completed task show pointsAwarded instead of scores.
     */
    private fun updatePointsView(
        singleStar: Boolean,
        active: Boolean,
        showAllStars: Boolean
    ) {
        // INVISIBLE keeps the container's space in the layout; the early return leaves the star
        // views as they were.
        if (userTask.scores == 0 && userTask.pointsAwarded == 0) {
            binding.taskPointsContainer.visibility = View.INVISIBLE
            return
        } else binding.taskPointsContainer.visibility = View.VISIBLE

        binding.multipleStars.visibility = if (singleStar) View.GONE else View.VISIBLE
        binding.singleStar.visibility = if (singleStar) View.VISIBLE else View.GONE

        if (singleStar) {
            setPointsText(active, showAllStars)
        } else {
            // Multiple-star mode always shows pointsAwarded, e.g. a completed but unfinished task
            // reaches here from showCompleted.
            binding.taskPointsText.text = userTask.pointsAwarded.toString()
        }
    }

    /**
     * A status other than the five handled values matches no branch, so no show* method runs and
     * locked, colors and labels keep whatever an earlier bind set.
     */
    private fun bindStatus(status: String?) {
        inCooldown = false
        when (status) {
            "completed" -> showCompleted()
            "failed" -> showFailed()
            "in_progress" -> showInProgress()
            "available" -> showAvailable()
            null -> showLocked()
        }

        // Only the expanded icon is tinted here; animateExpand re-tints close to gray when the
        // card is locked.
        val drawable = if (userTask.isExpanded) {
            close?.setColorFilter(Color.WHITE.colorFilter)
            close
        } else info

        binding.infoButton.setImageDrawable(drawable)
    }

    /**
     * Undoes what showLocked changes (lock banner, gray icons, hidden cover) and restores the
     * default kpi tint and button state; hideTimeRow shows the countdown when there is a due date
     * and the task is not finished, and hides the row otherwise.
     */
    private fun resetToUnlockedState() {
        locked = false
        binding.featuredRoot.visibility = if (userTask.featured) View.VISIBLE else View.GONE
        binding.lockedRoot.visibility = View.GONE

        binding.activePointIcon.setColorFilter(kpiColor)
        binding.pointIcon.setColorFilter(kpiColor)
        binding.singlePointIcon.setColorFilter(kpiColor)
        binding.taskPointsText.setTextColor(primaryTextColor)
        binding.taskCardCover.applyAlpha(1f)

        hideTimeRow()

        // Callers that want a different button color call applyButtonState again after this.
        applyButtonState(gray500Color)
    }

    /**
     * Summary text and visibility are chosen in onAnimationStart, so they reflect locked and
     * isExpanded as they are when the animation begins, not when it was built.
     */
    private fun animateSummary(animation: ExpandAnimation, duration: Long) {
        animation.duration = duration
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(p0: Animation?) {}

            override fun onAnimationEnd(p0: Animation?) {}

            override fun onAnimationStart(p0: Animation?) {
                val summaryView = binding.taskSummary
                // A locked card with showUnlockingClues shows the clues in place of the summary;
                // the summary stays hidden unless the chosen text is non-blank and the card is
                // expanded.
                if (locked && userTask.showUnlockingClues) {
                    summaryView.text = userTask.unlockingClues
                } else {
                    summaryView.text = userTask.summary
                }

                val hasText = if (locked && userTask.showUnlockingClues)
                    userTask.unlockingClues.isNotBlank()
                else
                    userTask.summary.isNotBlank()

                summaryView.visibility = if (hasText && userTask.isExpanded)
                    View.VISIBLE
                else
                    View.GONE
            }

        })
        binding.animationContainer.startAnimation(animation)
    }

    /**
     * failed and completed replace the time row with the history date; every other status goes
     * back to the countdown logic.
     */
    private fun updateStatusFooter() {
        when (userTask.status) {
            "failed" -> showFailedHistory()
            "completed" -> showCompletedHistory()
            else -> {
                hideTimeRow()
            }
        }
    }

    /**
     * Background and text color are set with zero duration, and the animate flag is false.
     */
    private fun showInProgress() {
        binding.bottomContainer.animateBackgroundColor(
            white,
            white,
            false,
            0
        )
        binding.taskTransitionButton.animateTextColor(
            actionColor,
            false,
            0
        )
        // This label can still be replaced: resetToUnlockedState calls applyButtonState, which
        // shows the "start" action title or the view label when those branches apply.
        binding.taskTransitionButton.text = btnContinueText
        updatePointsView(
            singleStar = true,
            active = false,
            showAllStars = userTask.finished
        )
        resetToUnlockedState()
        // For in_progress this only repeats hideTimeRow, already run inside resetToUnlockedState.
        updateStatusFooter()
        binding.buttonImage.visibility = View.GONE
    }

    private fun showAvailable() {
        binding.buttonImage.visibility = View.GONE
        binding.bottomContainer.animateBackgroundColor(
            white,
            white,
            false,
            0
        )
        binding.taskTransitionButton.animateTextColor(
            actionColor,
            false,
            0
        )
        updatePointsView(
            singleStar = true,
            active = false,
            showAllStars = userTask.finished
        )
        // updateCooldown decides the rest of the available look, including resetToUnlockedState.
        updateCooldown()
        updateStatusFooter()
    }

    private fun showCompleted() {
        binding.bottomContainer.animateBackgroundColor(
            white,
            successColorDim,
            false,
            0
        )
        binding.taskTransitionButton.animateTextColor(
            successColor,
            false,
            0
        )
        // resetToUnlockedState below reapplies the button state with gray500Color, and
        // updateStatusFooter then puts the completed status title on the button when one exists.
        applyButtonState(successColor)

        binding.buttonImage.visibility = View.VISIBLE

        val checked = ContextCompat.getDrawable(
            itemView.context,
            R.drawable.kpi_tasks_active
        )?.mutate()
        checked?.setColorFilter(successColor.colorFilter)
        binding.buttonImage.setImageDrawable(checked)
        resetToUnlockedState()
        updateStatusFooter()

        // Runs after the reset so this star layout stands: a finished task gets one active star
        // with pointsAwarded, an unfinished one gets the multiple-star view with pointsAwarded.
        updatePointsView(
            singleStar = userTask.finished,
            active = userTask.finished,
            showAllStars = userTask.finished
        )

        binding.recurringArrowsImage.visibility = View.GONE
    }

    @SuppressLint("SetTextI18n")
    private fun setDaysLeftText(days: Int) = with(binding.timeText) {
        // The translated text is read back from the view and prefixed with the count, so days = 3
        // gives "3 " followed by that text.
        setTranslatedText(R.string.label_days_left_without_count, days)
        text = "$days ${getText()}"
    }

    /**
     * Besides hiding the row, this shows the countdown when a due date exists and the task is not
     * finished.
     */
    private fun hideTimeRow() {
        if (userTask.dueDate.isNotBlank() && !userTask.finished) {
            updateCountdown(userTask.dueDate)
            // The dot separator is hidden for recurring tasks.
            binding.dotImage.visibility =
                if (userTask.isRecurring) View.GONE else View.VISIBLE
        } else {
            binding.timeRoot.visibility = View.GONE
            binding.timeIcon.visibility = View.GONE
        }
    }

    private fun showFailed() {
        binding.bottomContainer.animateBackgroundColor(
            white,
            gray100Color,
            false,
            0
        )
        binding.taskTransitionButton.animateTextColor(
            primaryTextColor,
            false,
            0
        )

        binding.buttonImage.visibility = View.VISIBLE
        val checked = ContextCompat.getDrawable(
            itemView.context,
            R.drawable.status_unsuccessful
        )?.mutate()
        checked?.setColorFilter(timerColorDim.colorFilter)
        binding.buttonImage.setImageDrawable(checked)
        updatePointsView(
            singleStar = true,
            active = false,
            showAllStars = userTask.finished
        )
        resetToUnlockedState()
        updateStatusFooter()
        // Runs after resetToUnlockedState so the gray tint replaces the kpiColor tint that the
        // reset applied.
        tintIcons(gray500Color)
        binding.recurringArrowsImage.visibility = View.GONE
    }

    private fun setPointsText(active: Boolean, showAllStars: Boolean) {
        val pointDrawable = if (active) {
            ContextCompat.getDrawable(itemView.context, R.drawable.kpi_points_active)?.mutate()
        } else {
            ContextCompat.getDrawable(itemView.context, R.drawable.kpi_points)?.mutate()
        }
        pointDrawable?.setColorFilter(kpiColor.colorFilter)
        binding.singlePointIcon.setImageDrawable(pointDrawable)
        with(binding.taskPointsText) {
            // Example: scores 50 and pointsAwarded 30 show "30" for a completed task with
            // showAllStars, and "50" in every other case.
            text = if (showAllStars && userTask.status == "completed") {
                userTask.pointsAwarded.toString()
            } else {
                userTask.scores.toString()
            }
        }
    }

    /**
     * The tags section appears only when the item has tag ids and the manager has tags loaded; all
     * slots are hidden first so a reused card shows no stale tags.
     */
    private fun bindTags(tags: List<String>) {
        if (tags.isNotEmpty() && tagManager.getTags().isNotEmpty()) {
            binding.tagsRoot.visibility = View.VISIBLE
            binding.tag1.visibility = View.GONE
            binding.tag2.visibility = View.GONE
            binding.tag3.visibility = View.GONE
            binding.moreTag.visibility = View.GONE

            // Index 0 to 2 fill the tagsRoot child at the same index, and any later index only
            // shows moreTag; e.g. five known tags fill three slots plus the more chip. An unknown
            // id is skipped but still uses its index, leaving that slot hidden.
            tags.forEachIndexed { index, tagId ->
                val tag = tagManager.getTags().firstOrNull { it.hydraId == tagId }
                tag ?: return@forEachIndexed

                if (index > 2) {
                    binding.moreTag.visibility = View.VISIBLE
                    binding.moreTag.background
                        .tint(gray100Color, 0)
                } else {
                    (binding.tagsRoot.getChildAt(index) as? TextView)?.let { child ->
                        child.visibility = View.VISIBLE
                        child.background
                            .tint(gray100Color, 0)
                        child.text = tag.title
                    }
                }
            }
        } else {
            binding.tagsRoot.visibility = View.GONE
        }
    }

    /**
     * The image is requested at twice the cover's layout height in width, e.g. a height of 180
     * asks for 360 by 180; a null or blank URL loads the bundled default background instead.
     */
    private fun bindCoverImage(coverUrl: String?) {
        if (!coverUrl.isNullOrBlank()) {
            val height = binding.taskCardCover.layoutParams.height

            loadImage(
                coverUrl,
                binding.taskCardCover,
                height * 2,
                height
            )
        } else {
            Picasso.get()
                .load(R.drawable.task_bg_default)
                .fit()
                .centerCrop()
                .into(binding.taskCardCover)
        }
    }

    private fun bindRecurring(isRecurring: Boolean) {
        val recurringView = binding.recurringArrowsImage
        // Mutated so the tint applies only to this card's drawable.
        recurringView.drawable.mutate()
            .setColorFilter(secondaryTextColor.colorFilter)

        recurringView.visibility =
            if (isRecurring) View.VISIBLE else View.GONE
    }

    private fun bindTitle() {
        // Outside a carousel, or for featured-block items, the program title is shown and the
        // title gets 2 lines; otherwise the title gets 3 lines and no program title.
        if (!itemInCarousel || userTask.isFromFeaturedBlock) {
            binding.taskProgramTitle.visibility = View.VISIBLE
            binding.taskProgramTitle.text = userTask.taskProgram?.title
            binding.taskTitle.maxLines = 2
            binding.taskTitle.text = userTask.title
        } else {
            binding.taskProgramTitle.visibility = View.GONE
            binding.taskTitle.maxLines = 3
            binding.taskTitle.text = userTask.title
        }
    }

    private fun showCompletedHistory() {
        // Only the most recent history record counts, and only if it is a completion
        val historyData =
            userTask.historyRecords.lastOrNull()?.takeIf { it.status == "completed" }
        val completedAt = historyData?.createdAt
        // Prefers the task's status titles and falls back to the item's own list only when task is
        // null; with no "completed" title nothing on the card changes.
        val completedLabel =
            (userTask.task?.statusTitles ?: userTask.statusTitles)
                .firstOrNull { it.key == "completed" }
        completedLabel?.let {
            binding.taskTransitionButton.text = it.value
            binding.timeRoot.visibility = View.VISIBLE
            // Null when the latest history record is not a completion, which clears the date text.
            binding.timeText.text = completedAt?.let {
                formatDateForLocale(parseIsoToEpochSeconds(it), translationsManager.locale)
            }?.toString()
            binding.timeText.setTextColor(primaryTextColor)
        }
    }

    private fun showFailedHistory() {
        // Only the most recent history record counts, and only if it is a failure
        val historyData =
            userTask.historyRecords.lastOrNull()?.takeIf { it.status == "failed" }
        val failedAt = historyData?.createdAt

        // An expired failure always shows the expired label and the failure date; other failures
        // consult only the task's status titles, so with no task or no "failed" title the button
        // and time row are left as they were.
        if (userTask.failReason == "expired") {
            binding.taskTransitionButton.text = expiredText

            binding.timeRoot.visibility = View.VISIBLE
            binding.timeText.text = failedAt?.let {
                formatDateForLocale(
                    parseIsoToEpochSeconds(it).toLong(),
                    translationsManager.locale
                )
            }
                ?.toString()
        } else {
            val failedLabel =
                userTask.task?.statusTitles?.firstOrNull { it.key == "failed" }
            failedLabel?.let {
                binding.taskTransitionButton.text = it.value
                binding.timeRoot.visibility = View.VISIBLE
                binding.timeText.text = failedAt?.let {
                    formatDateForLocale(parseIsoToEpochSeconds(it), translationsManager.locale)
                }?.toString()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setTimeLeftText(timeLeft: String) = with(binding.timeText) {
        setTranslatedText(R.string.label_time_left, -1)
        // The translated text is read back and prefixed with the formatted time, e.g. "05:03:09 "
        // followed by that text.
        text = "$timeLeft ${getText()}"
    }

    /**
     * Expanding builds the animation from (measuredHeight - 5.dp) * 2 and measuredHeight, e.g. 370
     * and 200 for a measured height of 200 and 5.dp of 15; collapsing builds it from
     * measuredHeight and the container's current height.
     */
    private fun animateExpand(duration: Long) {
        val animation: ExpandAnimation
        var backgroundColor1 = 0
        var backgroundColor2 = 0
        var textColor: Int
        (if (locked) gray500Color else Color.WHITE).let { close?.setColorFilter(it.colorFilter) }
        if (userTask.isExpanded) {
            binding.taskTitle.maxLines = 3
            animation = ExpandAnimation(
                binding.animationContainer,
                (measuredHeight - 5.dp) * 2,
                measuredHeight
            )

            // The expanded card hides the time row, status image and recurring arrows; the footer
            // goes from white to actionColor with white text.
            binding.timeRoot.visibility = View.GONE
            binding.buttonImage.visibility = View.GONE
            binding.recurringArrowsImage.visibility = View.GONE
            backgroundColor1 = white
            backgroundColor2 = actionColor
            textColor = Color.WHITE

            binding.infoButton.setImageDrawable(close)

            if (locked.not()) {
                binding.taskTitle.animateTextColor(
                    actionColor,
                    true,
                    duration
                )
            }

            // Reapplies the button so the completed or failed label turns white against the
            // action-colored footer.
            if (userTask.status == "completed" || userTask.status == "failed") {
                applyButtonState(Color.WHITE)
            }
        } else {
            // Inside a carousel the title keeps the 3 lines set when expanding.
            if (!itemInCarousel) {
                binding.taskTitle.maxLines = 2
            }
            animation = ExpandAnimation(
                binding.animationContainer,
                measuredHeight,
                binding.animationContainer.height
            )

            // Restores the time row or history date that the expanded state hid.
            updateStatusFooter()
            binding.taskTitle.animateTextColor(
                primaryTextColor,
                true,
                duration
            )

            binding.infoButton.setImageDrawable(info)
            backgroundColor1 = actionColor
            // The same branch also sets the footer's target background: green tint for completed,
            // gray100 for failed, white otherwise.
            textColor = when (userTask.status) {
                "completed" -> {
                    binding.buttonImage.visibility = View.VISIBLE
                    backgroundColor2 = successColorDim
                    successColor
                }

                "failed" -> {
                    binding.buttonImage.visibility = View.VISIBLE
                    backgroundColor2 = gray100Color
                    primaryTextColor
                }

                else -> {
                    binding.buttonImage.visibility = View.GONE
                    backgroundColor2 = white
                    // Cooling-down or locked cards get gray button text even in the default case.
                    if (!inCooldown && !locked) actionColor else gray500Color
                }
            }

            // Arrows come back only for recurring tasks that are neither completed nor failed.
            binding.recurringArrowsImage.visibility =
                if (userTask.status != "failed" &&
                    userTask.status != "completed" && userTask.isRecurring
                ) View.VISIBLE else View.GONE
        }

        // A locked card always keeps a white footer and gray button text, whatever the branch
        // chose.
        binding.bottomContainer.animateBackgroundColor(
            if (locked) white else backgroundColor1,
            if (locked) white else backgroundColor2, true, duration
        )
        binding.taskTransitionButton.animateTextColor(
            if (locked) gray500Color else textColor, true, duration
        )
        // Started last so onAnimationStart sees the final locked and expanded state.
        animateSummary(animation, duration)
    }

    private fun showLocked() {
        // Set first so applyButtonState below takes the locked branch unless the task is finished;
        // resetToUnlockedState is not called, so the lock banner stays visible.
        locked = true
        binding.featuredRoot.visibility = View.GONE
        binding.lockedRoot.visibility = View.VISIBLE

        updatePointsView(
            singleStar = true,
            active = false,
            showAllStars = userTask.finished
        )
        tintIcons(gray500Color)

        // The cover is hidden by alpha; resetToUnlockedState restores it to 1.
        binding.taskCardCover.applyAlpha(0f)
        updateStatusFooter()
        applyButtonState(gray500Color)
    }

    /**
     * bindStatus runs after the other binders and before animateExpand, which depends on locked
     * and inCooldown. If the container is not yet measured, the init layout callback applies the
     * expanded state later instead.
     */
    fun bind(item: UserTask, onItemClick: () -> Unit) {
        userTask = item
        bindCoverImage(item.coverUrl)
        bindTitle()
        bindRecurring(item.isRecurring)
        bindTags(item.tags)
        bindStatus(item.status)
        if (measuredHeight > 0) animateExpand(0L)

        binding.infoButtonRoot.setOnClickListener {
            // The flag is toggled on the item itself, so the expanded state survives when the item
            // is bound again.
            item.isExpanded = item.isExpanded.not()
            userTask = item
            animateExpand(duration = 150L)
        }
        // Listeners are replaced on every bind, so they always act on the latest item.
        itemView.setOnClickListener { onCardClick(onItemClick) }
    }

    private fun onCardClick(listener: () -> Unit) {
        // Ignore repeated taps for a second after a click
        if (clickable && !locked) {
            // clickable belongs to the holder, so a rebind within the second does not re-enable
            // taps sooner.
            clickable = false
            listener()

            Handler(Looper.getMainLooper())
                .postDelayed({
                    clickable = true
                }, 1000)
        }
    }

    /**
     * Returns without changing any view when getTimeUntil gives null.
     */
    private fun updateCountdown(dueDate: String) {
        val timeUntil = getTimeUntil(
            System.currentTimeMillis(),
            dueDate
        ) ?: return

        // The return inside map leaves updateCountdown entirely if any unit is null, because map
        // is inline.
        val (daysLeft, hoursLeft, minutesLeft, secondsLeft) = timeUntil.run {
            mutableListOf(
                get(TimeUnit.DAYS),
                get(TimeUnit.HOURS),
                get(TimeUnit.MINUTES),
                get(TimeUnit.SECONDS)
            )
        }.map { it ?: return }

        var progressBarColor = Color.WHITE
        // If any unit is negative the time views are not made visible, but the text and icon are
        // still tinted, with white.
        if (daysLeft >= 0 && hoursLeft >= 0 && minutesLeft >= 0 && secondsLeft >= 0) {
            binding.run {
                timeRoot.visibility = View.VISIBLE
                timeIcon.visibility = View.VISIBLE
                timeText.visibility = View.VISIBLE
            }

            when (daysLeft) {
                0L -> {
                    // Example: 5 h 3 min 9 s gives "05:03:09"; with 0 seconds it gives "05:03".
                    val timeLeft = if (secondsLeft > 0)
                        "%02d:%02d:%02d". format(hoursLeft, minutesLeft, secondsLeft)
                    else
                        "%02d:%02d".format(hoursLeft, minutesLeft)

                    setTimeLeftText(timeLeft)
                    progressBarColor = errorColor
                }

                // Color bands: 0 or 1 day use errorColor, 2 to 4 days noticeColor, more days
                // secondaryTextColor.
                1L -> {
                    setDaysLeftText(daysLeft.toInt())
                    progressBarColor = errorColor
                }

                in 2L..4L -> {
                    setDaysLeftText(daysLeft.toInt())
                    progressBarColor = noticeColor
                }

                else -> {
                    setDaysLeftText(daysLeft.toInt())
                    progressBarColor = secondaryTextColor
                }
            }
        }

        // A cooldown overrides any band color.
        if (inCooldown) progressBarColor = secondaryTextColor

        binding.timeText.setTextColor(progressBarColor)
        binding.timeIcon.setImageDrawable(
            ContextCompat.getDrawable(itemView.context, R.drawable.outline_timer_black_24)
                ?.mutate()
                ?.also { drawable ->
                    drawable.setColorFilter(progressBarColor.colorFilter)
                }
        )
    }

    /**
     * Only drawables already set on the icons are tinted, and null drawables are skipped; mutate()
     * keeps the tint off shared drawable state.
     */
    private fun tintIcons(color: Int) {
        binding.singlePointIcon.drawable?.mutate()?.setColorFilter(color.colorFilter)
        binding.singlePointIcon.drawable?.mutate()?.setColorFilter(color.colorFilter)
        binding.activePointIcon.drawable?.mutate()?.setColorFilter(color.colorFilter)
        binding.pointIcon.drawable?.mutate()?.setColorFilter(color.colorFilter)
        binding.taskPointsText.setTextColor(color)
    }

    companion object
}
