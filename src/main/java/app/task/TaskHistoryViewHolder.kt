/*
 * Binds a single "see task history" button, coloured with the brand secondary colour taken from
 * the styles map or, when that key is absent, from resources, and forwards clicks to the given
 * callback.
 */
package app.task

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.TaskHistoryButtonBinding
import app.util.applyColor
import com.senegence.android.senedots.R

class TaskHistoryViewHolder(
    itemView: View,
    styles: Map<String, String>
) : RecyclerView.ViewHolder(itemView) {

    private val binding = TaskHistoryButtonBinding.bind(itemView)
    /**
     * Resolved once per holder. Color.parseColor throws IllegalArgumentException if the style
     * value is not a valid colour string.
     */
    private val secondaryColor: Int = styles["styles_color_brand_secondary"]
        ?.let(Color::parseColor)
        ?: ContextCompat.getColor(itemView.context, R.color.brand_secondary)

    fun bind(
        onViewTaskHistoryClick: () -> Unit
    ): Unit = with(binding) {
        binding.apply {
            taskHistoryButton.apply {
                setTranslatedText(R.string.button_see_task_history, -1)
                setTextColor(secondaryColor)
                background.applyColor(secondaryColor, 1)
                setOnClickListener {
                    onViewTaskHistoryClick()
                }
            }
        }
    }
}
