/*
 * Renders a consecutive-month goal widget in a list row. It has a summary block for the overall
 * streak, a block for the current calendar month and an optional month history list that can be
 * expanded. bindWidget fills both blocks through the same text, bar, ring and icon helpers. It
 * picks the current month's entry by formatting today as year-month and matching that string
 * against each item's date, then wires the history header. The header toggle relies on
 * historyExpanded holding the state the next click should apply, and setHistoryExpanded flips that
 * field after every call.
 */
package app.widget.holder

import adapter.CircleAttributeAdapter
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ConsecutiveMonthWidgetBinding
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.evrinex.core.widget.model.Widget
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.widget.view.vh.ConfigAwareViewHolder
import com.evrinex.evrinex.core.widget.view.vh.PriceAndProgressFormatter
import com.senegence.android.senedots.R
import de.hdodenhof.circleimageview.CircleImageView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Takes the activity and the full-screen container only to pass them to the description web view
 * loader.
 */
class ConsecutiveMonthViewHolder(
    itemView: View,
    private val fullscreenContainer: ViewGroup,
    private val activity: AppCompatActivity
) : ConfigAwareViewHolder(itemView), PriceAndProgressFormatter {

    // State applied on the next header click.
    private var historyExpanded = false
    private val binding = ConsecutiveMonthWidgetBinding.bind(itemView)

    /**
     * Resolved on first access rather than at construction, and shown as the header label while
     * the history is collapsed.
     */
    private val showResultsText by lazy {
        translationsManager.getTranslationValueByKey(R.string.widget_show_monthly_results)
    }

    /**
     * Header label while the history is expanded.
     */
    private val hideResultsText by lazy {
        translationsManager.getTranslationValueByKey(R.string.widget_hide_monthly_results)
    }

    /**
     * One adapter per holder; each bind that shows history reattaches it and submits the current
     * month items to it.
     */
    private val participantsAdapter = CircleAttributeAdapter()

    /**
     * Passes the stored next state instead of negating it here. After bind calls
     * setHistoryExpanded(false), the field is true, so the first click expands the list and sets
     * the field back to false for the following click to collapse it.
     */
    private val onToggleClick: (View) -> Unit = {
        setHistoryExpanded(historyExpanded)
    }

    /**
     * Applies one state to arrow, list and label together. Expanded means a 180 degree arrow, a
     * fading-in list and the hide label; collapsed means 0 degrees, a fading-out list and the show
     * label.
     */
    private fun setHistoryExpanded(expanded: Boolean) {
        with(binding) {
            toggleResultsArrow.animate()
                .rotation(if (expanded) 180f else 0f)
                .start()
            animateParticipantsVisibility(expanded)
            toggleResultsText.text = if (expanded) hideResultsText else showResultsText
        }
        // Stores the opposite state so the next header click reverses this call.
        historyExpanded = !expanded
    }

    private fun animateParticipantsVisibility(visible: Boolean) {
        with(binding) {
            // The list is made visible at zero alpha before fading in, so it never appears at full
            // opacity first.
            if (visible) {
                participantsList.isVisible = true
                participantsList.alpha = 0f
                // A ViewPropertyAnimator keeps its listener between animations, so clearing it
                // stops an earlier fade-out's end callback from hiding the list again after this
                // fade-in.
                participantsList
                    .animate()
                    .alpha(1f)
                    .setListener(null)
            } else {
                // Visibility is dropped only once the fade ends, so the list stays laid out while
                // it fades.
                participantsList
                    .animate()
                    .alpha(0f)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)

                            participantsList.isVisible = false
                        }
                    })
            }
        }
    }

    private fun updateProgressIndicator(
        indicator: CircularProgressIndicator,
        achieved: Boolean,
        result: Float
    ) {
        // Ring fill does not scale with the result. Achieved gives 100; not achieved gives 0 for a
        // zero result and 80 for any other result, so result 3 of goal 5 shows 80.
        indicator.setProgress(
            if (achieved) {
                100
            } else {
                if (result == 0f) 0 else 80
            }
        )
        // Only achievement picks the ring colour; the amount of progress has no effect on it.
        indicator.setIndicatorColor(
            if (achieved) {
                successColor
            } else {
                secondaryColor
            }
        )
    }

    private fun updateIcon(
        icon: ImageView,
        circularIcon: CircleImageView,
        url: String?,
        achieved: Boolean
    ) {
        // Exactly one of the two image views shows. A non-empty URL loads into the circular image
        // at its layout size; a null or empty URL shows the static icon tinted by achievement.
        circularIcon.isVisible = !url.isNullOrEmpty()
        icon.isVisible = url.isNullOrEmpty()
        if (url.isNullOrEmpty()) {
            icon.setColorFilter(
                if (achieved) {
                    successColor
                } else {
                    secondaryColor
                }
            )
        } else {
            loadImage(url, circularIcon, circularIcon.layoutParams.width, circularIcon.layoutParams.height)
        }
    }

    /**
     * Every call rebuilds both blocks. The summary block reads the summary fields of data, and the
     * month block reads the attribute item dated this month.
     */
    fun bindWidget(widget: Widget.CAConsecutiveMonthCircleWidget) {
        val data = widget.data
        val descriptionHtml = widget.descriptionHtml
        with(itemView.context) {
            binding.title.text = widget.title
            binding.descriptionWebView.loadDataToWebViewWithDefaults(
                binding.descriptionView, descriptionHtml, activity, fullscreenContainer
            )

            // A missing goal or result counts as zero for the text, bar and ring alike.
            val summaryGoal = data.summaryGoal ?: 0f
            val summaryResult = data.summaryResult ?: 0f
            binding.monthAchievedTitle.setTranslatedText(R.string.widget_consecutive_months_achieved, -1)
            binding.monthAchievedValue.text = buildGoalText(
                context = this,
                result = summaryResult,
                goal = summaryGoal
            )
            val resultText = buildResultText(
                context = this,
                result = summaryResult,
                goal = summaryGoal
            )
            // The result text is appended after the goal text only when it is not blank, so a
            // blank result leaves the goal text as it is.
            if (resultText.isNotBlank()) {
                binding.monthAchievedValue.append(resultText)
            }
            updateProgressBar(
                bar = binding.monthAchievedProgressBar,
                result = summaryResult,
                goal = summaryGoal,
                progressColor = secondaryColor
            )
            // summaryAchieved chooses between the achieved and the normal icon URL. A missing icon
            // object gives a null URL and therefore the tinted fallback icon.
            updateIcon(
                icon = binding.monthAchievedIcon,
                circularIcon = binding.circularIcon,
                url = if (data.summaryAchieved) {
                    data.summaryIconAchieved?.url
                } else {
                    data.summaryIcon?.url
                },
                achieved = data.summaryAchieved
            )
            updateProgressIndicator(
                indicator = binding.monthAchievedCircleProgress,
                achieved = data.summaryAchieved,
                result = summaryResult
            )
            // Both formats use the translation locale, so the month name follows the app language.
            val locale = Locale(translationsManager.locale)
            val dateFormat = SimpleDateFormat("yyyy-MM", locale)
            val monthFormat = SimpleDateFormat("MMM", locale)
            // Reads the device clock in the default time zone each bind.
            val currentDate = Calendar.getInstance().time
            val currentDateString = dateFormat.format(currentDate)
            // Upper-casing with the same locale keeps locale-specific casing rules consistent with
            // the formatted name.
            val monthString = monthFormat.format(currentDate).uppercase(locale)
            // The first item with a matching date wins. With no match or a null list, the month
            // block shows not achieved with zero goal and result.
            val currentMonthAttribute =
                data.attributeItems?.firstOrNull { it.date == currentDateString }
            val progressAchievedOnCurrentMonth = currentMonthAttribute?.progressGoalAchieved ?: false
            val currentMonthGoal = currentMonthAttribute?.progressGoal ?: 0f
            val currentMonthResult = currentMonthAttribute?.dataAttributeValue ?: 0f
            binding.monthResultTitle.setTranslatedText(R.string.widget_current_month_result, -1)
            binding.monthResultValue.text = buildGoalText(
                context = this,
                result = currentMonthResult,
                goal = currentMonthGoal
            )
            val currentMonthResultText = buildResultText(
                context = this,
                result = currentMonthResult,
                goal = currentMonthGoal
            )
            if (currentMonthResultText.isNotBlank()) {
                binding.monthResultValue.append(currentMonthResultText)
            }
            updateProgressBar(
                bar = binding.monthResultProgressBar,
                result = currentMonthResult,
                goal = currentMonthGoal,
                progressColor = secondaryColor
            )
            updateProgressIndicator(
                indicator = binding.monthResultCircleProgress,
                achieved = progressAchievedOnCurrentMonth,
                result = currentMonthResult
            )
            // The month name is coloured by the current month's achievement, not the summary's.
            binding.currentMonthName.text = monthString
            binding.currentMonthName.setTextColor(
                if (progressAchievedOnCurrentMonth) successColor else secondaryColor
            )
            binding.toggleResultsText.setTextColor(secondaryColor)
            binding.toggleResultsArrow.setColorFilter(secondaryColor)
            if (data.showMonthsHistory) {
                binding.toggleResultsText.text = hideResultsText
                binding.toggleResultsArrow.rotation = 180f
            } else {
                binding.toggleResultsText.text = showResultsText
            }
            // The listener reads the holder's field, not the widget data, so the toggle state
            // outlives the data passed in.
            binding.participantsHeader.setOnClickListener(onToggleClick)
            // Collapses the list with the fade-out animation and arms the next click to expand it;
            // the layout manager and adapter are reassigned on each bind.
            if (data.showMonthsHistory) {
                setHistoryExpanded(false)
                binding.participantsHeader.isVisible = true
                binding.participantsList.layoutManager = LinearLayoutManager(itemView.context)
                binding.participantsList.adapter = participantsAdapter
                participantsAdapter.submitList(data.attributeItems)
            } else {
                // Header and list are hidden directly without animation, so a holder reused from a
                // widget with history shows none of it.
                binding.participantsHeader.isVisible = false
                binding.participantsList.isVisible = false
            }
        }
    }
}
