/*
 * Binds a text-typed custom profile attribute to an editable field, enabling input only when the
 * permissions manager allows managing the profile. getValue returns trimmed text, isValid never
 * fails, and the blur check raises only the required-field message.
 */
package app.editprofile

import android.view.View
import app.binding.TextAttributeBinding
import app.events.ProfileField
import app.events.toCustomAttribute
import com.evrinex.core.user.model.CustomAttribute
import com.senegence.android.senedots.R

class TextValueFieldHolder(itemView: View) : BaseAttributeViewHolder(itemView) {

    private val binding = TextAttributeBinding.bind(itemView)

    override fun getCurrentAttribute(): CustomAttribute? {
        return attribute
    }

    override fun getValue(): Any {
        return binding.input.text.toString().trim()
    }

    /**
     * Uses the raw text, but since isBlank ignores whitespace it agrees with the trimmed value
     * that getValue returns.
     */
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

    fun bindItem(item: ProfileField.CustomAttributeTypeText) {
        uniqueId = item.uniqueId
        attribute = item.toCustomAttribute()

        binding.input.isEnabled = permissionsManager.canManageProfile()

        binding.layout.hint = item.title

        val fieldError = item.error
        val fieldErrorId = item.errorResId
        // An explicit error string wins over errorResId; with neither, the layout error is
        // cleared.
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

        // Any non-null value is shown through toString, so non-string values appear in their
        // default text form.
        if (item.value != null) {
            binding.input.setText(item.value.toString())
        } else {
            binding.input.setText("")
        }
    }
}
