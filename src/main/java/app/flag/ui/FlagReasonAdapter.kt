package app.flag.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.evrinex.core.flag.model.FlagReason
import com.senegence.android.senedots.R
import flagdiff.FlagReasonDiffCallback
import flag.view.FlagReasonViewHolder

/**
 * Click callbacks receive the adapter position, not the FlagReason itself.
 */
internal class FlagReasonAdapter(var onClick: (Int) -> Unit) : ListAdapter<FlagReason, FlagReasonViewHolder>(
    FlagReasonDiffCallback()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlagReasonViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_flag_reason, parent, false)
        return FlagReasonViewHolder(view)
    }

    override fun onBindViewHolder(holder: FlagReasonViewHolder, position: Int) {
        // The lambda captures the position from bind time, so the click reports the position this
        // holder was last bound at.
        holder.bind(getItem(position)) {
            onClick(position)
        }
    }

    override fun onBindViewHolder(holder: FlagReasonViewHolder, position: Int, payloads: MutableList<Any>) {
        // A FlagReason payload rebinds the current item; anything else falls back to the default binding
        val reason = payloads.firstOrNull() as? FlagReason
        // The payload is only type-checked; the rebind still reads the item from the current list.
        if (reason != null) {
            holder.bind(getItem(position)) { onClick(position) }
        } else super.onBindViewHolder(holder, position, payloads)
    }
}
