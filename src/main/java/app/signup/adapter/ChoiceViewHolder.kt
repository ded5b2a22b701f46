/*
 * Binds one sign-up choice field. The field shows the titles of the choices whose value is in
 * item.value, joined with commas, together with the item's error. A tap on the field or its end
 * icon opens the dropdown with those choices pre-checked. The dialog's selection writes back into
 * item.value, as a list for multiple choice and as a single value otherwise.
 */
package app.signup.adapter

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.BooleanSelectorBinding
import com.evrinex.core.signup.model.SignUpChoice
import com.evrinex.core.signup.model.SignUpItem
import signup.dropdown.ChoiceDropdownDialog

/**
 * A choice row (country, communities, custom attributes): shows the picked titles and opens the
 * dropdown dialog, single or multiple choice, on a tap of the field or its end icon.
 */
class ChoiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = BooleanSelectorBinding.bind(itemView)

    fun bind(item: SignUpItem.Choice, fragmentManager: FragmentManager) = with(binding) {
        inputLayout.hint = item.label
        valueView.text = picked(item).joinToString(", ") { it.title.orEmpty() }

        when {
            !item.error.isNullOrEmpty() -> inputLayout.showError(item.error)
            item.errorResId != null -> inputLayout.showErrorResource(item.errorResId)
            else -> inputLayout.clearError()
        }

        val onItemSelected: (List<SignUpChoice>) -> Unit = { selected ->
            item.value = when {
                selected.isEmpty() -> null
                item.isMultiple -> selected.map { it.value }
                else -> selected.first().value
            }
            valueView.text = selected.joinToString(", ") { it.title.orEmpty() }
        }

        val open = View.OnClickListener {
            // The error is cleared on both the view and the item, so a later rebind does not show
            // it again.
            inputLayout.clearError()
            item.errorResId = null
            item.error = null
            val choices = item.choices.mapTo(ArrayList()) { it.copy(isChecked = it in picked(item)) }
            ChoiceDropdownDialog.newInstance(fragmentManager, choices, item.isMultiple)
                .setSelectionListener(onItemSelected)
        }
        valueView.setOnClickListener(open)
        inputLayout.setEndIconOnClickListener(open)
    }

    private fun picked(item: SignUpItem.Choice): List<SignUpChoice> {
        // A multiple field holds a list of values and a single field holds a bare value; null
        // gives no picked choices.
        val values = item.value as? List<*> ?: listOfNotNull(item.value)
        return item.choices.filter { it.value in values }
    }
}
