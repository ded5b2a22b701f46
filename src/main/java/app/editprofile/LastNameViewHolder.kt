/*
 * Shows the profile's last name in an editable field and marks it as required whenever its text
 * becomes empty. One watcher instance is detached while bind fills the field, so prefilling from
 * the profile raises no error, and reattached afterwards. getText hands the current text back to
 * the caller.
 */
package app.editprofile

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.binding.TextAttributeBinding
import app.events.ProfileField
import com.senegence.android.senedots.R

class LastNameViewHolder(itemView: View) : BaseProfileViewHolder(itemView) {

    private val binding = TextAttributeBinding.bind(itemView)

    /**
     * A single instance is kept so that bind can remove exactly the watcher it added earlier.
     */
    private val lastNameTextWatcher = LastNameTextWatcher(binding, this)

    class LastNameTextWatcher(
        private val binding: TextAttributeBinding,
        private val holder: LastNameViewHolder
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Checks the editor's current text rather than s, and any non-empty text clears the
            // error.
            if (binding.customFieldTextEditor.text?.length == 0) {
                holder.showRequiredError()
            } else {
                holder.clearError()
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    @SuppressLint("RestrictedApi")
    fun bind(item: ProfileField.LastName) = with(binding) {
        uniqueId = item.uniqueId
        customFieldTextEditor.isEnabled = permissionsManager.canManageProfile()
        customFieldTextInput.hint =
            translationsManager.getTranslationValueByKey(R.string.label_last_name)
        // Removing before setText and adding after keeps a recycled holder from validating the
        // prefill or stacking duplicate watchers.
        customFieldTextEditor.removeTextChangedListener(lastNameTextWatcher)
        customFieldTextEditor.setText(item.profile?.lastName ?: "")
        customFieldTextEditor.addTextChangedListener(lastNameTextWatcher)
        // Focus gain only clears the error, and losing focus does not re-validate.
        customFieldTextInput.setOnFocusChanged {
            if(it) clearError()
        }
    }

    fun getText(): String {
        // A null editor text yields an empty string.
        return binding.customFieldTextEditor.text?.toString() ?: ""
    }

    private fun clearError() {
        binding.customFieldTextInput.clearError()
    }

    fun showRequiredError() {
        binding.customFieldTextInput.showError(
            translationsManager.getTranslationValueByKey(R.string.error_field_is_required)
        )
    }
}
