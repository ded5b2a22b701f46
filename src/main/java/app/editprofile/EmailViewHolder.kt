/*
 * Shows the profile's email in a disabled field with a translated hint; if the profile or its
 * email is absent, the field is empty.
 */
package app.editprofile

import android.view.View
import app.binding.CustomFieldBinding
import app.events.ProfileField
import com.senegence.android.senedots.R

class EmailViewHolder(itemView: View) : BaseProfileViewHolder(itemView) {
    private val binding = CustomFieldBinding.bind(itemView)

    fun bind(item: ProfileField.Email) {
        uniqueId = item.uniqueId
        // Both the editor and its hint container are disabled, so the value cannot be edited here.
        binding.customFieldTextEditor.isEnabled = false
        binding.customFieldTextHint.isEnabled = false
        binding.customFieldTextHint.hint = translationsManager.getTranslationValueByKey(R.string.label_email)
        binding.customFieldTextEditor.setText(item.profile?.email?:"")
    }

}
