/*
 * Builds and controls a message input row. inflateInto creates the binding and validates the text
 * on every change. It also tints the hint and send button from the configured secondary color,
 * starts with sending disabled, and adds the row to the parent. onClick checks the text again and
 * hands non-blank text of at most maxLength characters to onSendMessageClick. Every other method
 * uses the lateinit binding, so inflateInto must run first.
 */
package com.evrinex.evrinex.core.common.view.refactor

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import app.binding.MessageEditorBinding
import app.util.DrawableUtils
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.senegence.android.senedots.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MessageEditor(
    private val onSendMessageClick: (String) -> Unit,
) : View.OnClickListener, KoinComponent {

    /**
     * Reading this before inflateInto throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: MessageEditorBinding

    /** Секондарі колор з конфігурації AKA - акцент */
    @ColorInt
    private var secondaryColor: Int = 0

    private val translations: TranslationsManager by inject()
    private val configurationsManager: ConfigurationsManager by inject()

    /**
     * This is the character limit used both for validation and in the too-long message. For
     * example, 1000 characters may be sent, while 1001 are rejected.
     */
    private var maxLength = 1000

    private fun showTooLongError() {
        // Each "%count%" in the translated text is replaced with the limit, so "%count%" becomes
        // "1000".
        binding.textInputLayout.error =
            translations.getTranslationValueByKey(R.string.violation_text_is_too_long)
                .replace(Regex("%count%"), maxLength.toString())
    }

    private fun showEmptyError() {
        binding.textInputLayout.error =
            translations.getTranslationValueByKey(R.string.message_error_empty_message)
    }

    /**
     * Колбек на клік і натискання кнопки відпправки повідомлення
     */
    override fun onClick(v: View) {
        // The click listener is on sendButton, but disableSend only turns off sendIcon, so clicks
        // still arrive here. These checks are what keep blank or too-long text from being sent.
        val messageText = binding.textEditor.text.toString()

        // Whitespace-only text such as "   " has length 3, so validateText enables sending. It is
        // caught here as blank and shows the empty-message error instead.
        when {
            !messageText.isBlank() && messageText.length <= maxLength -> {
                onSendMessageClick(messageText)
                // Clearing the field fires onTextChanged with empty text, which disables sending
                // again.
                binding.textEditor.setText("")
            }

            !messageText.isBlank() && messageText.length > maxLength -> showTooLongError()
            messageText.isBlank() -> showEmptyError()
        }
    }

    /**
     * Інфлейт вью
     * @param parent батько лінеййау вью куди інфлейтити рут вью
     */
    fun inflateInto(parent: LinearLayout) {
        val inflater = LayoutInflater.from(parent.context)
        binding = MessageEditorBinding.inflate(inflater, parent, false)
        binding.textInputLayout.hint = translations.getTranslationValueByKey(R.string.label_type_text)

        binding.textEditor.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                validateText(s)
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.sendIcon.drawable?.setAutoMirrored(true)

        // If any link in the configuration chain is null, secondaryColor stays 0 and both button
        // states use it. Color.parseColor throws IllegalArgumentException on a string it cannot
        // parse.
        configurationsManager.configuration?.config?.parameters?.colorSecondary?.value?.let {
            secondaryColor = Color.parseColor(it)
            // A focused field shows the hint in the secondary color, and an unfocused one uses the
            // secondary_text_color resource.
            val states = arrayOf(
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(-android.R.attr.state_focused)
            )
            val colors = intArrayOf(
                secondaryColor,
                ContextCompat.getColor(parent.context, R.color.secondary_text_color)
            )
            binding.textInputLayout.defaultHintTextColor = ColorStateList(states, colors)
        }

        binding.sendButton.setOnClickListener(this)
        binding.sendIcon.setColorFilter(Color.WHITE)

        // По-дефолту відправка повідомлення заборонена
        disableSend()
        parent.addView(binding.root)
    }

    /**
     * Делає кнопку відпраки повідомлень недоступною */
    fun disableSend() {
        // disableSend and enableSend differ only in the color passed to the background and the
        // icon's enabled flag.
        DrawableUtils.setColor(binding.sendButton.background, DrawableUtils.withAlpha(secondaryColor, .6f), 0)
        binding.sendIcon.isEnabled = false
    }

    /**
     * Робить кнопку відпкравки повідомлень доступною
     * [Випадки] --> при успішній валідації повідомлення*/
    fun enableSend() {
        DrawableUtils.setColor(binding.sendButton.background, secondaryColor, 0)
        binding.sendIcon.isEnabled = true
    }

    /**
     * Валідуємо повідомлення
     * В даній метод реакція на події коли йде ввод тексту і до моменту відпракаи
     * (на даний момент лиш контент перевірка) */
    fun validateText(text: CharSequence?) {
        // The old error is cleared first, so a too-long or empty error vanishes once the text
        // changes. It is set again only if the new text is still too long.
        binding.textInputLayout.error = null
        if (text == null) return

        when {
            text.length > maxLength -> {
                showTooLongError()
                disableSend()
            }

            text.length > 0 -> {
                enableSend()
            }

            // A length cannot be negative, so this branch only catches empty text.
            text.length <= 0 -> {
                disableSend()
            }
        }
    }

    fun requestInputFocus() {
        // Like the other methods, this needs inflateInto to have run.
        binding.textEditor.requestFocus()
    }
}
