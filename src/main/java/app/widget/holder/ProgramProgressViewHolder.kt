/*
 * Fills a program progress widget item: after the title and description, it inflates one row per
 * task program into a container. Each row gets a cover image, a name, a completed-of-total count
 * and a progress bar. The container is emptied first, so rebinding replaces the rows instead of
 * appending to them. Rows follow the order of taskPrograms, and an empty list leaves the container
 * empty.
 */
package app.widget.holder

import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.binding.ProgramProgressWidgetBinding
import app.util.DrawableUtils
import com.joooonho.SelectableRoundedImageView
import com.evrinex.core.widget.model.Widget
import com.evrinex.data.translate.manager.utils.TranslationsUtil
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.widget.view.vh.ConfigAwareViewHolder
import com.senegence.android.senedots.R

class ProgramProgressViewHolder(
    itemView: View,
    private val fullscreenContainer: ViewGroup,
    private val activity: AppCompatActivity
) : ConfigAwareViewHolder(itemView) {

    private val binding = ProgramProgressWidgetBinding.bind(itemView)

    fun bindProgramProgress(widget: Widget.ProgramProgressWidget) {
        val data = widget.data
        val description = widget.descriptionHtml
        val taskPrograms = data.taskPrograms
        val inflater = LayoutInflater.from(itemView.context)

        binding.e.text = widget.title

        (description ?: "").let {
            loadDataToWebViewWithDefaults(
                binding.c,
                binding.b,
                it,
                activity,
                fullscreenContainer
            )
        }

        // Without this, every rebind of a recycled holder would add another full set of rows.
        binding.f.removeAllViews()

        taskPrograms.forEach {
            // Inflating against the container with attachToRoot false gives the row the
            // container's layout params. The row is added only at the end, once it is fully filled
            // in.
            val view = inflater.inflate(
                R.layout.include_program_progress,
                binding.f,
                false
            )

            val progressBarAvatarImageView = view.findViewById<SelectableRoundedImageView>(
                R.id.program_avatar
            )

            val progressBarNameTextView = view.findViewById<TextView>(
                R.id.program_name
            )

            val programProgressCountTextView = view.findViewById<TextView>(
                R.id.program_progress_count
            )

            val progressBar = view.findViewById<ProgressBar>(
                R.id.progress_bar
            )

            // A progress drawable built from secondaryColor is requested separately for each row.
            val progressDrawable: LayerDrawable = DrawableUtils.progressDrawable(
                secondaryColor
            )

            // The avatar view's layout param width and height are passed as the requested image
            // size.
            loadImage(
                url = it.cover,
                imageView = progressBarAvatarImageView,
                width = progressBarAvatarImageView.layoutParams.width,
                height = progressBarAvatarImageView.layoutParams.height
            )

            progressBar.progressDrawable = progressDrawable
            val taskCount: Int = it.taskCount
            val completedTaskCount: Int = it.completedTaskCount
            // The bar's scale is the task count itself, so 3 completed out of 5 tasks shows "3/5"
            // and fills 60 percent of the bar.
            progressBar.max = taskCount
            progressBar.progress = completedTaskCount

            programProgressCountTextView.text = "$completedTaskCount/$taskCount"
            progressBarNameTextView.text = it.title

            // In right-to-left layouts each bar is rotated 180 degrees so it fills from the right,
            // while the count text stays unrotated.
            if (TranslationsUtil.isSystemRTL()) {
                progressBar.rotation = 180f
            }

            binding.f.addView(view)
        }
    }
}
