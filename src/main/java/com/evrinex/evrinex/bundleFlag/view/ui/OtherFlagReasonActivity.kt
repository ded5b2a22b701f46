/*
 * Shows a screen where the user types a free-text flag reason, titled with the
 * "flag_reason_name_extra" string from the launching intent. A text watcher keeps the send button
 * enabled and coloured only while the message has non-blank text. Tapping send returns the trimmed
 * message to the caller under "custom_flag_reason_value" with RESULT_OK, then closes the screen.
 * Colours and drawables are resolved lazily on first use, after the activity context is available.
 */
package com.evrinex.evrinex.bundleFlag.view.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import app.binding.FlagReasonBinding
import app.util.DrawableUtils
import app.util.colorFilter
import app.util.setOnSafeClickListener
import com.evrinex.evrinex.core.common.view.ui.BaseActivity
import com.senegence.android.senedots.R

class OtherFlagReasonActivity : BaseActivity() {
    private lateinit var binding: FlagReasonBinding

    private val flagReasonName by lazy {
        intent?.getStringExtra("flag_reason_name_extra")
    }

    private val grayColor by lazy {
        ContextCompat.getColor(this, R.color.n500)
    }

    private val darkColor by lazy {
        ContextCompat.getColor(this, R.color.n900)
    }

    private val sendIcon by lazy {
        // mutate() gives this icon its own drawable state, so the colour filters set in
        // updateSendState do not tint other users of the same resource.
        ContextCompat.getDrawable(this, R.drawable.send)?.mutate()
    }

    private val blueBackground by lazy {
        ContextCompat.getDrawable(this, R.drawable.background_buttons_blue)
    }

    private val grayStrokeBackground by lazy {
        ContextCompat.getDrawable(this, R.drawable.background_buttons_transparent_gray_stroke)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FlagReasonBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupContent()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // Hides the soft keyboard whenever this window loses focus, for example when a dialog or
        // another screen covers it.
        if (!hasFocus) {
            hideKeyboard()
        }
    }

    private fun setupContent() {
        setupSearchBar()

        // The blue background gets its 1 dp accentColor stroke once here; updateSendState later
        // only swaps between this drawable and the gray-stroke one.
        DrawableUtils.setStroke(blueBackground, accentColor, DrawableUtils.dpToPx(1))

        binding.roundedButtonBlue.buttonTitle.setTextResource(R.string.button_send_message, -1)
        // The button starts in the disabled gray state, and the watcher below re-evaluates it on
        // every edit.
        updateSendState(false)

        binding.flagReasonMessageEditor.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Whitespace-only text counts as not ready, so "   " keeps send disabled,
                    // which matches the trim applied when sending.
                    updateSendState(!s.isNullOrBlank())
                }

                override fun afterTextChanged(s: Editable?) = Unit
            }
        )

        binding.roundedButtonBlue.buttonRoot.setOnSafeClickListener {
            // The trimmed text is sent, so "  spam " is returned as "spam".
            finishWithReason(binding.flagReasonMessageEditor.text.toString().trim())
        }
    }

    private fun finishWithReason(flagReason: String) {
        val intent = Intent()
        intent.putExtra("custom_flag_reason_value", flagReason)
        // The result is set before finish() so the caller receives it with RESULT_OK.
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun updateSendState(isReady: Boolean) {
        val strokeColor: Int
        val backgroundDrawable: Drawable?
        val textColor: Int

        if (isReady) {
            strokeColor = accentColor
            backgroundDrawable = blueBackground
            textColor = Color.WHITE
            sendIcon?.colorFilter = Color.WHITE.colorFilter()
        } else {
            strokeColor = grayColor
            backgroundDrawable = grayStrokeBackground
            textColor = grayColor
            sendIcon?.colorFilter = grayColor.colorFilter()
        }

        // The editor's outline follows the same state, accent when ready and gray when not, always
        // at 1 dp.
        binding.flagReasonMessageEditor.background.let {
            DrawableUtils.setStrokeColor(it, strokeColor, DrawableUtils.dpToPx(1))
        }

        binding.roundedButtonBlue.buttonRoot.background = backgroundDrawable
        // While the button is disabled it does not fire its click listener, so an empty reason
        // cannot be sent.
        binding.roundedButtonBlue.buttonRoot.isEnabled = isReady
        binding.roundedButtonBlue.buttonTitle.setTextColor(textColor)
        binding.roundedButtonBlue.buttonIcon.setImageDrawable(sendIcon)
    }

    private fun setupSearchBar() {
        binding.toolbarWithTitle.let {
            setupToolbar(it.toolbar, false)

            it.toolbar.setBackgroundColor(Color.WHITE)

            it.searchIcon.visibility = View.GONE

            it.title.setTextColor(darkColor)
            it.title.text = flagReasonName
        }
    }
}
