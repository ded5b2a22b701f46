/*
 * Binds the first-name row of an editable profile list and checks it as the user types.
 * bindFirstName fills the editor from the profile and gates editing on the manage-profile
 * permission. One shared TextWatcher shows the required-field error whenever the editor becomes
 * empty and clears it otherwise, and focusing the field also clears the error. getFieldText and
 * showRequiredError let the owning code read the value and flag the field itself.
 */
package app.editprofile

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.binding.TextAttributeBinding
import app.events.ProfileField
import com.senegence.android.senedots.R

class NameFieldHolder(
    itemView: View
) : BaseProfileViewHolder(itemView){

    private val binding = TextAttributeBinding.bind(itemView)

    /**
     * Created once per holder, so each rebind can detach and re-attach this same instance rather
     * than stacking another listener on the editor.
     */
    private val nameTextWatcher = NameTextWatcher(binding, this)

    fun bindFirstName(item: ProfileField.FirstName) {
        uniqueId = item.uniqueId

        binding.customFieldTextEditor.isEnabled = permissionsManager.canManageProfile()
        binding.customField.hint =  translationsManager.getTranslationValueByKey(R.string.label_first_name)
        // Detaching before setText keeps the stored value from triggering onTextChanged, and so
        // the required error, while the row is being filled.
        binding.customFieldTextEditor.removeTextChangedListener(nameTextWatcher)
        // A null profile or a null first name leaves the editor empty.
        binding.customFieldTextEditor.setText(item.profile?.firstName ?: "")
        binding.customFieldTextEditor.addTextChangedListener(
            nameTextWatcher
        )
        binding.customField.setOnFocusChanged {
            if (it) {
                clearError()
            }
        }
    }

    fun getFieldText(): String {
        // Yields an empty string, never null, when the editor has no text.
        return binding.customFieldTextEditor.text?.toString() ?: ""
    }

    fun showRequiredError() {
        binding.customField.error = translationsManager.getTranslationValueByKey(R.string.error_field_is_required)
    }

    private fun clearError() {
        binding.customField.error = null
    }

    class NameTextWatcher(
        private val binding: TextAttributeBinding,
        private val holder: NameFieldHolder
    ) : TextWatcher {

        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        /**
         * Reads the editor's current text rather than s: empty shows the required error, any other
         * content clears it.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            when {
                binding.customFieldTextEditor.text?.isEmpty() == true -> holder.showRequiredError()
                else -> holder.clearError()
            }
        }
    }
}
