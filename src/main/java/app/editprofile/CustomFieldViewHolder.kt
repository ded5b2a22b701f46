/*
 * Shows a date-time custom profile field as text in a "yyyy-MM-dd HH:mm" layout, parsed from a
 * "yyyy-MM-dd'T'HH:mm:ssZ" string that comes either from the bound item or from a later
 * bindDateTime call. bind copies the item's id, title and attribute into the holder, sets enabled
 * state and error, and wires focus validation and the edit button, which sends a
 * DateTimePickerClick event. getValue, isMissingRequired and isValid all read the editor text
 * rather than the item, so they reflect whatever bind or bindDateTime last wrote. bind must run
 * first, because it sets title and attribute.
 */
package app.editprofile

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import app.binding.DateTimePickerBinding
import app.events.ProfileField
import app.events.ScreenEvent
import app.events.toCustomAttribute
import com.evrinex.core.user.model.CustomAttribute
import com.senegence.android.senedots.R
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class CustomFieldViewHolder(
    itemView: View,
    private val onEvent: (event: ScreenEvent) -> Unit
) :
    BaseAttributeViewHolder(itemView) {

    private val binding = DateTimePickerBinding.bind(itemView)
    /**
     * Set only by bind; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var title: String

    fun bind(item: ProfileField.CustomAttributeTypeDateTimePicker) {
        binding.let { view ->
            uniqueId = item.uniqueId
            title = item.title
            attribute = item.toCustomAttribute()

            view.customFieldTextEditor.isEnabled = permissionsManager.canManageProfile()
            view.customFieldTextInput.hint = item.title

            // An error string on the item takes priority over an error resource id, and only when
            // neither is set is a previous error cleared.
            if (!item.error.isNullOrEmpty()) {
                showError(item.error)
            } else if (item.errorResId != null) {
                item.errorResId?.let {
                    showError(itemView.context.getString(it))
                }
            } else {
                view.customFieldTextInput.clearError()
            }

            // Gaining focus hides any error, and losing it re-checks the field with the required
            // test first. A required field still showing the "please select" placeholder is not
            // empty, so it skips the required message, fails the strict date parse in isValid and
            // gets the second message instead.
            view.customFieldTextInput.setOnFocusChanged {
                if (it) {
                    showError(null)
                } else {
                    if (isMissingRequired()) {
                        showError(translationsManager.getTranslationValueByKey(R.string.error_field_is_required))
                    } else if (!isValid()) {
                        showError(translationsManager.getTranslationValueByKey(R.string.ext_leaderboard_error_message))
                    }
                }
            }

            // Only a non-null value gets through, since a null value makes both sides false. An
            // empty string does get in, fails to parse and takes the catch path.
            if (item.value != null || !TextUtils.isEmpty(item.value as CharSequence?)) {

                val originalFormat: DateFormat =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
                try {
                    val date = originalFormat.parse(item.value as String)
                    val targetFormat: DateFormat =
                        SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).apply {
                            timeZone = TimeZone.getTimeZone("UTC")
                        }
                    if (date != null) {
                        val formattedDate: String = targetFormat.format(date)
                        view.customFieldTextEditor.setText(formattedDate.lowercase())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    view.customFieldTextEditor.setText(translationsManager.getTranslationValueByKey(R.string.label_please_select))
                    showError(translationsManager.getTranslationValueByKey(R.string.ext_leaderboard_error_message))
                }

            } else {
                view.customFieldTextEditor.setText(translationsManager.getTranslationValueByKey(R.string.label_please_select))
            }

            // The click listener is attached only when the user may manage the profile.
            if(permissionsManager.canManageProfile()) {
                view.editButton.setOnClickListener {
                    onEvent.invoke(ScreenEvent.DateTimePickerClick(item.title))
                }
            }
        }
    }

    override fun getValue(): Any {
        val text = binding.customFieldTextEditor.text.toString()
        // The placeholder counts as no value, so callers receive an empty string rather than the
        // translated label.
        return if (text == translationsManager.getTranslationValueByKey(R.string.label_please_select)) "" else text
    }

    override fun showError(err: String?) {
        binding.customFieldTextInput.error = err
    }

    override fun isMissingRequired(): Boolean {
        val required = attribute?.required ?: false
        return required && (binding.customFieldTextEditor.text.toString().isEmpty())
    }

    /**
     * A required field must hold text that parses strictly as a date. A non-required field is
     * valid whenever bind has set an attribute, whatever its text.
     */
    override fun isValid(): Boolean {
        return if (attribute?.required == true) {
            isValidDate(binding.customFieldTextEditor.text.toString())
        } else
            attribute != null
    }

    private fun isValidDate(inDate: String): Boolean {
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        // Non-lenient parsing rejects out-of-range fields such as hour 25 or month 13 instead of
        // rolling them over.
        dateFormat.isLenient = false
        return try {
            dateFormat.parse(inDate.trim())
            true
        } catch (pe: ParseException) {
            false
        }
    }

    override fun getCurrentAttribute(): CustomAttribute? {
        return attribute
    }

    /**
     * Writes a newly picked date-time into the editor, formatted in the device's default time zone
     * and locale. The error is cleared first, so a successful parse leaves none. On failure the
     * editor keeps its previous text and only the error is set.
     */
    @SuppressLint("RestrictedApi")
    fun bindDateTime(dateTime: String) {
        binding.customFieldTextInput.error = null
        val originalFormat: DateFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
        try {
            val date = originalFormat.parse(dateTime)
            val targetFormat: DateFormat =
                SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
            if (date != null) {
                val formattedDate: String = targetFormat.format(date)

                binding.customFieldTextEditor.setText(formattedDate.lowercase())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            binding.customFieldTextInput.error =
                translationsManager.getTranslationValueByKey(R.string.ext_leaderboard_error_message)
        }
    }
}
