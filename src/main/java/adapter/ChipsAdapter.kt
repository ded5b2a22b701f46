package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.search.SearchTab
import app.search.SearchTabType
import com.senegence.android.senedots.R

/**
 * The result-type chips of the global search. A chip shows the type's title and, when there are
 * results, their count; tapping it reports the chip's type.
 */
class ChipsAdapter(
    private val onChipClick: (SearchTabType) -> Unit
) : RecyclerView.Adapter<ChipsAdapter.ChipViewHolder>() {

    private val items = mutableListOf<SearchTab>()

    fun setItems(tabs: List<SearchTab>) {
        items.clear()
        items.addAll(tabs)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipViewHolder =
        ChipViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_search_chip, parent, false) as TextView
        )

    override fun onBindViewHolder(holder: ChipViewHolder, position: Int) {
        val tab = items[position]
        holder.title.text = if (tab.count > 0) "${tab.title} (${tab.count})" else tab.title
        holder.title.isSelected = tab.isSelected
        holder.title.setOnClickListener { onChipClick(tab.type) }
    }

    class ChipViewHolder(val title: TextView) : RecyclerView.ViewHolder(title)
}
