/*
 * An outlined Material button whose stroke, icon and text all use the configured colorSecondary,
 * or brand_secondary when no value is set. The lookup goes through
 * OutlinedButtonConfigurationsManagerProvider to the root scope, since this view is only a
 * KoinComponent. The colour is applied once, at construction.
 */
package com.evrinex.torvefen.uicomponents

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import com.evrinex.core.config.model.Configuration
import com.evrinex.core.config.model.Parameters
import com.evrinex.data.config.manager.ConfigurationsManager
import org.koin.core.component.KoinComponent
import org.koin.mp.KoinPlatformTools
import resources.R
import util.parseColorOrDefault

class TorveFenOutlinedButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.materialButtonStyle,
) : MaterialButton(context, attrs, defStyleAttr), KoinComponent {
    /**
     * Evaluated lazily on the first read of parameters in init, which depends on these
     * declarations coming before init.
     */
    private val configuration: Configuration? by lazy { configurationManager.configuration }
    private val configurationManager: ConfigurationsManager by lazy(
        KoinPlatformTools.defaultLazyMode(),
        OutlinedButtonConfigurationsManagerProvider(this, null, null),
    )
    private val parameters: Parameters? get() = configuration?.config?.parameters

    init {
        val primaryColor: Int =
            parseColorOrDefault(parameters?.colorSecondary, context, R.color.brand_secondary)
        // A single state list is shared by the stroke, icon and text, so every state shows the
        // same colour.
        val colorStateList = ColorStateList.valueOf(primaryColor)
        strokeColor = colorStateList
        iconTint = colorStateList
        setTextColor(colorStateList)
    }
}
