package app.signup.adapter

import androidx.annotation.StringRes
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView
import com.evrinex.evrinex.core.common.view.ui.RWTextInputLayout

/**
 * Reports focus changes of the field's edit text.
 */
internal fun RWTextInputLayout.setOnFocusChanged(onFocusChanged: (hasFocus: Boolean) -> Unit) {
    editText?.setOnFocusChangeListener { _, hasFocus -> onFocusChanged(hasFocus) }
}

/**
 * Shows the translation of the string resource, without plural handling.
 */
internal fun TranslatableCompatTextView.setTranslatedText(@StringRes newText: Int) =
    setTranslatedText(newText, -1)
