/*
 * Edits a free-text custom attribute that has no specific type. bind copies the field's id and
 * attribute, allows editing only when the user may manage the profile, shows any stored error, and
 * loads the value. A focus listener then clears errors when the field gains focus and flags a
 * blank required field when it loses focus. The validation methods read the editor text at call
 * time, so they reflect the user's edits rather than the bound value.
 */
package app.editprofile

import android.view.View
import app.binding.TextAttributeBinding
import app.events.ProfileField
import app.events.toCustomAttribute
import com.senegence.android.senedots.R

class TextAttributeViewHolder(itemView: View) :
    BaseAttributeViewHolder(itemView) {

    private val binding = TextAttributeBinding.bind(itemView)

    override fun getValue(): Any? {
        // Returns trimmed text; isMissingRequired counts whitespace-only text as missing too.
        return binding.editor.text.toString().trim()
    }

    override fun getCurrentAttribute() = attribute

    override fun isMissingRequired(): Boolean {
        return attribute?.required==true && binding.editor.text.toString().isBlank()
    }

    /**
     * Any text is accepted; only the required check in isMissingRequired can fail.
     */
    override fun isValid(): Boolean {
        return true
    }

    override fun showError(error: String?) {
        binding.field.error = error
    }

    fun bind(item: ProfileField.CustomAttributeTypeUnknown) {
        uniqueId = item.uniqueId
        attribute = item.toCustomAttribute()
        binding.editor.isEnabled = permissionsManager.canManageProfile()
        binding.field.hint = item.title
        showError(null)
        if (!item.error.isNullOrEmpty()){
            showError(item.error)
        }else if (item.errorResId != null){
            item.errorResId?.let {
                showError(itemView.context.getString(it))
            }
        }else{
            binding.field.clearError()
        }

        binding.field.setOnFocusChanged {
            if (it){
                showError(null)
                return@setOnFocusChanged
            }

            if (isMissingRequired()){
                showError(translationsManager.getTranslationValueByKey(R.string.error_field_is_required))
                return@setOnFocusChanged
            }
        }

        item.value?.let {
            binding.editor.setText(it.toString())
        } ?: binding.editor.setText("")
    }
}
