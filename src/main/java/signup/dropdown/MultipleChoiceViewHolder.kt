/*
 * Binds one choice to a checkbox row. On each row click it copies the checkbox state into the
 * choice and passes the choice to the adapter's listener, so the dialog can rebuild its list.
 */
package signup.dropdown

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.CheckBoxBinding
import com.evrinex.core.signup.model.SignUpChoice

class MultipleChoiceViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    private val binding = CheckBoxBinding.bind(itemView)

    fun bind(
        item: SignUpChoice,
        listener: ((SignUpChoice) -> Unit)?
    ) {
        binding.checkBox.apply {
            text = item.title
            isChecked = item.isChecked == true
        }
        binding.root.setOnClickListener {
            // The click writes the widget's state back into the bound choice object before the
            // listener reads it.
            item.isChecked = binding.checkBox.isChecked
            listener?.invoke(item)
        }
    }
}
