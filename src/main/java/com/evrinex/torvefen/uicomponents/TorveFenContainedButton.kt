/*
 * A filled Material button tinted from configuration. The background uses colorSecondary and the
 * text and icon use onSecondaryColor, each falling back to a resource colour. The configuration
 * manager comes lazily from Koin through ContainedButtonConfigurationsManagerProvider, which uses
 * the root scope because this view is not a scoped component. The colours are fixed once, in init.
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

class TorveFenContainedButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.materialButtonStyle,
) : MaterialButton(context, attrs, defStyleAttr), KoinComponent {
    /**
     * Evaluated on the first read of parameters in init. It must stay declared above init so the
     * delegate exists by then.
     */
    private val configuration: Configuration? by lazy { configurationManager.configuration }
    private val configurationManager: ConfigurationsManager by lazy(
        KoinPlatformTools.defaultLazyMode(),
        ContainedButtonConfigurationsManagerProvider(this, null, null),
    )
    private val parameters: Parameters? get() = configuration?.config?.parameters

    /**
     * ColorStateList.valueOf gives a single colour for all states, so the background tint does not
     * change between enabled and disabled.
     */
    init {
        val primaryColor =
            parseColorOrDefault(parameters?.colorSecondary, context, R.color.brand_secondary)
        val textColor = parseColorOrDefault(parameters?.onSecondaryColor, context, R.color.on_secondary)
        val bgColor = ColorStateList.valueOf(primaryColor)
        iconTint = ColorStateList.valueOf(textColor)
        setTextColor(textColor)
        setBackgroundTintList(bgColor)
    }
}
