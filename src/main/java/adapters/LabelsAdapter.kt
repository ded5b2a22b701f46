/*
 * Shows LabelItem titles as TextView chips through a plain adapter with its own list; setItems
 * replaces the contents and redraws all rows, and each holder only sets its text.
 */
package adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.labelselector.model.LabelItem
import app.resources.R
import app.resources.Layout2

/**
 * The labels of a contact as plain text chips, in the order they are given.
 */
class LabelsAdapter : RecyclerView.Adapter<LabelsAdapter.LabelViewHolder>() {

    private val items = mutableListOf<LabelItem>()

    /**
     * Lint's warning about a full redraw is suppressed, since no diff is computed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(labels: List<LabelItem>) {
        items.clear()
        items.addAll(labels)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(Layout2.item_contact_label, parent, false) as TextView
        return LabelViewHolder(view)
    }

    override fun onBindViewHolder(holder: LabelViewHolder, position: Int) {
        holder.bind(items[position])
    }

    class LabelViewHolder(private val textView: TextView) : RecyclerView.ViewHolder(textView) {

        /**
         * The minimum height is set once per holder when it is created, from a dimension resource,
         * so recycled rows keep it without any work in bind.
         */
        init {
            textView.minimumHeight =
                itemView.resources.getDimension(R.dimen.contact_params_height).toInt()
        }

        fun bind(item: LabelItem) {
            textView.text = item.label.title
        }
    }
}
