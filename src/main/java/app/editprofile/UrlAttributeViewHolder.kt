/*
 * Edits a URL custom attribute with the same bind and focus flow as the text holder, plus a format
 * check. On focus loss the required message takes priority and returns early; otherwise an invalid
 * URL shows the translated leaderboard error text.
 */
package app.editprofile

import android.util.Patterns
import android.view.View
import app.binding.UrlAttributeBinding
import app.events.ProfileField
import app.events.toCustomAttribute
import com.senegence.android.senedots.R

class UrlAttributeViewHolder(itemView: View) :
    BaseAttributeViewHolder(itemView) {

    private val binding = UrlAttributeBinding.bind(itemView)

    /**
     * Unlike the text holder, this returns the value untrimmed.
     */
    override fun getValue(): Any? {
        return binding.editor.text.toString()
    }

    override fun getCurrentAttribute() = attribute

    /**
     * Uses isEmpty rather than isBlank, so whitespace-only text counts as present here and then
     * fails the URL pattern in isValid.
     */
    override fun isMissingRequired(): Boolean {
        return attribute?.required==true && binding.editor.text.toString().isEmpty()
    }

    override fun isValid(): Boolean {
        return isMissingRequired().not() && (binding.editor.text.toString().isEmpty() || Patterns.WEB_URL.matcher(binding.editor.text.toString()).matches())
    }

    override fun showError(error: String?) {
        binding.field.error = error
    }
    
    fun bind(item: ProfileField.CustomAttributeTypeUrl) {
        uniqueId = item.uniqueId
        attribute = item.toCustomAttribute()
        binding.editor.isEnabled = permissionsManager.canManageProfile()
        binding.field.hint = item.title
        // Nothing clears the old error before this chain; clearError runs only when the item has
        // neither an error text nor an error resource.
        if (!item.error.isNullOrEmpty()) {
            showError(item.error)
        } else if (item.errorResId != null) {
            item.errorResId?.let {
                showError(itemView.context.getString(it))
            }
        } else {
            binding.field.clearError()
        }


        binding.field.setOnFocusChanged {
            if (it) {
                showError(null)
                return@setOnFocusChanged
            }

            if (isMissingRequired()) {
                showError(
                    translationsManager.getTranslationValueByKey(
                        R.string.error_field_is_required
                    )
                )
                return@setOnFocusChanged
            }

            if (!isValid()) {
                showError(
                    translationsManager.getTranslationValueByKey(
                        R.string.ext_leaderboard_error_message
                    )
                )
            }
        }

        if (item.value != null) {
        binding.editor.setText(item.value.toString())
    }else{
            binding.editor.setText("")
        }
    }
}
