package app.flag.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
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
        // The lambda reads the holder's position at click time, so the click reports the holder's
        // current position even after it has moved.
        holder.bind(getItem(position)) {
            val current = holder.adapterPosition
            if (current != RecyclerView.NO_POSITION) onClick(current)
        }
    }

    override fun onBindViewHolder(holder: FlagReasonViewHolder, position: Int, payloads: MutableList<Any>) {
        // A FlagReason payload rebinds the current item; anything else falls back to the default binding
        val reason = payloads.firstOrNull() as? FlagReason
        // The payload is only type-checked; the rebind still reads the item from the current list.
        if (reason != null) {
            holder.bind(getItem(position)) {
                val current = holder.adapterPosition
                if (current != RecyclerView.NO_POSITION) onClick(current)
            }
        } else super.onBindViewHolder(holder, position, payloads)
    }
}
