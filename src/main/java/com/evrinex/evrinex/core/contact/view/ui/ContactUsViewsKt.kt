package com.evrinex.evrinex.core.contact.view.ui

import androidx.annotation.StringRes
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView

/**
 * Shows the translation of the string resource, pluralized for quantity; -1 means no
 * pluralization.
 */
internal fun TranslatableCompatTextView.setTextResource(@StringRes resId: Int, quantity: Int) =
    setTranslatedText(resId, quantity)
