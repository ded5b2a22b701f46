/*
 * Shows a leaderboard ranking widget: a title, an HTML or plain description in a web view, and a
 * vertical list of entries. The list is rendered by a LeaderboardAdapter built from the
 * configuration manager that ConfigAwareViewHolder provides.
 */
package app.widget.holder

import adapter.LeaderboardAdapter
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.DescriptionLeaderboardBinding
import com.evrinex.core.widget.model.Widget
import com.evrinex.evrinex.core.widget.view.vh.ConfigAwareViewHolder

internal class LeaderboardRankingWidgetHolder(
    itemView: View,
    private val fullscreenContainer: ViewGroup,
    private val activity: AppCompatActivity,
) : ConfigAwareViewHolder(itemView) {

    private val binding = DescriptionLeaderboardBinding.bind(itemView)

    fun bind(widget: Widget.LeaderAttrRankingWidget) {
        val data = widget.data
        // Falls back to the plain description when the HTML one is missing or blank
        val descriptionHtml = widget.descriptionHtml?.takeIf { it.isNotBlank() } ?: widget.description

        // Each bind creates a fresh adapter and layout manager, so rows left from an earlier
        // widget on a recycled holder are replaced entirely.
        val adapter = LeaderboardAdapter(itemView.context, configurationsManager, true)
        binding.leaderboardList.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
        binding.leaderboardList.adapter = adapter
        adapter.submitList(data.leaderboardData)

        binding.title.text = widget.title
        // When both descriptions are null, an empty string is loaded, so the web view is cleared
        // instead of keeping a recycled holder's content.
        binding.descriptionWebView.loadDataToWebViewWithDefaults(descriptionText = descriptionHtml ?: "", activity = activity, fullscreenContainer = fullscreenContainer)
    }
}
