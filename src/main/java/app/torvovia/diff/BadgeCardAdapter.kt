/*
 * Shows badge detail cards in a RecyclerView, inflating one card layout per item and giving each
 * BadgeDetailViewHolder the same shared dependencies. Koin supplies an HTML formatter and a
 * configuration manager, and the configuration parameters are read lazily and reused for every
 * holder. Changes are diffed by WrappedItemDiffCallback, and holder actions reach the owner only
 * through the onEvent callback.
 */
package app.torvovia.diff

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ListAdapter
import app.core.HtmlContentFormatter
import app.recyclerview.diff.WrappedItemDiffCallback
import app.util.FragmentPermissions
import badge.ui.BadgeDetailViewHolder
import badge.model.BadgeDetailsItem
import app.badge.BadgeItemEvent
import com.evrinex.data.config.manager.ConfigurationsManager
import com.senegence.android.senedots.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BadgeCardAdapter(
    private val permissionChecker: FragmentPermissions,
    private val fragmentManager: FragmentManager,
    private val onEvent: (BadgeItemEvent) -> Unit
) : ListAdapter<BadgeDetailsItem, BadgeDetailViewHolder>(WrappedItemDiffCallback()), KoinComponent {

    private val badgeRepository: HtmlContentFormatter by inject()

    private val configurationsManager by inject<ConfigurationsManager>()

    /**
     * Evaluated on the first onCreateViewHolder and then cached, null included: if the
     * configuration is still null at that moment, every holder created afterwards also receives
     * null, even if the configuration loads later.
     */
    private val parameters by lazy {
        configurationsManager.configuration?.config?.parameters
    }

    override fun onBindViewHolder(holder: BadgeDetailViewHolder, position: Int) {
        getItem(position).let { holder.bind(it) }
    }

    override fun onBindViewHolder(
        holder: BadgeDetailViewHolder, position: Int,
        payloads: MutableList<Any>
    ) {
        // A BadgeDetailsItem first payload rebinds the holder with that item. An empty list or any other
        // payload falls back to super, which runs the full bind.
        val b = payloads.firstOrNull() as? BadgeDetailsItem
        if (b != null) {
            holder.bind(b)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Every item uses the same card layout, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BadgeDetailViewHolder {
        val binding = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_fragment_badge_card, parent, false)
        return BadgeDetailViewHolder(
            itemView = binding,
            parameters = parameters,
            htmlUtils = badgeRepository,
            fragmentManager = fragmentManager,
            permissionChecker = permissionChecker,
            onEvent = onEvent
        )
    }
}
