package com.evrinex.evrinex.core.security

import androidx.annotation.StringRes
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView
import com.evrinex.evrinex.core.common.view.ui.RWTextInputLayout

/**
 * Shows the translation of the string resource, pluralized for quantity; -1 means no
 * pluralization.
 */
internal fun TranslatableCompatTextView.setTextRes(@StringRes resId: Int, quantity: Int) =
    setTranslatedText(resId, quantity)

/**
 * The listener gets every focus gain and loss of the field.
 */
internal fun RWTextInputLayout.setOnFocusChanged(listener: (hasFocus: Boolean) -> Unit) {
    onFocusChanged = listener
}
