/*
 * Binds a text-area-typed custom profile attribute to an input whose content is read back trimmed.
 * bindItem resets and then applies the item's error, preferring the error string over the resource
 * id. The focus listener only reports a missing required value, because isValid accepts any text.
 */
package app.editprofile

import android.view.View
import app.binding.TextInputFieldBinding
import app.events.ProfileField
import app.events.toCustomAttribute
import com.evrinex.core.user.model.CustomAttribute
import com.senegence.android.senedots.R

class TextInputFieldHolder(itemView: View) : BaseAttributeViewHolder(itemView) {

    private val binding = TextInputFieldBinding.bind(itemView)

    override fun getCurrentAttribute(): CustomAttribute? {
        return attribute
    }

    override fun getValue(): Any {
        // Trimming means a value of only spaces is sent as an empty string.
        return binding.input.text.toString().trim()
    }

    override fun isMissingRequired(): Boolean {
        // Empty or whitespace-only text counts as missing for a required field.
        return attribute?.required == true && binding.input.text.toString().isBlank()
    }

    override fun isValid(): Boolean {
        return true
    }

    override fun showError(error: String?) {
        binding.layout.error = error
    }

    fun bindItem(item: ProfileField.CustomAttributeTypeTextArea) {
        uniqueId = item.uniqueId
        attribute = item.toCustomAttribute()

        binding.input.isEnabled = permissionsManager.canManageProfile()

        binding.layout.hint = item.title

        // Clearing first stops a reused row from keeping a previous item's error.
        showError(null)

        val fieldError = item.error
        val fieldErrorId = item.errorResId
        when {
            !fieldError.isNullOrEmpty() -> showError(fieldError)
            fieldErrorId != null -> showError(itemView.context.getString(fieldErrorId))
            else -> binding.layout.clearError()
        }

        // Gaining focus clears any error; losing it shows the required message only when
        // isMissingRequired holds.
        binding.layout.setOnFocusChanged { isFocused ->
            when {
                isFocused -> showError(null)

                isMissingRequired() -> showError(translationsManager.getTranslationValueByKey(R.string.error_field_is_required))
            }
        }

        // Null values leave the input empty rather than showing "null".
        if (item.value != null) {
            binding.input.setText(item.value.toString())
        } else {
            binding.input.setText("")
        }
    }
}
