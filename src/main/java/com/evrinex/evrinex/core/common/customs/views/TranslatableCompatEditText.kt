/*
 * Sets an edit text's hint from translations, keyed by a string resource id. setTranslatedHint
 * reads the translation and falls back to the resource text when it is empty, then strips
 * backslashes. When amount is not -1, it also picks a plural form for the locale and formats the
 * count into it.
 */
package com.evrinex.evrinex.core.common.customs.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.data.translate.manager.utils.MessageSelector
import extensions.formatWithCount
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TranslatableCompatEditText : AppCompatEditText, KoinComponent {

    /**
     * Resolved lazily by Koin on the first setTranslatedHint call, because the constructors never
     * touch it.
     */
    private val translationsManager: TranslationsManager by inject()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    fun setTranslatedHint(strRes: Int, amount: Int) {
        val locale = translationsManager.getLocale()
        var message = translationsManager.getTranslationValueByKey(strRes)
        if (message.isEmpty()) {
            message = context.resources.getText(strRes).toString()
        }
        val cleanMessage = message.replace("""\""", "")
        // -1 is the no-count value, so the hint is set without any plural selection.
        if (amount == -1) {
            super.setHint(cleanMessage)
        } else {
            val formattedMessage = MessageSelector.choose(cleanMessage, amount, locale)
            if (formattedMessage != null) {
                super.setHint(formattedMessage.formatWithCount(amount))
            } else {
                // Falls back to the translation with its backslashes kept
                super.setHint(message)
            }
        }
    }

}
