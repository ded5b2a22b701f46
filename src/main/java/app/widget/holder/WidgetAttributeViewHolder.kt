/*
 * Fills one widget attribute row: a title, a "progress/target" value line, a circular indicator,
 * an optional linear progress bar and an icon. The secondary and success colours come from the
 * remote configuration if present, else from app resources. Each is resolved lazily once per
 * holder and reused by the indicator, the bar and the default icon. Inside bind the value text is
 * cleared first, then progress is written, then the target is appended, so the order of those
 * steps matters.
 */
package app.widget.holder

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.WidgetAttributeBinding
import app.util.DrawableUtils
import app.util.formatWithSpaces
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.evrinex.core.widget.model.WidgetAttributeItem
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.utils.TranslationsUtil
import com.evrinex.evrinex.core.common.utils.loadImage
import com.senegence.android.senedots.R

class WidgetAttributeViewHolder(
    itemView: View,
    configurationManager: ConfigurationsManager
) : RecyclerView.ViewHolder(itemView) {

    private val binding: WidgetAttributeBinding = WidgetAttributeBinding.bind(itemView)

    private val secondaryColor by lazy {
        // Any null along the configuration chain falls back to the resource colour; a present
        // value is parsed as a colour string.
        configurationManager.configuration?.config?.parameters?.colorSecondary?.value?.let {
            Color.parseColor(it)
        } ?: ContextCompat.getColor(itemView.context, R.color.brand_secondary)
    }

    private val successColor by lazy {
        configurationManager.configuration?.config?.parameters?.colorSuccess?.value?.let {
            Color.parseColor(it)
        } ?: ContextCompat.getColor(itemView.context, R.color.green_background)
    }

    private val chartIcon: Drawable? by lazy {
        ContextCompat.getDrawable(itemView.context, R.drawable.show_chart)
    }

    fun bind(item: WidgetAttributeItem) {
        val context = itemView.context

        binding.attrName.isVisible = !item.title.isNullOrEmpty()
        binding.attrName.text = item.title
        var targetDataAttributeValue: Number? = item.progressGoal
        // The float value wins when both forms are set.
        var progressValue: Number? = item.progressDataAttributeValueFloat ?: item.progressDataAttributeValueInt
        // A recycled holder may hold the last item's text, and the target below is appended to it.
        binding.valueText.text = ""

        // Progress
        progressValue?.also {
            // Whole floats become Int, e.g. 3.0f becomes 3 and 2.5f stays 2.5. The text is built
            // from the raw value, and the cleaned one is stored back for the indicator and the
            // bar.
            val cleaned = if (it.toFloat() % 1 == 0f) it.toInt() else it.toFloat()
            binding.valueText.text = buildProgressText(it, context)
            progressValue = cleaned
        }


        // Target
        targetDataAttributeValue?.also {
            val cleaned = if (it.toFloat() % 1 == 0f) it.toInt() else it.toFloat()
            val targetText = buildTargetText(it, context)
            if (targetText.isNotBlank()) {
                // Appending keeps the progress span, so progress 3 with target 10 shows "3/10",
                // with "3" in n900 and "/10" in n500. With no progress the text is only "/10".
                binding.valueText.append(targetText)
            }
            targetDataAttributeValue = cleaned
        }

        // Fallback if no progress/target
        if (targetDataAttributeValue == null && progressValue == null) {
            // The raw attribute value is shown only when neither progress nor target is present.
            // In that case the circle is left unchanged.
            binding.valueText.text = item.dataAttributeValue
        } else {
            updateCircleProgress(binding.circleProgress, item.progressGoalAchieved, progressValue?.toFloat() ?: 0f)
        }

        // Progress bar
        val safeTarget = item.progressGoal?.toInt() ?: targetDataAttributeValue?.toInt() ?: 0
        val safeProgress = progressValue?.toInt() ?: 0
        binding.customAttributeProgressBar.isVisible = item.showInProgressStatus
        if (item.showInProgressStatus) {
            updateProgressBar(safeTarget, safeProgress)
        }

        // Background
        binding.attrBackground.background.mutate()

        // Icon: the default icon's tint and padding are undone before an icon is loaded.
        binding.attrIcon.clearColorFilter()
        binding.attrIcon.setPadding(0, 0, 0, 0)
        // An achieved item uses the achieved icon, an unachieved one the normal icon. If the
        // chosen icon is null, the tinted chart icon is shown instead.
        if (item.progressGoalAchieved) {
            if (item.dataAttributeIconAchieved != null) {
                loadImage(
                    item.dataAttributeIconAchieved?.url,
                    binding.attrIcon,
                    binding.attrIcon.layoutParams.width,
                    binding.attrIcon.layoutParams.height
                )
            } else {
                showDefaultIcon()
            }
        } else {
            if (item.dataAttributeIcon != null) {
                loadImage(
                    item.dataAttributeIcon?.url,
                    binding.attrIcon,
                    binding.attrIcon.layoutParams.width,
                    binding.attrIcon.layoutParams.height
                )
            } else {
                showDefaultIcon()
            }
        }
    }

    private fun buildProgressText(progress: Number, context: Context): SpannableString {
        // Zero is written as a plain "0" rather than passed through formatWithSpaces.
        val text = if (progress.toFloat() != 0f) {
            SpannableString(progress.formatWithSpaces())
        } else {
            SpannableString("0")
        }
        text.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.n900)),
            0,
            text.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        return text
    }

    private fun buildTargetText(target: Number, context: Context): SpannableString {
        val targetItem = SpannableString("/" + target.formatWithSpaces())
        targetItem.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.n500)),
            0,
            targetItem.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        return targetItem
    }

    @JvmName("secondaryColorValue") private fun getSecondaryColor(): Int = secondaryColor
    @JvmName("successColorValue") private fun getSuccessColor(): Int = successColor
    @JvmName("chartIconValue") private fun getChartIcon(): Drawable? = chartIcon

    private fun updateCircleProgress(indicator: CircularProgressIndicator, achieved: Boolean, value: Float) {
        // The circle does not scale with the numbers: 100 if achieved, 0 if the value is zero, and
        // a fixed 80 otherwise, e.g. 3 of 10 not achieved shows 80.
        indicator.progress = when {
            achieved -> 100
            value == 0f -> 0
            else -> 80
        }
        // Success colour marks an achieved goal; otherwise the secondary colour is used.
        indicator.setIndicatorColor(if (achieved) getSuccessColor() else getSecondaryColor())
    }

    private fun showDefaultIcon() {
        binding.attrIcon.setImageDrawable(getChartIcon())
        val padding = DrawableUtils.getIconPadding(5)
        binding.attrIcon.setPadding(padding, padding, padding, padding)
        // SRC_ATOP tints only the icon's opaque pixels with the success colour. bind clears this
        // tint and padding before any icon is loaded.
        binding.attrIcon.setColorFilter(getSuccessColor(), PorterDuff.Mode.SRC_ATOP)
    }

    private fun updateProgressBar(maxValue: Int, progressValue: Int) {
        // A new drawable is made on every bind, in the secondary colour.
        val drawable = DrawableUtils.createProgressDrawable(getSecondaryColor())
        binding.customAttributeProgressBar.progressDrawable = drawable
        binding.customAttributeProgressBar.max = maxValue
        // Setting 0 first makes the bar redraw even when the new value equals the one left from
        // the previous item, because ProgressBar skips a set to its current progress.
        binding.customAttributeProgressBar.progress = 0
        binding.customAttributeProgressBar.progress = progressValue
        if (TranslationsUtil.isSystemRTL()) {
            // Rotating by 180 degrees makes the bar fill from the right in right-to-left layouts.
            binding.customAttributeProgressBar.rotation = 180f
        }
    }
}
