/*
 * Material button with the same translated-text resolution as
 * TranslatableCompatTextView.setTranslatedText: a TranslationsManager lookup with resource
 * fallback, backslash removal, and plural selection unless quantity is -1.
 */
package com.evrinex.evrinex.core.common.customs.views

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StringRes
import com.google.android.material.button.MaterialButton
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.data.translate.manager.utils.MessageSelector
import formatting.formatPlural
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TranslatableMaterialButton : MaterialButton, KoinComponent {

    /**
     * Resolved lazily by Koin on first use in setTranslatedText.
     */
    private val translateManager: TranslationsManager by inject()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    /**
     * For quantity 3, the backslash-free translation and the manager's locale go to
     * MessageSelector.choose. A non-null result is formatted with 3 by formatPlural, while null
     * leaves the unstripped translation as the button text.
     */
    fun setTranslatedText(
        @StringRes translationKey: Int,
        quantity: Int
    ) {
        val locale = translateManager.locale
        val translation = translateManager.getTranslationValueByKey(translationKey)
            .ifEmpty { context.resources.getText(translationKey).toString() }
        val replacedSlashTranslation = translation.replace("\\", "")

        if (quantity == -1) {
            super.setText(replacedSlashTranslation)
        } else {
            val pluralizedMessage =
                MessageSelector.choose(replacedSlashTranslation, quantity, locale)

            if (pluralizedMessage != null) {
                super.setText(formatPlural(pluralizedMessage, quantity))
            } else {
                super.setText(translation)
            }
        }
    }
}
