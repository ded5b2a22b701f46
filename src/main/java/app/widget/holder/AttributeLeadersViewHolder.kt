/*
 * Fills a leaderboard widget item: it sets the title, loads the description, shows the leaderboard
 * rows in a vertical list, and makes one view open the full leaderboard screen. Every rebind
 * replaces the adapter, layout manager and click listener, so none of them carry over from a
 * previous widget.
 */
package app.widget.holder

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.LeaderboardWidgetBinding
import com.evrinex.core.widget.model.Widget
import com.evrinex.core.widget.model.WidgetData
import com.evrinex.evrinex.core.leaderboards.view.LeaderboardDetailsScreen
import com.evrinex.evrinex.core.widget.view.vh.ConfigAwareViewHolder
import adapter.LeaderboardAdapter2

class AttributeLeadersViewHolder(
    itemView: View,
    private val activity: AppCompatActivity,
    private val fullscreenContainer: ViewGroup
) : ConfigAwareViewHolder(itemView) {

    private val binding = LeaderboardWidgetBinding.bind(itemView)

    private fun openLeaderboard(
        widgetData: WidgetData.AttributeLeadersWidgetData,
        holder: AttributeLeadersViewHolder,
        it: View
    ) {
        val leaderboardId = widgetData.leaderboardId
        // The leaderboard id is sent as a string extra under "leaderboard_id_extra", and the item
        // view's context starts the details screen.
        val intent = Intent(holder.itemView.context, LeaderboardDetailsScreen::class.java)
        intent.putExtra("leaderboard_id_extra", leaderboardId.toString())
        holder.itemView.context.startActivity(intent)
    }

    fun bindAttributeLeaders(widgetData: Widget.AttributeLeadersWidget) {
        val data = widgetData.data
        // HTML description wins unless null or blank; if both are null, an empty one is loaded,
        // clearing any previous content.
        val description =
            widgetData.descriptionHtml.takeIf { !it.isNullOrBlank() } ?: widgetData.description

        binding.g.text = widgetData.title

        (description ?: "").let {
            loadDataToWebViewWithDefaults(
                binding.d,
                binding.c,
                it,
                activity,
                fullscreenContainer
            )
        }

        // Each bind creates a new adapter and layout manager. Turning off nested scrolling keeps
        // the inner list out of nested scrolling, so the outer container does the scrolling.
        val adapter2 = LeaderboardAdapter2(false)
        binding.e.layoutManager = LinearLayoutManager(itemView.context)
        binding.e.isNestedScrollingEnabled = false
        binding.e.adapter = adapter2
        adapter2.submitList(data.leaderboardData)

        // The listener captures this bind's data, so a recycled holder opens the leaderboard it
        // was last bound to.
        binding.f.setOnClickListener {
            openLeaderboard(data, this, it)
        }
    }
}
