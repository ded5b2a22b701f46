/*
 * Text view that resolves string resource ids through the injected TranslationsManager, then
 * either sets or appends the result. When the manager's lookup comes back empty, it uses the app's
 * own resource text. A quantity of -1 skips plural handling, and any other value goes through
 * MessageSelector.choose with the manager's locale and then formatPlural. The error color is read
 * once from ConfigurationsManager and reused by applyErrorColor.
 */
package com.evrinex.evrinex.core.common.customs.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.data.translate.manager.utils.MessageSelector
import formatting.formatPlural
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TranslatableCompatTextView : AppCompatTextView, KoinComponent {
    /**
     * Koin's inject delegate resolves both managers on first access, not at construction.
     */
    private val translateManager: TranslationsManager by inject()
    private val configurationManager: ConfigurationsManager by inject()

    // Error color from the configuration, red when none is configured
    @get:ColorInt
    val errorColor: Int by lazy {
        // Computed once, and Color.parseColor throws IllegalArgumentException if the configured
        // value is not a recognised color string.
        configurationManager.configuration?.config?.parameters?.colorError?.value?.let {
            Color.parseColor(it)
        } ?: Color.RED
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    fun appendTranslation(
        @StringRes translationKey: Int,
        quantity: Int
    ) {
        val locale = translateManager.locale
        val translation = translateManager.getTranslationValueByKey(translationKey)
            .ifEmpty { context.resources.getText(translationKey).toString() }
        // Every backslash character is removed before display or plural selection, so a\b becomes
        // ab.
        val replacedSlashTranslation = translation.replace("\\", "")

        // -1 is the sentinel for plain text with no plural selection.
        if (quantity == -1) {
            super.append(replacedSlashTranslation)
        } else {
            val pluralizedMessage =
                MessageSelector.choose(replacedSlashTranslation, quantity, locale)

            if (pluralizedMessage != null) {
                super.append(formatPlural(pluralizedMessage, quantity))
            } else {
                // When no plural form is selected, the resolved translation is appended as it is,
                // backslashes included.
                super.append(translation)
            }
        }
    }

    /**
     * Only changes the text color, and nothing here restores the previous color.
     */
    fun applyErrorColor() {
        this.setTextColor(errorColor)
    }

    /**
     * Same resolution as appendTranslation, but replaces the current text instead of adding to it.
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

    /**
     * Sets a translated title; same resolution as setTranslatedText.
     */
    fun setTitle(@StringRes translationKey: Int, quantity: Int) = setTranslatedText(translationKey, quantity)
}
