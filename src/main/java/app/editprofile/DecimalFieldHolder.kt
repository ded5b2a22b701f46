/*
 * Binds one decimal-valued custom profile attribute to an editable text field and reads it back.
 * bindItem copies the item's id and attribute into inherited state, fills the input and wires a
 * focus listener that runs isMissingRequired and isValid when focus leaves. getValue later turns
 * the typed text into a plain decimal string.
 */
package app.editprofile

import android.view.View
import app.binding.DecimalFieldBinding
import app.events.ProfileField
import app.events.toCustomAttribute
import com.evrinex.core.user.model.CustomAttribute
import com.senegence.android.senedots.R
import java.math.BigDecimal

class DecimalFieldHolder(itemView: View) : BaseAttributeViewHolder(itemView) {

    private val binding = DecimalFieldBinding.bind(itemView)

    override fun getCurrentAttribute(): CustomAttribute? {
        return attribute
    }

    /**
     * Empty text or the literal "null" becomes 0.0, so an empty field reads back as "0". Otherwise
     * "100" parses to 100.0, stripTrailingZeros gives 1E+2 and toPlainString yields "100", while
     * "1.50" yields "1.5".
     */
    override fun getValue(): Any {
        val strValue = binding.input.text.toString()
        val d = when {
            strValue.isEmpty() || strValue == "null" -> 0.0
            else -> strValue.toDouble()
        }
        return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString()
    }

    override fun isMissingRequired(): Boolean {
        return attribute?.required == true && binding.input.text.toString().isEmpty()
    }

    override fun isValid(): Boolean {
        val strValue = binding.input.text.toString()
        // Empty text is valid for an optional field, but non-empty text must parse as a Double.
        return !isMissingRequired() && attribute != null &&
                (strValue.isEmpty() || strValue.toDoubleOrNull() != null)
    }

    override fun showError(error: String?) {
        binding.layout.error = error
    }

    fun bindItem(item: ProfileField.CustomAttributeTypeFloat) {
        uniqueId = item.uniqueId
        attribute = item.toCustomAttribute()

        binding.input.isEnabled = permissionsManager.canManageProfile()

        binding.layout.hint = item.title

        showError(null)

        val fieldError = item.error
        val fieldErrorId = item.errorResId
        when {
            !fieldError.isNullOrEmpty() -> showError(fieldError)
            fieldErrorId != null -> showError(itemView.context.getString(fieldErrorId))
            else -> binding.layout.clearError()
        }


        // On blur the required check runs first, so an empty required field shows the required
        // message rather than the generic one.
        binding.layout.setOnFocusChanged { isFocused ->
            when {
                isFocused -> showError(null)

                isMissingRequired() -> showError(translationsManager.getTranslationValueByKey(R.string.error_field_is_required))

                !isValid() -> showError(translationsManager.getTranslationValueByKey(R.string.ext_leaderboard_error_message))
            }
        }

        // a zero value is shown as an empty field
        if (item.value != null && (item.value as Double) != 0.0) {
            binding.input.setText(item.value.toString())
        } else {
            binding.input.setText("")
        }
    }
}
