package app.addcontact

import androidx.annotation.StringRes
import app.util2.formatDate
import com.google.android.material.textfield.TextInputLayout
import java.util.Date
import java.util.Locale

/**
 * The birthday as the contact form shows it, e.g. "Mar 5, 1990"; a null locale falls back to the
 * device default.
 */
internal fun formatDate(millis: Long, locale: Locale?): String =
    Date(millis).formatDate("MMM d, yyyy", locale)

internal fun TextInputLayout.setErrorResource(@StringRes errorRes: Int) {
    error = context.getString(errorRes)
}

internal fun TextInputLayout.clearError() {
    error = null
    isErrorEnabled = false
}
