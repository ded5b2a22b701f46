/*
 * Fills a badge widget item with a title, an earned-of-total count, a description and a grid of
 * badges, plus a view that opens the full badge list for the current user. The adapter and
 * separator text are created lazily once per holder and reused across binds. The grid's layout
 * manager is rebuilt on every bind.
 */
package app.widget.holder

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import adapter.BadgeAdapter
import app.binding.BadgeWidgetBinding
import com.evrinex.core.widget.model.Widget
import com.evrinex.evrinex.bundleBadge.view.ui.BadgeListScreen
import com.evrinex.evrinex.core.widget.view.vh.ConfigAwareViewHolder
import com.senegence.android.senedots.R

class BadgeViewHolder(
    itemView: View,
    private val fullscreenContainer: ViewGroup,
    private val activity: AppCompatActivity
) : ConfigAwareViewHolder(itemView){

    private val binding = BadgeWidgetBinding.bind(itemView)

    private val separator: String by lazy {
        itemView.context.getString(R.string.point_separator)
    }

    /**
     * Built on first access, so it keeps the currentUserId read at that moment for the whole life
     * of this holder.
     */
    private val adapter: BadgeAdapter by lazy {
        BadgeAdapter(
            currentUserId,
            activity.supportFragmentManager
        )
    }

    private fun openBadgeList(holder: BadgeViewHolder, it: View) {
        val intent = Intent(
            holder.itemView.context,
            BadgeListScreen::class.java
        )
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // Unlike the adapter, this reads currentUserId at click time and sends it under
        // "user_id_extra".
        intent.putExtra("user_id_extra", holder.currentUserId)
        holder.itemView.context.startActivity(intent)
    }

    fun bindBadgeWidget(widget: Widget.BadgeWidget) {
        val data = widget.data
        val description = widget.descriptionHtml
        // A widget with no badge list stops the bind here, before the title, count or description
        // are touched.
        val items = data.badges ?: return
        // For 3 earned badges out of 10, this gives the separator text, a space, then "3/10".
        val badges = "$separator ${data.userBadgeCount}/${data.badgesCount}"

        binding.f.text = widget.title
        binding.b.text = badges

        (description ?: "").let {
            loadDataToWebViewWithDefaults(
                binding.h,
                binding.g,
                it,
                activity,
                fullscreenContainer
            )
        }

        // The count is read from resources on every bind, so the column count can differ by
        // resource qualifier, such as screen width or orientation.
        val rowItemCount = itemView.context.resources
            .getInteger(R.integer.widget_grid_row_item_count)

        binding.c.apply {
            layoutManager = GridLayoutManager(
                itemView.context,
                rowItemCount
            )
            adapter = this@BadgeViewHolder.adapter
        }

        adapter.submitList(items)

        binding.e.setOnClickListener {
            openBadgeList(this, it)
        }
    }
}
