/*
 * Binds a consecutive-month widget: the title, an HTML description in a web view, a summary of
 * result over goal, a capped progress bar, a status icon on a tinted background, and a vertical
 * list of attribute progress rows. The achieved flag picks the icon, the tint and the background
 * strength. The result and goal numbers drive the text and the bar.
 */
package app.widget.holder

import android.graphics.PorterDuff
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.AttributeProgressAdapter
import app.binding.ConsecutiveMonthWidgetBinding
import app.util.DrawableUtils
import app.util.formatWithSpaces
import com.evrinex.core.widget.model.Widget
import com.evrinex.data.translate.manager.utils.TranslationsUtil
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.widget.view.vh.ConfigAwareViewHolder
import com.senegence.android.senedots.R

class ConsecutiveMonthWidgetHolder(
    itemView: View,
    private val fullscreenContainer: ViewGroup,
    private val activity: AppCompatActivity
) : ConfigAwareViewHolder(itemView) {
    private val binding = ConsecutiveMonthWidgetBinding.bind(itemView)

    fun bindWidget(widget: Widget.CAConsecutiveMonthWidget) {
        val data = widget.data
        val description = widget.descriptionHtml

        binding.titleView.text = widget.title

        val context = itemView.context
        loadDataToWebViewWithDefaults(
            binding.descriptionWebView,
            binding.webViewContainer,
            description,
            activity,
            fullscreenContainer
        )

        val goal = data.summaryGoal
        val result = data.summaryResult

        // A positive result is formatted and coloured n500 when it meets the goal, otherwise n900.
        // A zero or negative result shows "0" in n500. For example, result 12 with goal 10 shows
        // 12 in n500.
        binding.summaryText.text = if (result > 0) {
            SpannableString(formatWithSpaces(result)).apply {
                val color = if (result >= goal) ContextCompat.getColor(context, R.color.n500) else ContextCompat.getColor(context, R.color.n900)
                setSpan(ForegroundColorSpan(color), 0, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        } else {
            SpannableString("0").apply {
                setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.n500)), 0, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        }

        // Text that follows the result: "/goal" in n500 when the goal is positive, the formatted
        // negative result in n900 when the goal is 0 and the result is negative, and nothing
        // otherwise. For example, result 12 and goal 10 read 12 then /10.
        val goalString = when {
            goal > 0 -> SpannableString("/" + formatWithSpaces(goal)).apply {
                setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.n500)), 0, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
            goal == 0 && result < 0 -> SpannableString(formatWithSpaces(result)).apply {
                setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.n900)), 0, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
            else -> SpannableString("")
        }
        if (!goalString.isBlank()) {
            binding.summaryText.append(goalString)
        }

        // The bar is visible only when both the result and the goal are positive, but its
        // drawable, max and progress are set in every case.
        binding.customAttributeProgressBar.visibility = if (result > 0 && goal > 0) View.VISIBLE else View.GONE
        binding.customAttributeProgressBar.progressDrawable =
            DrawableUtils.createProgressDrawable(secondaryColor)

        binding.customAttributeProgressBar.max = goal
        binding.customAttributeProgressBar.progress = 0
        // Progress is capped at the goal: goal 10 with result 14 gives a full bar at 10. The
        // progress is set to 0 before the capped value.
        binding.customAttributeProgressBar.progress = (if (goal >= result) result else goal)
        if (TranslationsUtil.isSystemRTL()) {
            binding.customAttributeProgressBar.rotation = 180F
        }
        // mutate gives this background its own state, so the alpha and stroke set below do not
        // spread to other drawables loaded from the same resource.
        binding.progressBackground.background.mutate()
        // Clears any tint left by an earlier bind on this recycled view, so a loaded remote icon
        // shows in its own colours.
        binding.attrIcon.clearColorFilter()

        // When achieved, the icon is summaryIconAchieved, or the chart fallback tinted
        // successColor, on a fully opaque background with a 2 dp stroke in successColor. Otherwise
        // it is summaryIcon, or the fallback tinted secondaryColor, on a background at alpha 33 of
        // 255.
        if (data.summaryAchieved) {
            data.summaryIconAchieved?.let {
                loadImage(
                    it.url,
                    binding.attrIcon,
                    binding.attrIcon.layoutParams.width,
                    binding.attrIcon.layoutParams.height
                )
            } ?: run {
                binding.attrIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.show_chart))
                binding.attrIcon.setColorFilter(successColor, PorterDuff.Mode.SRC_ATOP)
            }
            binding.progressBackground.background.alpha = 255
            DrawableUtils.applyStroke(
                binding.progressBackground.background,
                successColor,
                strokeValue = DrawableUtils.dpToPx(2)
            )
        } else {
            data.summaryIcon?.let {
                loadImage(
                    it.url,
                    binding.attrIcon,
                    binding.attrIcon.layoutParams.width,
                    binding.attrIcon.layoutParams.height
                )
            } ?: run {
                binding.attrIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.show_chart))
                binding.attrIcon.setColorFilter(secondaryColor, PorterDuff.Mode.SRC_ATOP)
            }
            binding.progressBackground.background.alpha = 33
            DrawableUtils.applyStroke(
                binding.progressBackground.background,
                secondaryColor,
                strokeValue = DrawableUtils.dpToPx(2)
            )
        }

        // A new layout manager and adapter are made on every bind, so the rows always come from
        // this widget's attributeItems.
        val linearLayoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
        binding.attributeList.layoutManager = linearLayoutManager

        val adapter = AttributeProgressAdapter(configurationsManager)
        adapter.submitList(data.attributeItems)
        binding.attributeList.adapter = adapter
    }
}
