package com.evrinex.evrinex.core.faq.presentation

import androidx.annotation.StringRes
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView

/**
 * Shows the translation of the string resource, pluralized for quantity; -1 means no
 * pluralization.
 */
internal fun TranslatableCompatTextView.setTextRes(@StringRes resId: Int, quantity: Int) =
    setTranslatedText(resId, quantity)

/**
 * Sets the translated label of a text button; quantity as in setTextRes.
 */
internal fun TranslatableCompatTextView.setLabelRes(@StringRes resId: Int, quantity: Int) =
    setTranslatedText(resId, quantity)
