/*
 * Shows a headcount widget with a title, a description, a completed-user count beside a tinted
 * status icon, and a collapsible list of per-user progress rows. bindHeadcount resets the expand
 * state, fills the list through a HeadcountAdapter and returns the list view. The toggle button
 * then flips that state through onToggleResults.
 */
package app.widget.holder

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.HeadcountBinding
import app.util.tintFilter
import com.evrinex.core.widget.model.Widget
import com.evrinex.evrinex.core.widget.view.vh.ConfigAwareViewHolder
import com.senegence.android.senedots.R
import adapter.HeadcountAdapter

class HeadcountViewHolder(
        itemView: View,
        private val fullscreenContainer: ViewGroup,
        private val activity: AppCompatActivity
)
    : ConfigAwareViewHolder(itemView) {
    private val binding = HeadcountBinding.bind(itemView)

    /**
     * Shared by bind and toggle; bindHeadcount clears it so a reused holder always starts
     * collapsed.
     */
    private var expanded = false

    private fun onToggleResults(view: View) {
        expanded = !expanded
        binding.apply {
            usersList.visibility = if (expanded) View.VISIBLE else View.GONE
            resultsLabel.text = (if (expanded)
                                    translationsManager.getTranslationValueByKey(R.string.widget_hide_results)
                                 else
                                    translationsManager.getTranslationValueByKey(R.string.widget_show_results))
            // The icon turns to 180 degrees when open and back to 0 when closed, which matches the
            // rotation bindHeadcount resets.
            expandIcon.animate().rotation(if (expanded) 180f else 0f).start()
            // Alpha is zeroed first so that opening fades the list in from transparent; when
            // closing, the list is already GONE. The animator starts on its own at the next frame,
            // and setListener(null) drops any listener left on it.
            usersList.alpha = 0f
            usersList.animate()
                    .alpha(if (expanded) 1f else 0f)
                    .setListener(null)
        }
    }

    fun bindHeadcount(widget: Widget.HeadcountWidget): RecyclerView = binding.run {
        val data = widget.data
        val descriptionHtml = widget.descriptionHtml

        title.text = data.title
        loadDataToWebView(descriptionWebView, descriptionContainer, descriptionHtml, activity, fullscreenContainer)

        statusIcon.colorFilter = successColor.tintFilter()

        usersProgressTitle.text = data.usersProgressTitle

        completedUserCount.text = data.completedUserCount.toString()

        expanded = false
        usersList.visibility = View.GONE
        expandIcon.rotation = 0f
        resultsLabel.setTranslatedText(R.string.widget_show_results, -1)
        resultsLabel.setTextColor(secondaryColor)
        expandIcon.colorFilter = secondaryColor.tintFilter()
        toggleButton.setOnClickListener { onToggleResults(view = it) }

        // A missing goal becomes 0.0f.
        val usersProgressAdapter = HeadcountAdapter(goalValue = data.goalUsersValue ?: 0.0f)
        usersList.apply {
            layoutManager = LinearLayoutManager(itemView.context)
            setAdapter(usersProgressAdapter)
        }
        usersProgressAdapter.submitList(data.viewUsers)

        // The list view is returned so the caller can reach it after binding.
        usersList
    }
}
