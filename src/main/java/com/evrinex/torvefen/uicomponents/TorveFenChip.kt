/*
 * A Material chip whose colours come from configuration parameters, with resource colours as
 * fallbacks when a value is missing. The configuration manager is resolved from Koin on first
 * access, which happens inside init. Because this class is a plain KoinComponent, that lookup goes
 * to the root scope. Colours are applied only once, at construction, so a later configuration
 * change does not recolour an existing chip. The checked and unchecked states get separate
 * background, text and icon colours.
 */
package com.evrinex.torvefen.uicomponents

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.google.android.material.chip.Chip
import com.evrinex.core.config.model.Configuration
import com.evrinex.core.config.model.Parameters
import com.evrinex.data.config.manager.ConfigurationsManager
import org.koin.core.component.KoinComponent
import org.koin.mp.KoinPlatformTools
import resources.R
import util.parseColorOrDefault

class TorveFenChip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.chipStyle,
) : Chip(context, attrs, defStyleAttr), KoinComponent {
    /**
     * These delegates are created before init runs because they are declared above it. If init
     * were moved above them, its read of parameters would reach an unset delegate.
     */
    private val configuration: Configuration? by lazy { configurationManager.configuration }
    private val configurationManager: ConfigurationsManager by lazy(
        KoinPlatformTools.defaultLazyMode(),
        ChipConfigurationsManagerProvider(this, null, null),
    )
    /**
     * This getter runs on each read but is backed by the cached configuration. It yields null if
     * the configuration, its config or its parameters are missing, and then every colour falls
     * back to its resource.
     */
    private val parameters: Parameters? get() = configuration?.config?.parameters

    init {
        val primaryColor =
            parseColorOrDefault(parameters?.colorSecondary, context, R.color.secondary600)
        val secondaryColor =
            parseColorOrDefault(parameters?.colorSecondaryP100, context, R.color.secondary100)
        val n50Color = ContextCompat.getColor(context, R.color.n50)
        val n500Color = ContextCompat.getColor(context, R.color.n500)
        // Each state is paired by index with the colour arrays below. Index 0 is checked and index
        // 1 is unchecked.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked),
        )
        // Worked example: a checked chip gets secondaryColor as its background and primaryColor
        // for text and icons. An unchecked chip gets n50 as its background and n500 for text and
        // icons.
        val backgroundColors = intArrayOf(secondaryColor, n50Color)
        val iconColors = intArrayOf(primaryColor, n500Color)
        // The stroke uses secondaryColor in every state, checked or not.
        chipStrokeColor = ColorStateList.valueOf(secondaryColor)
        chipBackgroundColor = ColorStateList(states, backgroundColors)
        val iconTintList = ColorStateList(states, iconColors)
        // The text appearance is applied before setTextColor, because applying an appearance can
        // replace the text colour that the style defines.
        TextViewCompat.setTextAppearance(this, R.style.TorveFenChipTextAppearance)
        setTextColor(iconTintList)
        closeIconTint = iconTintList
        checkedIconTint = iconTintList
    }
}
