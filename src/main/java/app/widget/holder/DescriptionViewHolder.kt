/*
 * Binds a description widget's text straight into one text view of the bound layout, with no HTML
 * loading or formatting.
 */
package app.widget.holder

import android.view.View
import app.binding.DescriptionBinding
import com.evrinex.core.widget.model.Widget
import com.evrinex.evrinex.core.widget.view.vh.ConfigAwareViewHolder

class DescriptionViewHolder(itemView: View) : ConfigAwareViewHolder(itemView) {

    private val binding = DescriptionBinding.bind(itemView)

    fun bindWidget(widget: Widget.Description) {
        binding.descriptionText.text = widget.description
    }

}
