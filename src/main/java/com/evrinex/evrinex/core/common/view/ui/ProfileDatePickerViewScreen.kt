package com.evrinex.evrinex.core.common.view.ui

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Lets the user pick a date for a profile field and returns it as "yyyy-MM-dd" under
 * "profile_date_picker_extras". Dismissing the picker finishes without a result.
 */
class ProfileDatePickerViewScreen : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val today = Calendar.getInstance()
        DatePickerDialog(
            this,
            { _, year, month, dayOfMonth ->
                val picked = Calendar.getInstance().apply { set(year, month, dayOfMonth) }
                val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(picked.time)
                setResult(RESULT_OK, Intent().putExtra("profile_date_picker_extras", date))
                finish()
            },
            today.get(Calendar.YEAR),
            today.get(Calendar.MONTH),
            today.get(Calendar.DAY_OF_MONTH)
        ).apply {
            setOnCancelListener { finish() }
        }.show()
    }
}
