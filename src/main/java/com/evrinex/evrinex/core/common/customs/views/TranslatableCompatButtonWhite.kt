/*
 * Styles an outlined button with the configured secondary color and fills its label from
 * translations. Each constructor resolves that color from a configured hex string or a color
 * resource. It fills the background drawable with white and gives it a stroke in that color,
 * taking a state-list path when the drawable is a StateListDrawable. The text uses the same color.
 * setTranslatedText then sets the label through translation lookup, resource fallback, backslash
 * stripping and an optional plural choice, the same steps as the solid button in this package.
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
import extensions.applySolidColor
import extensions.applyStateListSolidColor
import extensions.applyStateListStroke
import extensions.applyStroke
import extensions.formatWithCount
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TranslatableCompatButtonWhite : AppCompatButton, KoinComponent {

    private val configurationManager: ConfigurationsManager by inject()
    private val translateManager: TranslationsManager by inject()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val backgroundColor = configurationManager.configuration?.config?.parameters?.colorSecondary?.value?.let {
            Color.parseColor(it)
        } ?: ContextCompat.getColor(getContext(), R.color.brand_secondary)

        // A StateListDrawable takes the state-list variants of both calls, and any other drawable
        // takes the plain ones; both paths use a white fill and a stroke argument of 2.
        if (background is StateListDrawable) {
            background.applyStateListSolidColor(Color.WHITE)
            background.applyStateListStroke(backgroundColor, 2)
        } else {
            background.applySolidColor(Color.WHITE)
            background.applyStroke(backgroundColor, 2)
        }
        // The text shares the stroke color, so one configured value drives both.
        setTextColor(backgroundColor)
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().resources.getDimension(R.dimen.text_size_body_2))
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val backgroundColor = configurationManager.configuration?.config?.parameters?.colorSecondary?.value?.let {
            Color.parseColor(it)
        } ?: ContextCompat.getColor(getContext(), R.color.brand_secondary)

        if (background is StateListDrawable) {
            background.applyStateListSolidColor(Color.WHITE)
            background.applyStateListStroke(backgroundColor, 2)
        } else {
            background.applySolidColor(Color.WHITE)
            background.applyStroke(backgroundColor, 2)
        }
        setTextColor(backgroundColor)
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().resources.getDimension(R.dimen.text_size_body_2))
    }

    fun setTranslatedText(strRes: Int, amount: Int) {
        val locale = translateManager.getLocale()
        var message = translateManager.getTranslationValueByKey(strRes)
        // An empty translation falls back to the bundled text for the same id, and
        // Resources.getText throws NotFoundException if that id does not exist.
        if (message.isEmpty()) {
            message = context.resources.getText(strRes).toString()
        }
        val cleanMessage = message.replace("""\""", "")
        if (amount == -1) {
            super.setText(cleanMessage)
        } else {
            // The count is used twice: first to choose the plural form for the locale, then by
            // formatWithCount to build the final text.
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
