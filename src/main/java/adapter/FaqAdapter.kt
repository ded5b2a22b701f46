package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bb.FaqViewHolder
import com.evrinex.core.faq.model.FAQ
import com.senegence.android.senedots.R

/**
 * Lists help articles; a tapped row hands its FAQ to the listener set with setOnItemClick.
 */
class FaqAdapter : RecyclerView.Adapter<FaqViewHolder>() {

    private val items = mutableListOf<FAQ>()
    private var onItemClick: (FAQ) -> Unit = {}

    fun setOnItemClick(listener: (FAQ) -> Unit) {
        onItemClick = listener
    }

    /**
     * Replaces the shown articles with items, the whole list loaded so far.
     */
    fun updateItems(items: List<FAQ>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_faq, parent, false)
        return FaqViewHolder(view) { onItemClick(it) }
    }

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        holder.bindFaq(items[position])
    }

    override fun getItemCount(): Int = items.size
}
