/*
 * Shows filter options as rows with a round check marker and a title, and passes row taps back to
 * the caller. Every bind, full or payload-driven, goes through bindItem into the holder. The
 * holder picks a checked or unchecked circle background, bolds titles of items that have an id,
 * and rewires the click listener. Each holder builds its two circle drawables lazily on first use
 * and reuses them on later binds. This means the colours are read from configuration or resources
 * only once per holder.
 */
package home.filter

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.CheckBoxItemBinding
import app.filter.ui.CommonFilterItemDiffCallback
import com.evrinex.core.common.refactor.CommonFilterItem
import com.evrinex.data.config.manager.ConfigurationsManager
import com.senegence.android.senedots.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import util.dpToPx
import util.setFillAndStrokeColor
import util.setFillColor
import util.setStrokeColor

class FilterAdapter(
    val onItemClick: (CommonFilterItem) -> Unit,
) : ListAdapter<CommonFilterItem, FilterAdapter.ViewHolder>(CommonFilterItemDiffCallback()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val filterItem = currentList[position]
        bindItem(filterItem, holder)
    }

    /**
     * A partial rebind whose first payload is a CommonFilterItem binds that item directly instead
     * of reading currentList. Any other payload, or none, goes to super, which ends in the
     * two-argument onBindViewHolder.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        val filterItem = payloads.firstOrNull() as? CommonFilterItem
        if (filterItem != null) {
            bindItem(filterItem, holder)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    private fun bindItem(filterItem: CommonFilterItem, holder: ViewHolder) {
        holder.bindItem(filterItem) {
            onItemClick(filterItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_filter_list, parent, false)
        return ViewHolder(itemView)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), KoinComponent {
        private val binding = CheckBoxItemBinding.bind(itemView)
        private val configurationsManager: ConfigurationsManager by inject()
        /**
         * Uses the configured secondary colour string, parsed by Color.parseColor, when the
         * configuration chain yields one. A null anywhere along the chain falls back to the
         * brand_secondary resource.
         */
        private val secondaryColor: Int by lazy {
            configurationsManager.configuration?.config?.parameters?.colorSecondary?.value?.let { color ->
                Color.parseColor(color)
            } ?: ContextCompat.getColor(itemView.context, R.color.brand_secondary)
        }
        private val neutralColor: Int by lazy { ContextCompat.getColor(itemView.context, R.color.n900) }
        private val uncheckedBackground: Drawable? by lazy {
            // mutate gives this drawable its own state, so recolouring it does not change other
            // drawables loaded from the same resource, such as the checked background built below.
            ContextCompat.getDrawable(itemView.context, R.drawable.default_circle_drawable_24)
                ?.mutate()
                ?.apply {
                    setStrokeColor(neutralColor, dpToPx(1))
                    setFillColor(Color.WHITE)
                }
        }
        private val checkedBackground: Drawable? by lazy {
            ContextCompat.getDrawable(itemView.context, R.drawable.default_circle_drawable_24)
                ?.mutate()
                ?.apply {
                    setFillAndStrokeColor(secondaryColor, dpToPx(1))
                }
        }

        fun bindItem(filterItem: CommonFilterItem, onItemClick: () -> Unit) {
            binding.checkBoxIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
            binding.checkBox.background = if (filterItem.isChecked) {
                checkedBackground
            } else {
                uncheckedBackground
            }

            binding.apply {
                this.filterName.text = filterItem.title
                // Typeface.create derives the new style from the current typeface, so a recycled
                // row switches between bold and normal to match the item it now shows.
                this.filterName.setTypeface(
                    Typeface.create(
                        this.filterName.typeface,
                        if (filterItem.id != null) Typeface.BOLD else Typeface.NORMAL
                    )
                )
            }

            // Set on every bind so that a recycled row calls back with the item it now shows, not
            // one bound earlier.
            itemView.setOnClickListener { onItemClick() }
        }
    }
}
