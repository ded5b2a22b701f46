/*
 * A Material text input layout that themes itself from the injected ConfigurationsManager each
 * time it is attached, so no setup call is needed before display. Helper, error and error-stroke
 * colors use the configured error and secondary colors, falling back to brand_secondary and
 * Color.RED. Hints use n500 when unfocused. Focus changes on the inner edit text recolor the
 * stroke on gain and forward both gain and loss to onFocusChanged. Errors can be shown as plain
 * text or through a translated string resource.
 */
package com.evrinex.evrinex.core.common.view.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import com.google.android.material.textfield.TextInputLayout
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.senegence.android.senedots.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RWTextInputLayout : TextInputLayout, KoinComponent {
    /**
     * This is computed on first read by n500Color and then cached for the life of the view.
     */
    @get:ColorInt
    private val n500: Int by lazy { n500Color() }

    private val configurationManager: ConfigurationsManager by inject()
    private val translationManager: TranslationsManager by inject()

    var onFocusChanged: ((Boolean) -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private fun applyConfigColors() {
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_focused),
            intArrayOf(android.R.attr.state_focused)
        )

        // Any missing link in the configuration chain yields null, which selects the fallback
        // colors below.
        val parameters = configurationManager.configuration?.config?.parameters
        val secondaryColor = parameters?.colorSecondary?.value?.toColorInt()
            ?: ContextCompat.getColor(context, R.color.brand_secondary)
        val errorColor = parameters?.colorError?.value?.toColorInt() ?: Color.RED

        setHelperTextColor(ColorStateList(arrayOf<IntArray>(intArrayOf()), intArrayOf(secondaryColor)))
        setErrorTextColor(ColorStateList(arrayOf<IntArray>(intArrayOf()), intArrayOf(errorColor)))
        // With no states listed, the box stroke uses the error color whenever an error is shown.
        boxStrokeErrorColor = ColorStateList(arrayOf<IntArray>(intArrayOf()), intArrayOf(errorColor))

        defaultHintTextColor = ColorStateList(states, intArrayOf(n500, secondaryColor))
        // This replaces any focus listener set on the edit text earlier and is reinstalled on
        // every attach.
        editText?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) boxStrokeColor = secondaryColor
            // Unlike the stroke change, the callback gets both true and false.
            onFocusChanged?.invoke(hasFocus)
        }
    }

    fun clearError() {
        error = null
    }

    fun showError(errorString: String?) {
        error = null
        isErrorEnabled = true
        error = errorString
    }

    fun showErrorResource(@StringRes errorStringRes: Int?) {
        // A null id returns early and leaves the current error untouched.
        errorStringRes ?: return
        error = null
        isErrorEnabled = true
        // The resource id is used as the lookup key for the translated message.
        error = translationManager.getTranslationValueByKey(errorStringRes)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        applyConfigColors()
    }
}
