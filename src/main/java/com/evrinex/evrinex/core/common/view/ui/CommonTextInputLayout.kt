/*
 * A Material text input layout whose helper, error and hint colors come from a Configuration
 * passed to applyConfiguration. That call only stores the colors; onAttachedToWindow builds the
 * color state lists from whatever is stored. Calling it after attachment therefore changes nothing
 * until the next attach, and if it never runs, the helper, error and focused hint colors stay at
 * the initial 0. When the inner edit text gains focus, the box stroke takes the secondary color
 * and the registered FocusChangedListener is told.
 */
package com.evrinex.evrinex.core.common.view.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import com.google.android.material.textfield.TextInputLayout
import com.evrinex.core.config.model.Configuration
import com.senegence.android.senedots.R

class CommonTextInputLayout : TextInputLayout {
    private var primaryTextColor: Int
    private var secondaryTextColor: Int

    /**
     * Both stay 0 until applyConfiguration assigns them.
     */
    private var secondaryColor: Int = 0
    private var errorColor: Int = 0

    private var focusChangedListener: FocusChangedListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        primaryTextColor = ContextCompat.getColor(context, R.color.primary_text_color)
        secondaryTextColor = ContextCompat.getColor(context, R.color.secondary_text_color)
    }

    private fun applyColorStates() {
        // A negative attribute matches when that state is absent, so the first row covers
        // unfocused and the second focused; ColorStateList picks the first matching row.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_focused),
            intArrayOf(android.R.attr.state_focused)
        )

        // An empty state set matches every state, giving one fixed color.
        setHelperTextColor(ColorStateList(arrayOf(intArrayOf()), intArrayOf(secondaryColor)))

        setErrorTextColor(ColorStateList(arrayOf(intArrayOf()), intArrayOf(errorColor)))

        // Unfocused hints use secondaryTextColor and focused hints use the configured secondary
        // color.
        defaultHintTextColor =
            ColorStateList(states, intArrayOf(secondaryTextColor, secondaryColor))
        // This replaces any focus listener already set on the edit text and is installed again on
        // every attach.
        editText?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                boxStrokeColor = secondaryColor
                // The listener is reached only when focus is gained, so it never receives false.
                focusChangedListener?.onFocusChanged(hasFocus)
            }
        }
    }

    fun clearError() {
        error = null
    }

    fun applyConfiguration(configuration: Configuration) {
        // toColorInt throws on a string it cannot parse; the fallback applies only when the
        // parameter or its value is null.
        secondaryColor = configuration.config.parameters.colorSecondary?.value?.toColorInt()
            ?: ContextCompat.getColor(context, R.color.brand_secondary)
        errorColor = configuration.config.parameters.colorError?.value?.toColorInt()
            ?: Color.RED
    }

    fun showError(errorString: String) {
        // The error is cleared before enabling and setting it, so the new message replaces any
        // earlier one.
        error = null
        isErrorEnabled = true
        error = errorString
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        applyColorStates()
    }

    fun setTextInputLayoutFocusChangedListener(onTextInputLayoutFocusChanged: FocusChangedListener) {
        focusChangedListener = onTextInputLayoutFocusChanged
    }

    /**
     * This wraps the lambda as a FocusChangedListener, replacing any listener set before.
     */
    fun setOnFocusChanged(listener: (hasFocus: Boolean) -> Unit) {
        setTextInputLayoutFocusChangedListener(object : FocusChangedListener {
            override fun onFocusChanged(hasFocus: Boolean) = listener(hasFocus)
        })
    }

    interface FocusChangedListener {
        fun onFocusChanged(hasFocus: Boolean)
    }
}
