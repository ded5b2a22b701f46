/*
 * Binds one FlagReason row: shows its title, turns the shimmer placeholder off, and runs the given
 * callback when the row is tapped.
 */
package flag.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ShimmerTitleBinding
import app.util.setShimmerVisible
import com.evrinex.core.flag.model.FlagReason

class FlagReasonViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val binding = ShimmerTitleBinding.bind(itemView)

    fun bind(item: FlagReason, onClick: () -> Unit) {
        binding.title.text = item.title
        binding.progress.setShimmerVisible(false)
        itemView.setOnClickListener { onClick() }
    }
}
