/*
 * Material text input field registered as a Koin component with a lazily injected
 * TranslationsManager. Both constructors require an AttributeSet and pass their arguments
 * unchanged to TextInputEditText.
 */
package com.evrinex.evrinex.core.common.customs.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import com.evrinex.data.translate.manager.TranslationsManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TranslatableTextInputEditText : TextInputEditText, KoinComponent {

    private val translationsManager: TranslationsManager by inject()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )
}
