/*
 * A TextInputLayout whose default style is textInputStyle from the resources R.
 */
package com.evrinex.torvefen.uicomponents

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout
import resources.R

class TorveFenTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.textInputStyle,
) : TextInputLayout(context, attrs, defStyleAttr)
