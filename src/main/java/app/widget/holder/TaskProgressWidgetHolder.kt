/*
 * Shows a task progress widget. It has an overall progress bar and one row per program, inflated
 * from a layout. Each row's state depends on whether the program has started or ended. All bars
 * are tinted with the secondaryColor inherited from ConfigAwareViewHolder and are mirrored under
 * right-to-left layouts. The description web view appears only when HTML is present. The program
 * rows are rebuilt from scratch on every bind.
 */
package app.widget.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.binding.LeaderboardTaskProgressWidgetBinding
import app.core.isoToDateString
import app.util.DrawableUtils
import com.evrinex.core.widget.model.LeaderboardTaskProgressWidgetData
import com.evrinex.core.widget.model.Widget
import com.evrinex.data.translate.manager.utils.TranslationsUtil
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView
import com.evrinex.evrinex.core.widget.view.vh.ConfigAwareViewHolder
import com.senegence.android.senedots.R

internal class TaskProgressWidgetHolder(
    itemView: View,
    private val fullscreenContainer: ViewGroup,
    private val activity: AppCompatActivity
) : ConfigAwareViewHolder(itemView) {

    private val binding = LeaderboardTaskProgressWidgetBinding.bind(itemView)

    /**
     * Fills one program row's bar, counter and name from that program's task counts. It is used
     * for whichever of the row's two bars the caller made visible.
     */
    private fun bindProgressBar(
        progressBar: ProgressBar,
        data: LeaderboardTaskProgressWidgetData,
        programProgressCount: TextView,
        programName: TextView
    ) {
        // Each bar gets its own new drawable, so a progress level set on one bar cannot show up on
        // another.
        val progressDrawable = DrawableUtils.createProgressDrawable(secondaryColor)
        progressBar.progressDrawable = progressDrawable

        val max = data.countTasks
        val completed = data.countCompleted

        progressBar.max = max
        progressBar.progress = completed
        // For example, 3 completed out of 8 tasks shows "3/8".
        programProgressCount.text = "$completed/$max"
        programName.text = data.leaderboardTitle

        // Rotating by 180 degrees makes the bar fill from the right in right-to-left layouts.
        if (TranslationsUtil.isSystemRTL()) {
            progressBar.rotation = 180f
        }
    }

    fun bind(widget: Widget.AttrLeaderTaskProgressWidget) {
        val data = widget.data
        val descriptionHtml = widget.descriptionHtml
        val layoutInflater = LayoutInflater.from(itemView.context)

        binding.title.text = widget.title
        binding.descriptionWebView.visibility = if (descriptionHtml != null) View.VISIBLE else View.GONE
        descriptionHtml?.let { binding.descriptionWebView.loadDataToWebViewWithDefaults(binding.descriptionContainer, it, activity, fullscreenContainer) }

        val progressDrawable = DrawableUtils.createProgressDrawable(secondaryColor)
        binding.totalProgressBar.progressDrawable = progressDrawable

        val max = data.totalTasks
        val completed = data.totalCompleted

        binding.totalProgressBar.max = max
        // Setting progress to 0 first makes the next assignment a real change, even when completed
        // matches the value left from an earlier bind.
        binding.totalProgressBar.progress = 0
        binding.totalProgressBar.progress = completed
        binding.totalProgressCount.text = "$completed/$max"
        binding.totalProgressLabel.setTranslatedText(R.string.label_total_progress, -1)

        if (TranslationsUtil.isSystemRTL()) {
            binding.totalProgressBar.rotation = 180f
        }

        val progressBarsData = data.progressBarsData

        // Old rows are removed before new ones are added. Without this, rebinding a recycled
        // holder would add the program rows a second time.
        binding.programsContainer.removeAllViews()
        progressBarsData.forEach { chartData ->
            val view = layoutInflater.inflate(R.layout.include_leaderboard_task_progress, binding.programsContainer, false)
            val disabledView: RelativeLayout = view.findViewById(R.id.disabled_view)
            val programName: TextView = view.findViewById(R.id.program_name)
            val counter: TextView = view.findViewById(R.id.program_progress_count)
            val progressBar4: ProgressBar = view.findViewById(R.id.progress_bar_4)
            val progressBar8: ProgressBar = view.findViewById(R.id.progress_bar_8)
            val statusHolder: LinearLayout = view.findViewById(R.id.time_status_holder)
            val status: TranslatableCompatTextView = view.findViewById(R.id.label_status)
            val date: TextView = view.findViewById(R.id.label_date)

            // There are three states, checked in order. Not started: the first bar, a "starts"
            // date and the disabled overlay. Started but not ended: the second bar, an "ends" date
            // and no overlay. Ended: the first bar again, an "ended" date and no overlay. For
            // example, started=true and ended=false takes the second branch.
            when {
                !chartData.started -> {
                    val nonNullStartDate = chartData.dtStart
                    // When the program has no start date, the status row is hidden instead of
                    // showing an empty date. The other two branches do the same with the end date.
                    if (nonNullStartDate != null) {
                        statusHolder.visibility = View.VISIBLE
                        status.setTranslatedText(R.string.label_starts, -1)
                        date.text = nonNullStartDate.isoToDateString()
                    } else {
                        statusHolder.visibility = View.GONE
                    }
                    progressBar4.visibility = View.VISIBLE
                    progressBar8.visibility = View.GONE
                    // Only the visible bar is bound. The hidden bar keeps whatever the inflated
                    // layout gave it.
                    bindProgressBar(progressBar4, chartData, counter, programName)
                    disabledView.visibility = View.VISIBLE
                }
                !chartData.ended -> {
                    val nonNullEndDate = chartData.dtEnd
                    if (nonNullEndDate != null) {
                        statusHolder.visibility = View.VISIBLE
                        status.setTranslatedText(R.string.label_ends, -1)
                        date.text = nonNullEndDate.isoToDateString()
                    } else {
                        statusHolder.visibility = View.GONE
                    }
                    progressBar4.visibility = View.GONE
                    progressBar8.visibility = View.VISIBLE
                    bindProgressBar(progressBar8, chartData, counter, programName)
                    disabledView.visibility = View.GONE
                }
                chartData.started && chartData.ended -> {
                    val nonNullEndDate = chartData.dtEnd
                    if (nonNullEndDate != null) {
                        statusHolder.visibility = View.VISIBLE
                        status.setTranslatedText(R.string.label_ended, -1)
                        date.text = nonNullEndDate.isoToDateString()
                    } else {
                        statusHolder.visibility = View.GONE
                    }
                    progressBar4.visibility = View.VISIBLE
                    progressBar8.visibility = View.GONE
                    bindProgressBar(progressBar4, chartData, counter, programName)
                    disabledView.visibility = View.GONE
                }
            }

            binding.programsContainer.addView(view)
        }
    }
}
