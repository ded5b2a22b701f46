package com.evrinex.evrinex.core.common.customs.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.StringRes

/**
 * Text button of a bottom sheet: a frame around one translated label, so taps anywhere on the
 * frame count.
 */
class TranslatableTextButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val label = TranslatableCompatTextView(context, null).also {
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /**
     * Shows the translation of the string resource, pluralized for quantity; -1 means no
     * pluralization.
     */
    fun setTextResource(@StringRes resId: Int, quantity: Int) = label.setTranslatedText(resId, quantity)

    fun setTextColor(@ColorInt color: Int) = label.setTextColor(color)
}
