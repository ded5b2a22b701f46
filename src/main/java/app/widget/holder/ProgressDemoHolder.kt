/*
 * Shows a single progress attribute: a title, an HTML description, a value/goal text, a progress
 * bar and an icon whose look depends on whether the goal is achieved. bindWidget reads the goal
 * and the value, taking the float fields before the int ones, and turns whole numbers into Int for
 * display. It then builds the colored text, sizes the bar and styles the icon. Colors, filters and
 * alphas are assigned again on each bind because the holder can be reused for another widget.
 */
package app.widget.holder

import android.graphics.PorterDuff
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.binding.AttributeBinding
import app.util.DrawableUtils
import app.util.formatWithSpaces
import com.evrinex.core.widget.model.Widget
import com.evrinex.data.translate.manager.utils.TranslationsUtil
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.widget.view.vh.ConfigAwareViewHolder
import com.senegence.android.senedots.R

class ProgressDemoHolder(
    itemView: View,
    private val fullscreenContainer: ViewGroup,
    private val activity: AppCompatActivity
) : ConfigAwareViewHolder(itemView) {

    private val binding = AttributeBinding.bind(itemView)

    fun bindWidget(widget: Widget.CAProgressDemoWidget) {
        val data = widget.data
        val descriptionHtml = widget.descriptionHtml
        val context = itemView.context
        with(binding) {
            titleText.text = data.title
            descriptionWebView.loadDataToWebViewWithDefaults(
                descriptionContainer,
                descriptionHtml,
                activity,
                fullscreenContainer
            )
            val title = data.title
            // The attribute label is hidden when the title is empty.
            attrName.isVisible = title.isNotEmpty()
            attrName.text = title

            // The float field takes precedence, and the int field is used when the float one is
            // null.
            var goal: Number = data.targetDataAttributeValueFloat
                ?: data.targetDataAttributeValueInt

            var value: Number = data.progressDataAttributeValueFloat
                ?: data.progressDataAttributeValueInt

            // Whole numbers are stored as Int so they print without decimals: 250.0 becomes 250,
            // while 2.5 stays a Float.
            goal = if (goal.toFloat() % 1f == 0f) {
                goal.toInt()
            } else {
                goal.toFloat()
            }

            value = if (value.toFloat() % 1f == 0f) {
                value.toInt()
            } else {
                value.toFloat()
            }

            val valueSpanned: SpannableString
            // A positive value shows in n500 once it reaches the goal and in n900 below it. A zero
            // or negative value shows as a plain "0" in n500.
            if (value.toFloat() > 0) {
                valueSpanned = SpannableString(formatWithSpaces(value))
                val valueColor = if (value.toFloat() >= goal.toFloat()) {
                    R.color.n500
                } else {
                    R.color.n900
                }
                valueSpanned.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, valueColor)),
                    0,
                    valueSpanned.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            } else {
                valueSpanned = SpannableString("0")
                valueSpanned.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.n500)),
                    0,
                    valueSpanned.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            progressValue.text = valueSpanned

            val goalSpanned: SpannableString
            // The "/goal" suffix appears only when both the value and the goal are positive.
            if (value.toFloat() > 0 && goal.toFloat() > 0) {
                goalSpanned = SpannableString("/" + formatWithSpaces(goal))
                goalSpanned.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.n500)),
                    0,
                    goalSpanned.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            } else if (goal.toInt() == 0 && value.toInt() < 0){
                goalSpanned = SpannableString(formatWithSpaces(value))
                goalSpanned.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.n900)),
                    0,
                    goalSpanned.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            } else {
                goalSpanned = SpannableString("")
            }

            // An empty suffix is skipped, so nothing is appended.
            if (goalSpanned.isNotBlank()) binding.progressValue.append(goalSpanned)


            // The bar shows under the same condition as the suffix, but its drawable, max and
            // progress are still set while it is hidden.
            customAttributeProgressBar.isVisible = value.toFloat() > 0 && goal.toFloat() > 0
            customAttributeProgressBar.progressDrawable =
                DrawableUtils.createProgressDrawable(secondaryColor)
            customAttributeProgressBar.max = goal.toInt()
            customAttributeProgressBar.progress = 0
            // The fill is capped at the goal: with goal 50, a value of 80 gives 50 and a value of
            // 30 gives 30.
            if(goal.toInt() >= value.toInt()){
                customAttributeProgressBar.progress = value.toInt()
            } else {
                customAttributeProgressBar.progress = goal.toInt()
            }
            if (TranslationsUtil.isSystemRTL()) {
                customAttributeProgressBar.rotation = 180f
            }
            attrIconContainer.background.mutate()
            // Clears any tint left from an earlier bind so a loaded image shows in its own colors.
            attrIcon.clearColorFilter()
            if (data.progressGoalAchieved) {
                if (data.dataAttributeIconAchieved != null) {
                    loadImage(data.dataAttributeIconAchieved?.url, attrIcon, attrIcon.layoutParams.width, attrIcon.layoutParams.height)
                } else {
                    attrIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.show_chart))
                    attrIcon.setColorFilter(successColor, PorterDuff.Mode.SRC_ATOP)
                }
                // The background is fully opaque when the goal is achieved and 33 of 255
                // otherwise, with the border in the matching color.
                attrIconContainer.background.alpha = 255
                DrawableUtils.applyBorderTint(attrIconContainer.background, successColor, DrawableUtils.dpToPx(2))
            } else {
                if (data.dataAttributeIcon != null) {
                    loadImage(data.dataAttributeIcon?.url, attrIcon, attrIcon.layoutParams.width, attrIcon.layoutParams.height)
                } else {
                    attrIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.show_chart))
                    attrIcon.setColorFilter(secondaryColor, PorterDuff.Mode.SRC_ATOP)
                }
                attrIconContainer.background.alpha = 33
                DrawableUtils.applyBorderTint(attrIconContainer.background, secondaryColor, DrawableUtils.dpToPx(2))
            }
        }
    }

}
