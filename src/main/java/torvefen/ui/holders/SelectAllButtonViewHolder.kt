/*
 * Binds an outlined button row styled with the configured secondary color. Its debounced click
 * calls the owner's callback with no arguments. The configuration and color are looked up lazily
 * on the first bindText and then cached.
 */
package torvefen.ui.holders

import android.content.res.ColorStateList
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources.R
import util.parseColorOrDefault
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.torvefen.ext.setDebouncedClickListener
import koin.bridge.KoinAware
import koin.bridge.ScopeAware
import torvefen.ui.binding.OutlinedButtonBinding
import org.koin.mp.KoinPlatformTools

class SelectAllButtonViewHolder(
    itemView: View, private val onButtonClicked: () -> Unit
) : RecyclerView.ViewHolder(itemView), KoinAware {
    private val binding = OutlinedButtonBinding.bind(itemView)

    // Resolved from the own scope if there is one, else from the root scope.
    private val configManager: ConfigurationsManager by lazy(KoinPlatformTools.defaultLazyMode()) {
        val component: KoinAware = this
        (if (component is ScopeAware) component.scope else component.koin.scopeRegistry.rootScope)
            .get<ConfigurationsManager>(ConfigurationsManager::class, null, null)
    }
    private val parameters by lazy {
        configManager.configuration?.config?.parameters
    }
    private val secondaryColor by lazy {
        parseColorOrDefault(
            parameters?.colorSecondary, itemView.context, R.color.brand_secondary
        )
    }

    /**
     * Applies the stroke and text color, the label and the click listener all at once. This must
     * run before updateLabel for the button to be styled and clickable.
     */
    fun bindText(text: String) = binding.button.run {
        strokeColor = ColorStateList.valueOf(secondaryColor)
        setTextColor(secondaryColor)
        this.text = text
        setDebouncedClickListener { onButtonClicked.invoke() }
    }

    /**
     * Changes only the label and keeps the styling and listener set by bindText. This fits label
     * changes such as a selection toggle that need no full rebind.
     */
    fun updateLabel(text: String) {
        binding.button.text = text
    }
}
