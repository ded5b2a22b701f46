/*
 * Binds one checkable menu action row, tinting its title and check mark with the secondary color
 * and forwarding row clicks to the caller's callback.
 */
package app.torvovia.ui

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.CheckableItemBinding
import app.util2.parseColorOrDefault as resolveColor
import app.util.setOnClick as setOnViewClick
import com.evrinex.core.config.model.Parameters
import com.evrinex.evrinex.bundleTorvoVia.model.DLMenuActionItem
import com.senegence.android.senedots.R

class MenuActionViewHolder(
    itemView: View,
    parameters: Parameters?
) : RecyclerView.ViewHolder(itemView) {

    private val binding = CheckableItemBinding.bind(itemView)

    /**
     * Resolved once per holder on first bind and reused for every later bind; falls back to the
     * brand secondary resource when parameters or its color is null.
     */
    private val secondaryColor: Int by lazy {
        parameters?.colorSecondary.resolveColor(itemView.context, R.color.brand_secondary)
    }

    fun bindItem(actionItem: DLMenuActionItem, onClick: (DLMenuActionItem) -> Unit): Unit = with(binding) {
        itemNameText.setTranslatedText(actionItem.title, -1)
        itemNameText.setTextColor(secondaryColor)

        // The check mark is hidden rather than removed, so row height stays constant.
        checkMark.isVisible = actionItem.checked
        checkMark.setColorFilter(secondaryColor)

        itemView.setOnViewClick { onClick(actionItem) }
    }

}
