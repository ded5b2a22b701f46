/*
 * Shows menu action items in a RecyclerView, diffing them with DLMenuActionItemDiffCallback. Each
 * holder gets the click callback and the configuration parameters that Koin supplies through
 * ConfigurationsManager.
 */
package app.torvovia.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.bundle.menu.DLMenuActionItemDiffCallback
import app.torvovia.ui.MenuActionViewHolder
import com.evrinex.core.config.model.Parameters
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.evrinex.bundleTorvoVia.model.DLMenuActionItem
import com.senegence.android.senedots.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DLMenuAdapter(
    private val onClick: (DLMenuActionItem) -> Unit
) : ListAdapter<DLMenuActionItem, MenuActionViewHolder>(DLMenuActionItemDiffCallback()), KoinComponent {

    private val configurationsManager: ConfigurationsManager by inject()
    /**
     * Read on first holder creation and then cached, so a configuration that loads or changes
     * later is not seen, and a null read stays null.
     */
    private val parameters: Parameters? by lazy { configurationsManager.configuration?.config?.parameters }

    override fun onBindViewHolder(holder: MenuActionViewHolder, position: Int) {
        val item = currentList[position]
        // The callback is passed on every bind, so a recycled holder always carries it.
        holder.bindItem(item, onClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuActionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_dl_menu_action, parent, false)
        return MenuActionViewHolder(view, parameters)
    }
}
