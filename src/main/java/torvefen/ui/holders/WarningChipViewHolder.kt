/*
 * Shows a warning chip whose background and text use two configured warning shades. These colors
 * are parsed lazily on the first bindText and cached for later binds.
 */
package torvefen.ui.holders

import android.content.res.ColorStateList
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources.R
import util.parseColorOrDefault
import com.evrinex.data.config.manager.ConfigurationsManager
import koin.bridge.KoinAware
import koin.bridge.ScopeAware
import torvefen.ui.binding.ParticipantsContainerBinding
import org.koin.mp.KoinPlatformTools

class WarningChipViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), KoinAware {
    private val binding = ParticipantsContainerBinding.bind(itemView)

    // Resolved from the own scope if there is one, else from the root scope.
    private val configManager: ConfigurationsManager by lazy(KoinPlatformTools.defaultLazyMode()) {
        val component: KoinAware = this
        (if (component is ScopeAware) component.scope else component.koin.scopeRegistry.rootScope)
            .get<ConfigurationsManager>(ConfigurationsManager::class, null, null)
    }
    private val parameters by lazy {
        configManager.configuration?.config?.parameters
    }
    /**
     * The light shade tints the chip background.
     */
    private val warning100Color by lazy {
        parseColorOrDefault(parameters?.colorWarning100, itemView.context, R.color.warning100)
    }
    /**
     * The dark shade colors the warning text and contrasts with the light background.
     */
    private val warning600Color by lazy {
        parseColorOrDefault(parameters?.colorWarning600, itemView.context, R.color.warning600)
    }

    fun bindText(text: String) = with(binding) {
        // A tint keeps the chip's existing background drawable and its shape, and only recolors
        // it.
        tvWarning.backgroundTintList = ColorStateList.valueOf(warning100Color)
        tvWarning.setTextColor(warning600Color)
        tvWarning.text = text
    }
}
