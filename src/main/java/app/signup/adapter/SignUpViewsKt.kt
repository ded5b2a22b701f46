package app.signup.adapter

import androidx.annotation.StringRes
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView
import com.evrinex.evrinex.core.common.view.ui.RWTextInputLayout

/**
 * Reports focus changes of the field's edit text, through the listener the layout keeps on it.
 */
internal fun RWTextInputLayout.setOnFocusChanged(onFocusChanged: (hasFocus: Boolean) -> Unit) {
    this.onFocusChanged = onFocusChanged
}

/**
 * Shows the translation of the string resource, without plural handling.
 */
internal fun TranslatableCompatTextView.setTranslatedText(@StringRes newText: Int) =
    setTranslatedText(newText, -1)
