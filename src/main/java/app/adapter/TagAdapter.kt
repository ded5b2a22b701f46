/*
 * Shows tags as rows with a title and a check icon that is visible only for checked tags. The
 * adapter keeps no selection of its own: the caller replaces the whole list through setItems, and
 * every row is redrawn.
 */
package app.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.TagItemBinding
import com.evrinex.core.tag.model.Tag
import com.senegence.android.senedots.R

/**
 * Lists tags to pick from. A tap hands the tapped tag to onTagClick; the caller toggles it and
 * sets the list again.
 */
class TagAdapter(
    private val onTagClick: (Tag) -> Unit
) : RecyclerView.Adapter<TagAdapter.TagViewHolder>() {

    private var items: List<Tag> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<Tag>) {
        this.items = items
        // Every row is rebound and no per-row diff is done, so the lint warning about this is
        // suppressed.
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
            // Every bind sets the same dark gray tint; only the icon's visibility depends on the
            // tag.
            binding.checkIcon.setColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_ATOP)
            binding.checkIcon.isVisible = tag.isChecked
            // The listener is set again on each bind, so a recycled row reports the tag it shows
            // now.
            itemView.setOnClickListener { onTagClick(tag) }
        }
    }
}
