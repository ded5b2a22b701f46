/*
 * Binds one boolean custom profile attribute to a spinner and reads the chosen answer back. bind
 * stores the item's id and attribute, shows any error, enables the spinner only when the profile
 * may be managed, and fills it with yes/no labels that are translated or taken from string
 * resources. getValue reads the selected position using the same layout of entries that bind
 * built, so bind must run before getValue is called.
 */
package app.editprofile

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import app.binding.BooleanAttributeBinding
import app.events.ProfileField
import app.events.toCustomAttribute
import com.evrinex.core.user.model.CustomAttribute
import com.senegence.android.senedots.R

class BooleanAttributeHolder(itemView: View) : BaseAttributeViewHolder(itemView) {

    private val binding = BooleanAttributeBinding.bind(itemView)

    override fun getCurrentAttribute(): CustomAttribute? = attribute

    // Required attributes offer yes/no; optional ones start with an empty "no answer" entry.
    override fun getValue(): Any? {
            // With required true, position 0 gives true and any other gives false. Otherwise
            // takeIf yields null and the when applies: for an optional field, position 2 gives
            // false.
            val selectedItem = binding.spinner.selectedItemPosition
            return attribute?.required.takeIf { it ?: false }?.run {
                selectedItem == 0
            } ?: when (selectedItem) {
                0 -> null
                1 -> true
                else -> false
            }
    }

    /**
     * Validation and the missing-required check always pass for this holder, whatever the spinner
     * shows.
     */
    override fun isValid(): Boolean = true

    override fun isMissingRequired(): Boolean = false

    override fun showError(errorMessage: String?) {
        binding.input.error = errorMessage
    }

    fun bind(item: ProfileField.CustomAttributeTypeBoolean) {
        uniqueId = item.uniqueId
        attribute = item.toCustomAttribute()

        binding.input.setText(item.title)
        when {
            item.error.orEmpty().isNotEmpty() -> showError(item.error)
            // The resource id is used only when no error text is present.
            item.errorResId != null -> showError(itemView.context.getString(item.errorResId!!))
        }
        binding.spinner.isEnabled = permissionsManager.canManageProfile()

        // An empty translation falls back to the matching string resource below.
        val no = translationsManager.getTranslationValueByKey(R.string.label_no)
        val yes = translationsManager.getTranslationValueByKey(R.string.label_yes)
        val yesTemp = itemView.context.getString(R.string.label_yes)
        val noTemp = itemView.context.getString(R.string.label_no)

        val spinnerPosition: Int
        // Two entries (yes, no) when required, three ("", yes, no) when optional.
        val arrayDataTranslated = Array(if (item.isRequired) 2 else 3) { "" }
        if (item.isRequired) {
            // A required value of true selects 0; false or null selects 1, the "no" entry.
            spinnerPosition = item.value?.run {
                if (this as Boolean) 0 else 1
            } ?: 1
            if (yes.isNotEmpty()) {
                arrayDataTranslated[0] = yes
            } else {
                arrayDataTranslated[0] = yesTemp
            }

            if (no.isNotEmpty()) {
                arrayDataTranslated[1] = no
            } else {
                arrayDataTranslated[1] = noTemp
            }
        } else {
            // true maps to 1 and false to 2; null selects the empty entry at 0.
            spinnerPosition = when (item.value) {
                true -> 1
                false -> 2
                else -> 0
            }
            arrayDataTranslated[0] = ""
            if (yes.isNotEmpty()) {
                arrayDataTranslated[1] = yes
            } else {
                arrayDataTranslated[1] = yesTemp
            }

            if (no.isNotEmpty()) {
                arrayDataTranslated[2] = no
            } else {
                arrayDataTranslated[2] = noTemp
            }
        }
        val spinnerArrayAdapter = ArrayAdapter(
            itemView.context,
            android.R.layout.simple_spinner_item,
            arrayDataTranslated
        )
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinner.adapter = spinnerArrayAdapter
        binding.spinner.run {
            setSelection(spinnerPosition)
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    p0: AdapterView<*>?,
                    p1: View?,
                    position: Int,
                    p3: Long
                ) {
                    // The listener only re-applies the chosen position, and getValue reads it
                    // later.
                    binding.spinner.setSelection(position)
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {

                }
            }
        }

        // Clears an error left on the input by an earlier bind when this item has none.
        if (item.error.orEmpty().isEmpty() && item.errorResId == null) binding.input.error = null
    }
}
