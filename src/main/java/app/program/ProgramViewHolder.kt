/*
 * Fills a task program card. The title and description are set, and the description and cover are
 * hidden when blank. A tap anywhere on the row passes the item to onClick. The cover image loads
 * through loadImage using the cover view's layout sizes.
 */
package app.program

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.TaskProgramItemBinding
import com.evrinex.core.program.refactor.model.TaskProgram
import com.evrinex.evrinex.core.common.utils.loadImage
import koin.bridge.KoinAware

class ProgramViewHolder(itemView: View) :
    androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView),
    KoinAware {
    private val binding = TaskProgramItemBinding.bind(itemView)

    /**
     * Returns null when cover is null or blank; otherwise returns whatever loadImage returns.
     */
    fun bind(item: TaskProgram, onClick: (TaskProgram) -> Unit): Unit? {
        itemView.setOnClickListener { onClick(item) }
        binding.programTitle.text = item.title
        binding.description.text = item.description
        val cover = binding.programCover
        cover.visibility = if (item.cover.isNullOrBlank()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.description.visibility = if (item.description.isNullOrBlank()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        return item.cover?.takeIf { it.isNotBlank() }?.let {
            // Layout params are passed as they are, so width or height may be the negative
            // MATCH_PARENT or WRAP_CONTENT constants rather than pixel sizes.
            loadImage(it, cover, cover.layoutParams.width, cover.layoutParams.height)
        }
    }
}
