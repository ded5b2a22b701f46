/*
 * Chains two platform dialogs into one result. The date dialog writes year, month and day into a
 * shared Calendar, then the time dialog fills in hour and minute and formats the value. Cancelling
 * either dialog finishes without setting a result.
 */
package com.evrinex.evrinex.core.common.view.ui

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Lets the user pick a date and then a time for a profile field and returns them as
 * "yyyy-MM-dd'T'HH:mm:ssZ" under "profile_date_time_picker_extras". Dismissing either picker
 * finishes without a result.
 */
class ProfileDateTimePickerViewScreen : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts at the current moment, so both dialogs open on the current date and time.
        val picked = Calendar.getInstance()
        DatePickerDialog(
            this,
            { _, year, month, dayOfMonth ->
                picked.set(year, month, dayOfMonth)
                showTimePicker(picked)
            },
            picked.get(Calendar.YEAR),
            picked.get(Calendar.MONTH),
            picked.get(Calendar.DAY_OF_MONTH)
        ).apply {
            setOnCancelListener { finish() }
        }.show()
    }

    private fun showTimePicker(picked: Calendar) {
        TimePickerDialog(
            this,
            { _, hourOfDay, minute ->
                picked.set(Calendar.HOUR_OF_DAY, hourOfDay)
                picked.set(Calendar.MINUTE, minute)
                // Seconds are set to zero, and the pattern prints no milliseconds.
                picked.set(Calendar.SECOND, 0)
                // Z prints the device's zone offset, so a zone two hours ahead of UTC ends the
                // string in +0200; Locale.US keeps the digits Latin.
                val dateTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(picked.time)
                setResult(RESULT_OK, Intent().putExtra("profile_date_time_picker_extras", dateTime))
                finish()
            },
            picked.get(Calendar.HOUR_OF_DAY),
            picked.get(Calendar.MINUTE),
            DateFormat.is24HourFormat(this)
        ).apply {
            setOnCancelListener { finish() }
        }.show()
    }
}
