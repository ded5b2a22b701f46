/*
 * Default formatting helpers for goal and progress views: the price methods return colored
 * SpannableStrings and applyProgress fills a ProgressBar, while the build and update methods only
 * forward to them.
 */
package com.evrinex.evrinex.core.widget.view.vh

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.evrinex.data.translate.manager.utils.TranslationsUtil
import com.senegence.android.senedots.R
import app.util.formatWithSpaces
import extensions.progressDrawable

interface PriceAndProgressFormatter {
    /**
     * The limit is not used; the whole formatted value gets the dark n900 color.
     */
    fun formatPrice(context: Context, value: Float, limit: Float): SpannableString {
        return SpannableString(value.formatWithSpaces()).apply {
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.n900)),
                0,
                length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
    }

    fun formatPriceWithUnit(context: Context, value: Float, limit: Float): SpannableString {
        // A positive limit gives "/" plus the limit in grey n500, so limit 200 becomes "/"
        // followed by 200 as formatWithSpaces renders it. A zero limit with a negative value shows
        // the value in n900. Anything else, such as limit 0 with value 5 or a negative limit, is
        // empty.
        return when {
            limit > 0 -> SpannableString("/${limit.formatWithSpaces()}").apply {
                setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.n500
                        )
                    ),
                    0,
                    length,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }

            limit == 0f && value < 0 -> SpannableString(value.formatWithSpaces()).apply {
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.n900)),
                    0,
                    length,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }

            else -> SpannableString("")
        }
    }

    fun applyProgress(
        progressBar: ProgressBar,
        progressValue: Float,
        progressMax: Float,
        drawableId: Int
    ) {
        progressBar.progressDrawable = drawableId.progressDrawable()
        progressBar.max = progressMax.toInt()
        progressBar.progress = 0

        // Progress is capped at the max and both are truncated to Int: value 150 with max 100
        // shows 100, value 40.9 with max 100 shows 40.
        if (progressMax >= progressValue) {
            progressBar.progress = progressValue.toInt()
        } else {
            progressBar.progress = progressMax.toInt()
        }

        // Under a right-to-left system layout the bar is turned 180 degrees so it fills from the
        // right.
        if (TranslationsUtil.isSystemRTL()) {
            progressBar.rotation = 180f
        }
    }

    fun buildGoalText(context: Context, result: Float, goal: Float) = formatPrice(context, result, goal)

    fun buildResultText(context: Context, result: Float, goal: Float) = formatPriceWithUnit(context, result, goal)

    fun updateProgressBar(bar: ProgressBar, result: Float, goal: Float, progressColor: Int) =
        applyProgress(bar, result, goal, progressColor)
}
