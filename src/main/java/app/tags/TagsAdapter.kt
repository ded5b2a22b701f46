/*
 * Lists tags in a RecyclerView from the item_tag layout, each row showing its title with the check
 * icon hidden. setItems replaces the whole list and redraws every row. A tap on a row passes its
 * tag to onTagClick.
 */
package app.tags

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.TagItemBinding
import com.evrinex.core.tag.model.Tag
import com.senegence.android.senedots.R

/**
 * Shows tags as read-only labels; a tap hands the tag to onTagClick.
 */
class TagsAdapter(
    private val onTagClick: (Tag) -> Unit
) : RecyclerView.Adapter<TagsAdapter.TagViewHolder>() {

    private var items: List<Tag> = emptyList()

    /**
     * Null shows no tags.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<Tag>?) {
        this.items = items.orEmpty()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder =
        TagViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_tag, parent, false))

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount(): Int = items.size

    inner class TagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = TagItemBinding.bind(itemView)

        fun bind(tag: Tag) {
            binding.title.text = tag.title
            // The icon is hidden on every bind, because this list shows no selection and a
            // recycled row must not keep one.
            binding.checkIcon.isVisible = false
            // The listener is set again on each bind, so a recycled row reports its current tag.
            itemView.setOnClickListener { onTagClick(tag) }
        }
    }
}
