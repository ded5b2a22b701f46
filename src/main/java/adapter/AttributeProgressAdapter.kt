/*
 * Feeds WidgetAttributeItem rows to a RecyclerView and diffs list updates with
 * WidgetAttributeDiffCallback. Each row is inflated from the attribute progress layout into a
 * WidgetAttributeViewHolder, which receives the adapter's ConfigurationsManager when it is created
 * and then only the item for its position on each bind.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.widget.holder.WidgetAttributeViewHolder
import com.evrinex.core.widget.model.WidgetAttributeItem
import com.evrinex.data.config.manager.ConfigurationsManager
import com.senegence.android.senedots.R

class AttributeProgressAdapter(
    private val configurationManager: ConfigurationsManager
) : ListAdapter<WidgetAttributeItem, WidgetAttributeViewHolder>(WidgetAttributeDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WidgetAttributeViewHolder {
        return WidgetAttributeViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_attribute_progress, parent, false),
            configurationManager
        )
    }

    override fun onBindViewHolder(holder: WidgetAttributeViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
