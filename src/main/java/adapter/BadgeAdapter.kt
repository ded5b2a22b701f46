/*
 * Shows badges in a grid of square tiles and opens BadgeDetailsDialog when a tile is tapped. On
 * every bind, each holder sizes its icon and lock views from the screen width, picks the unlocked
 * or locked image, and shows the lock overlay only for locked badges. A tap passes the dialog a
 * copy of the whole current list, the tapped position and the adapter's userId. A per-holder flag
 * then blocks repeat taps for one second.
 */
package adapter

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import binding.ItemWidgetBadgeGridBinding
import app.ixvevan.BadgeDetailsDialog
import app.recyclerview.diff.BadgeItemDiffCallback
import app.util.DrawableUtils
import com.evrinex.core.badge.model.BadgeItem
import com.evrinex.evrinex.core.common.utils.loadImage
import com.senegence.android.senedots.R

class BadgeAdapter(
    private val userId: Int,
    private val fragmentManager: FragmentManager
) : ListAdapter<BadgeItem, BadgeAdapter.BadgeViewHolder>(BadgeItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BadgeViewHolder {
        return BadgeViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_widget_badge_grid, parent, false)
        )
    }

    override fun onBindViewHolder(holder: BadgeViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class BadgeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = ItemWidgetBadgeGridBinding.bind(itemView)

        /**
         * The flag belongs to one holder, so it only stops repeated taps on the same tile; the
         * handler posted by each tap sets it back to true.
         */
        private var clickEnabled = true

        fun bind(badgeItem: BadgeItem) {
            with(binding) {

                val displayMetrics = itemView.context.resources.displayMetrics
                val noColums = itemView.context.resources.getInteger(R.integer.widget_grid_row_item_count)
                // The tile side is the screen width minus 80 dp of margin, split across the column
                // count resource; e.g. 1080 px wide, 80 dp as 240 px and 4 columns give (1080 -
                // 240) / 4 = 210 px, so the lock icon gets 105 px.
                val itemWidth = ((displayMetrics.widthPixels.toFloat() - DrawableUtils.dpToPx(80)) / noColums).toInt()

                badgeIcon.layoutParams.height = itemWidth
                badgeIcon.layoutParams.width = itemWidth

                lockOverlay.layoutParams.width = itemWidth
                lockOverlay.layoutParams.height = itemWidth

                lockIcon.layoutParams.height = itemWidth / 2
                lockIcon.layoutParams.width = itemWidth / 2

                if (badgeItem.isUnlocked) {
                    loadImage(
                        badgeItem.unlockedImage,
                        binding.badgeIcon,
                        binding.badgeIcon.layoutParams.width,
                        binding.badgeIcon.layoutParams.height
                    )
                    lockOverlay.visibility = View.GONE
                    lockIcon.visibility = View.GONE
                } else {
                    loadImage(
                        badgeItem.lockedImage,
                        binding.badgeIcon,
                        binding.badgeIcon.layoutParams.width,
                        binding.badgeIcon.layoutParams.height
                    )
                    lockOverlay.visibility = View.VISIBLE
                    lockIcon.visibility = View.VISIBLE
                }
            }

            itemView.setOnClickListener {
                if (clickEnabled) {
                    clickEnabled = false

                    BadgeDetailsDialog().apply {
                        arguments = Bundle().apply {
                            val position = adapterPosition
                            // putParcelableArrayList needs an ArrayList, so the current list is
                            // copied into one. adapterPosition can be RecyclerView.NO_POSITION
                            // (-1) while the row is being removed.
                            val badgeList = ArrayList(currentList)
                            putInt("selected_report_position", position)
                            putInt("user_id_extra", userId)
                            putParcelableArrayList("badge_list_extra", badgeList)
                        }
                    }.show(fragmentManager, "badge_details_fragment")
                }

                // Re-enable clicks after a short delay so the dialog is not opened twice
                Handler(Looper.getMainLooper()).postDelayed({
                    clickEnabled = true
                }, 1000L)

            }
        }
    }
}
