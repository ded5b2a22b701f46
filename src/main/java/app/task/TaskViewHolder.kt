/*
 * Shows the "no active task" state. It sets a translated title that uses tasksLeftCount, a
 * check-back message, and a program history button tinted with the brand secondary color from
 * stylesMap. bind always fills these texts first, then decides from the UserTask whether the
 * history button shows and whether the whole row responds to taps.
 */
package app.task

import android.graphics.Color
import android.view.View
import app.binding.EmptyTaskBinding
import com.evrinex.core.task.refactor.model.UserTask
import com.senegence.android.senedots.R

/**
 * ViewHolder for displaying an empty/no task state in a styled list.
 * Supports dynamic label and brand color formatting based on provided styles.
 */
class TaskViewHolder(
    private val stylesMap: Map<String, String>,
    private val tasksLeftCount: Int,
    view: View,
) : BaseStyledViewHolder(view) {

    private val binding = EmptyTaskBinding.bind(itemView)

    private fun bindEmptyState() {
        // tasksLeftCount is the only real count passed; the other texts pass -1.
        binding.noActiveTaskTitle.setTranslatedText(R.string.label_no_task_active, tasksLeftCount)
        binding.checkBackLaterMessage.setTranslatedText(R.string.message_check_back_later_for_more_tasks_to_complete, -1)
        binding.seeProgramDetails.setTranslatedText(R.string.button_see_program_history, -1)
        stylesMap["styles_color_brand_secondary"]?.let {
            // Color.parseColor throws IllegalArgumentException if the stored style value is not a
            // parseable color.
            binding.seeProgramDetails.setTextColor(Color.parseColor(it))
        }
    }

    private fun bindHistoryButton(show: Boolean, onViewTaskHistoryClick: () -> Unit) {
        with(binding.seeProgramDetails) {
            visibility = if (show) View.VISIBLE else View.GONE
            if (show) {
                // The listener sits on the whole itemView, not the button, so any tap on the card
                // opens history. Clearing it with null when hidden stops a reused holder from
                // keeping an old callback.
                itemView.setOnClickListener { onViewTaskHistoryClick() }
            } else {
                itemView.setOnClickListener(null)
            }
        }
    }

    fun bind(userTask: UserTask, onViewTaskHistoryClick: () -> Unit) {
        bindEmptyState()
        // Shown only when the task is neither from a featured block nor featured; either flag
        // being true hides it.
        bindHistoryButton(
            show = !userTask.isFromFeaturedBlock && userTask.featured.not(),
            onViewTaskHistoryClick = onViewTaskHistoryClick
        )
    }
}
