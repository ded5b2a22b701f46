/*
 * Styles a button with the configured secondary colors and fills its label from translations. Both
 * constructors run the same steps. Each resolves a background color and an on-background color,
 * preferring a configured hex string and otherwise a color resource. It then tints the background
 * drawable, with its own path for state-list drawables, and sets the text color and a body text
 * size. setTranslatedText is called afterwards to set the label: it looks the text up by resource
 * id, falls back to the resource string, strips backslashes and picks a plural form when a count
 * is given.
 */
package com.evrinex.evrinex.core.common.customs.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.data.translate.manager.utils.MessageSelector
import com.senegence.android.senedots.R
import extensions.applyColor
import extensions.applyStateListColor
import extensions.formatWithCount
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Implements KoinComponent so the managers below are injected without any constructor parameters.
 */
class TranslatableCompatButton : AppCompatButton, KoinComponent {

    /**
     * inject() is lazy, and the first access happens inside the constructors, so Koin must already
     * be started before this view is inflated.
     */
    private val configurationManager: ConfigurationsManager by inject()
    private val translateManager: TranslationsManager by inject()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // A configured string goes through Color.parseColor, which throws IllegalArgumentException
        // on a malformed value; only a missing value falls back to the resource color.
        val backgroundColor = configurationManager.configuration?.config?.parameters?.colorSecondary?.value?.let {
            Color.parseColor(it)
        } ?: ContextCompat.getColor(getContext(), R.color.brand_secondary)
        val onBackgroundColor =
            configurationManager.configuration?.config?.parameters?.onSecondaryColor?.value?.let {
                Color.parseColor(it)
            } ?: ContextCompat.getColor(getContext(), R.color.design_default_color_on_secondary)

        if (background is StateListDrawable) {
            background.applyStateListColor(backgroundColor, 1)
        } else {
            background.applyColor(backgroundColor, 1)
        }
        setTextColor(onBackgroundColor)
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().resources.getDimension(R.dimen.text_size_body_2))
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val backgroundColor = configurationManager.configuration?.config?.parameters?.colorSecondary?.value?.let {
            Color.parseColor(it)
        } ?: ContextCompat.getColor(getContext(), R.color.brand_secondary)
        val onBackgroundColor =
            configurationManager.configuration?.config?.parameters?.onSecondaryColor?.value?.let {
                Color.parseColor(it)
            } ?: ContextCompat.getColor(getContext(), R.color.design_default_color_on_secondary)

        if (background is StateListDrawable) {
            background.applyStateListColor(backgroundColor, 1)
        } else {
            background.applyColor(backgroundColor, 1)
        }
        setTextColor(onBackgroundColor)
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().resources.getDimension(R.dimen.text_size_body_2))
    }

    fun setTranslatedText(strRes: Int, amount: Int) {
        val locale = translateManager.getLocale()
        var message = translateManager.getTranslationValueByKey(strRes)
        if (message.isEmpty()) {
            message = context.resources.getText(strRes).toString()
        }
        // Removes every backslash, so a translation stored as Don\'t is shown as Don't.
        val cleanMessage = message.replace("""\""", "")
        // An amount of -1 means there is no count: the cleaned text is shown as it is and no
        // plural form is chosen.
        if (amount == -1) {
            super.setText(cleanMessage)
        } else {
            val formattedMessage = MessageSelector.choose(cleanMessage, amount, locale)
            if (formattedMessage != null) {
                super.setText(formattedMessage.formatWithCount(amount))
            } else {
                // Falls back to the translation with its backslashes kept
                super.setText(message)
            }
        }
    }

}
