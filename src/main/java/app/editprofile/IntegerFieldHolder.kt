/*
 * Binds one integer-valued custom profile attribute to a text field. The incoming value arrives as
 * a Double and is shown rounded, while getValue reads the typed text back as an Int. The focus
 * listener validates on blur, checking isMissingRequired before isValid.
 */
package app.editprofile

import android.view.View
import app.binding.IntegerFieldBinding
import app.events.ProfileField
import app.events.toCustomAttribute
import com.evrinex.core.user.model.CustomAttribute
import com.senegence.android.senedots.R
import kotlin.math.roundToInt

class IntegerFieldHolder(itemView: View) : BaseAttributeViewHolder(itemView) {

    private val binding = IntegerFieldBinding.bind(itemView)

    override fun getCurrentAttribute(): CustomAttribute? {
        return attribute
    }

    /**
     * Empty text or "null" reads back as 0, so a cleared optional field is sent as zero.
     */
    override fun getValue(): Any {
        val strValue = binding.input.text.toString()
        return when {
            strValue.isEmpty() || strValue == "null" -> 0
            else -> strValue.toInt()
        }
    }

    override fun isMissingRequired(): Boolean {
        return attribute?.required == true && binding.input.text.toString().isEmpty()
    }

    override fun isValid(): Boolean {
        val strValue = binding.input.text.toString()
        // Non-empty text must pass toIntOrNull, so "12.5" or a number beyond Int range fails.
        return attribute != null && !isMissingRequired() &&
                (strValue.isEmpty() || strValue.toIntOrNull() != null)
    }

    override fun showError(error: String?) {
        binding.layout.error = error
    }

    fun bindItem(item: ProfileField.CustomAttributeTypeInteger) {
        uniqueId = item.uniqueId
        attribute = item.toCustomAttribute()

        binding.input.isEnabled = permissionsManager.canManageProfile()

        binding.layout.hint = item.title

        val fieldError = item.error
        val fieldErrorId = item.errorResId
        when {
            !fieldError.isNullOrEmpty() -> showError(fieldError)
            fieldErrorId != null -> showError(itemView.context.getString(fieldErrorId))
            else -> binding.layout.clearError()
        }

        // Leaving the field shows the required message first; otherwise it shows the generic error
        // if the text fails isValid.
        binding.layout.setOnFocusChanged { isFocused ->
            when {
                isFocused -> showError(null)

                isMissingRequired() -> showError(translationsManager.getTranslationValueByKey(R.string.error_field_is_required))

                !isValid() -> showError(translationsManager.getTranslationValueByKey(R.string.ext_leaderboard_error_message))
            }
        }

        // A zero value shows as an empty field: 2.6 rounds to 3 and displays "3", while 0.4 rounds
        // to 0 and leaves the input blank.
        binding.input.setText(
                if (item.value != null && (item.value as Double).roundToInt() != 0) (item.value as Double).roundToInt().toString()
                else ""
        )
    }
}
