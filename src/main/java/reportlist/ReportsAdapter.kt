/*
 * Lists custom report navigation items through ListAdapter, so a submitted list is diffed with
 * ReportDiffCallback and only changed rows are rebound. Each row shows an icon and a title and
 * sends taps to the constructor's callback.
 */
package reportlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evrinex.core.navigation.model.NavigationItem
import com.evrinex.evrinex.core.common.utils.loadImage
import com.senegence.android.senedots.R

/**
 * The reports of a reports menu entry, one row each with icon and title; a tap passes the report
 * to [onItemClick].
 */
class ReportsAdapter(
    private val onItemClick: (NavigationItem.CustomReport) -> Unit
) : ListAdapter<NavigationItem.CustomReport, ReportsAdapter.ReportViewHolder>(ReportDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportViewHolder =
        ReportViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_report_list, parent, false))

    override fun onBindViewHolder(holder: ReportViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ReportViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val icon: ImageView = itemView.findViewById(R.id.report_icon)
        private val title: TextView = itemView.findViewById(R.id.report_title)

        fun bind(report: NavigationItem.CustomReport) {
            title.text = report.title
            // Visibility is set on every bind because rows are recycled, and a row that once hid
            // its icon must show it again for the next report.
            icon.isVisible = !report.icon.isNullOrBlank()
            report.icon?.let { loadImage(it, icon, icon.layoutParams.width, icon.layoutParams.height) }
            // Each bind replaces the listener, so a recycled row reports the item it now shows,
            // not the previous one.
            itemView.setOnClickListener { onItemClick(report) }
        }
    }

    private class ReportDiffCallback : DiffUtil.ItemCallback<NavigationItem.CustomReport>() {
        /**
         * Identity is the pair of reports page id and title. Two reports with null data and the
         * same title count as the same item.
         */
        override fun areItemsTheSame(oldItem: NavigationItem.CustomReport, newItem: NavigationItem.CustomReport) =
            oldItem.data?.reportsPageId == newItem.data?.reportsPageId && oldItem.title == newItem.title

        /**
         * Uses the model's equals, so a change in any compared field rebinds the row.
         */
        override fun areContentsTheSame(oldItem: NavigationItem.CustomReport, newItem: NavigationItem.CustomReport) =
            oldItem == newItem
    }
}
