/*
 * Shows and edits a date-type custom profile attribute inside a list row. bind fills the holder
 * from a ProfileField date picker item: it stores the title, id and attribute, shows any preset
 * error, and shows either the server timestamp as a yyyy-MM-dd label or a localized "please
 * select" placeholder. It also reports taps to onEvent as a DatePickerClick. setDate writes the
 * picked date back, and getValue, isValid and isMissingRequired all read that same dateText.
 */
package app.editprofile

import android.text.TextUtils
import android.view.View
import binding.DateFieldBinding
import com.evrinex.core.user.model.CustomAttribute
import com.senegence.android.senedots.R
import app.events.ProfileField
import app.events.ScreenEvent
import app.events.toCustomAttribute
import java.text.ParseException
import java.util.Locale

class DateFieldViewHolder(
    itemView: View,
    private val onEvent: (event: ScreenEvent) -> Unit
) : BaseAttributeViewHolder(itemView) {

    private val binding = DateFieldBinding.bind(itemView)

    /**
     * Set by bind; reading it before the first bind throws UninitializedPropertyAccessException.
     */
    lateinit var title: String

    private fun onSelectClick(item: ProfileField.CustomAttributeTypeDatePicker, view: View) {
        onEvent.invoke(ScreenEvent.DatePickerClick(item.title))
    }

    /**
     * Strict (non-lenient) parsing rejects out-of-range fields such as a 13th month or February
     * 30, which then return false; surrounding spaces are trimmed first.
     */
    private fun isValidDate(inDate: String): Boolean {
        val dateFormat = java.text.SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        dateFormat.isLenient = false
        try {
            dateFormat.parse(inDate.trim())
        } catch (pe: ParseException) {
            return false
        }
        return true
    }

    override fun getCurrentAttribute(): CustomAttribute? {
        return attribute
    }

    override fun getValue(): Any {
        val text = binding.dateText.text.toString()
        // Maps the placeholder back to an empty string, so the localized "please select" label is
        // never returned as a value.
        return if (text == translationsManager.getTranslationValueByKey(R.string.label_please_select)) "" else text
    }

    override fun isMissingRequired(): Boolean {
        return attribute?.required == true && binding.dateText.text.toString().isEmpty()
    }

    override fun isValid(): Boolean {
        // No attribute means invalid; an optional attribute is always valid, and a required one
        // must hold a strict yyyy-MM-dd date.
        return attribute?.let {
            if (it.required) {
                return isValidDate(binding.dateText.text.toString())
            } else {
                return true
            }
        } ?: run {
            false
        }
    }

    override fun showError(s: String?) {
        binding.dateField.error = s
    }

    fun bind(item: ProfileField.CustomAttributeTypeDatePicker) = binding.run {
        title = item.title
        uniqueId = item.uniqueId
        attribute = item.toCustomAttribute()
        dateText.isEnabled = permissionsManager.canManageProfile()
        dateField.hint = item.title
        dateField.error = null

        // A literal error message wins over a resource id; with neither, any earlier error is
        // cleared.
        if (!item.error.isNullOrEmpty()) {
            showError(item.error)
        } else if (item.errorResId != null) {
            item.errorResId?.let { showError(itemView.context.getString(it)) }
        } else {
            dateField.clearError()
        }

        // Gaining focus clears the error; losing it shows the format error before the
        // required-field error, so only one message appears.
        dateField.setOnFocusChanged {
            if (it) {
                showError(null)
            } else if (!isValid()) {
                showError(translationsManager.getTranslationValueByKey(R.string.ext_leaderboard_error_message))
            } else if (isMissingRequired()) {
                showError(translationsManager.getTranslationValueByKey(R.string.error_field_is_required))
            }
        }

        if (item.value == null || TextUtils.isEmpty(item.value as? CharSequence)) {
            dateText.text = translationsManager.getTranslationValueByKey(R.string.label_please_select)
        } else {
            // The output format uses the device time zone, so the day shown can differ from the
            // day in the server timestamp's own offset.
            val serverDateFormat = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
            try {
                val date = serverDateFormat.parse(item.value as String)
                val dateFormat = java.text.SimpleDateFormat("yyyy-MM-dd", Locale.US)
                date?.let {
                    dateText.text = dateFormat.format(it).lowercase()
                }
            } catch (e: Exception) {
                // On a parse failure, dateText shows the "please select" placeholder.
                dateText.text = translationsManager.getTranslationValueByKey(R.string.label_please_select)
                e.printStackTrace()
            }
        }

        if (permissionsManager.canManageProfile()) {
            dateClickArea.setOnClickListener { onSelectClick(item, it) }
        }
    }

    fun setDate(date: String) {
        binding.dateField.error = null
        binding.dateText.text = date
    }

}
