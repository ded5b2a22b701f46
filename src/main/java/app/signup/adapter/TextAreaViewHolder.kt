/*
 * Binds a multi-line text sign-up field: it fills the edit text from the item, shows the item's
 * error, and on focus changes keeps the item's value and error in step with what was typed.
 */
package app.signup.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.TextAreaBinding
import com.evrinex.core.signup.model.SignUpItem
import com.evrinex.core.signup.model.invalid
import com.senegence.android.senedots.R

// todo same code as TextViewHolder
class TextAreaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = TextAreaBinding.bind(itemView)

    fun bind(item: SignUpItem.TextArea) = with(binding) {
        inputLayout.hint = item.label

        // set value
        if (item.value != null && item.value.toString().isNotEmpty()) {
            editText.setText(item.value.toString())
        } else {
            editText.setText(null)
        }

        // show/hide error field with provided message
        when {
            // Error text takes precedence over errorResId, and only one is shown.
            !item.error.isNullOrEmpty() -> {
                inputLayout.showError(item.error)
            }
            item.errorResId != null -> inputLayout.showErrorResource(item.errorResId)
            else -> inputLayout.clearError()
        }

        inputLayout.apply {
            // Gaining focus clears the error on both the layout and the item. Losing focus commits
            // the text into item.value and checks it again, so the value is updated only when
            // focus leaves the field.
            setOnFocusChanged { hasFocus ->
                if (hasFocus) {
                    inputLayout.clearError()
                    item.errorResId = null
                    item.error = null
                } else {
                    val value = editText?.text.toString()
                    // Empty input is stored as null, not as "", so an empty required field is
                    // treated the same as one that was never filled.
                    item.value = value.ifEmpty { null }
                    // When item.invalid() reports true, the required-field error is stored in the
                    // item too, so it reappears after the row is rebound.
                    if (item.invalid()) {
                        item.errorResId = R.string.error_field_is_required
                        inputLayout.showErrorResource(R.string.error_field_is_required)
                    } else {
                        item.errorResId = null
                    }
                }
            }
        }
    }
}
