/*
 * Binds a telephone-typed custom profile attribute to a free text field. No format check applies,
 * because isValid always passes. The only error raised on blur is the required-field message, and
 * getValue returns the typed text trimmed.
 */
package app.editprofile

import android.view.View
import app.binding.TextFieldBinding
import app.events.ProfileField
import app.events.toCustomAttribute
import com.evrinex.core.user.model.CustomAttribute
import com.senegence.android.senedots.R

class TextFieldHolder(itemView: View) : BaseAttributeViewHolder(itemView) {

    private val binding = TextFieldBinding.bind(itemView)

    override fun getCurrentAttribute(): CustomAttribute? {
        return attribute
    }

    override fun getValue(): Any {
        // Surrounding whitespace is dropped, so "  555 " reads back as "555".
        return binding.input.text.toString().trim()
    }

    override fun isMissingRequired(): Boolean {
        // Required fields fail when the text is empty or only whitespace.
        return attribute?.required == true && binding.input.text.toString().isBlank()
    }

    override fun isValid(): Boolean {
        return true
    }

    override fun showError(error: String?) {
        binding.layout.error = error
    }

    fun bindItem(item: ProfileField.CustomAttributeTypeTel) {
        uniqueId = item.uniqueId
        attribute = item.toCustomAttribute()

        binding.input.isEnabled = permissionsManager.canManageProfile()

        binding.layout.hint = item.title

        // Earlier errors are cleared before the item's own error is applied, with the error text
        // taking priority over the resource id.
        showError(null)

        val fieldError = item.error
        val fieldErrorId = item.errorResId
        when {
            !fieldError.isNullOrEmpty() -> showError(fieldError)
            fieldErrorId != null -> showError(itemView.context.getString(fieldErrorId))
            else -> binding.layout.clearError()
        }

        binding.layout.setOnFocusChanged { isFocused ->
            when {
                isFocused -> showError(null)

                isMissingRequired() -> showError(translationsManager.getTranslationValueByKey(R.string.error_field_is_required))
            }
        }

        // A null value clears the field, so a reused row keeps no previous text.
        if (item.value != null) {
            binding.input.setText(item.value.toString())
        } else {
            binding.input.setText("")
        }
    }
}
