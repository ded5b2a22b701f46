/*
 * Shows flag reasons with one title row each and reports the tapped row's ReasonEvent to the
 * handler passed in. ListAdapter diffs each new list with ReasonDiffCallback, so rows are matched
 * by id and rebound only when a reason changes.
 */
package ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ShimmerTitleBinding
import app.util.setOnClick
import com.senegence.android.senedots.R

class FlagReasonAdapter(
    private val eventHandler: (ReasonEvent) -> Unit,
) : ListAdapter<Reason, FlagReasonAdapter.FlagReasonViewHolder>(ReasonDiffCallback()) {

    override fun onBindViewHolder(holder: FlagReasonViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item = item, event = eventHandler)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlagReasonViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_flag_reason, parent, false)
        return FlagReasonViewHolder(view)
    }

    class FlagReasonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The item_flag_reason layout is bound through ShimmerTitleBinding, so it must contain the
         * title view that binding expects.
         */
        private val binding = ShimmerTitleBinding.bind(itemView)

        fun bind(item: Reason, event: (ReasonEvent) -> Unit) {
            binding.title.setText(item.title)
            // The click sends the reason's own event rather than its position, so the handler need
            // not look the item up.
            binding.rootView.setOnClick { event.invoke(item.event) }
        }
    }
}
