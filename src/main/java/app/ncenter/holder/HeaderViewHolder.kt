/*
 * Binds a plain section header row whose label comes from the item; only its container is
 * clickable, and it has no swipe buttons.
 */
package app.ncenter.holder

import android.view.View
import app.binding.HeaderBinding
import app.ncenter.NCenterListAction
import com.evrinex.core.ncenter.model.NCenterItem
import com.evrinex.evrinex.core.ncenter.adapter.vh.NCenterVH

class HeaderViewHolder(
    itemView: View,
    nCenterEventsListener: (NCenterListAction) -> Unit
) : NCenterVH(itemView, nCenterEventsListener) {

    private val binding = HeaderBinding.bind(itemView)

    init {
        binding.headerContainer.setOnClickListener(this)
    }

    /**
     * Left empty: unlike the other rows, this one binds no swipe layout to reset.
     */
    override fun bindNotification() {
    }

    fun bindHeader(notification: NCenterItem.Header) {
        binding.headerLabel.text = notification.label
    }
}
