/*
 * Binds one choice to a radio button row. On each row click it copies the button state into the
 * choice and reports it to the listener, which unchecks the other rows in single mode.
 */
package signup.dropdown

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.RadioButtonBinding
import com.evrinex.core.signup.model.SignUpChoice

class SingleChoiceViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    private val binding = RadioButtonBinding.bind(itemView)

    fun bind(
        item: SignUpChoice,
        listener: ((SignUpChoice) -> Unit)?
    ) {
        binding.radioButton.apply {
            text = item.title
            isChecked = item.isChecked == true
        }
        binding.root.setOnClickListener {
            // A null isChecked is shown as unchecked; the click writes the widget's state back
            // into the choice.
            item.isChecked = binding.radioButton.isChecked
            listener?.invoke(item)
        }
    }
}
