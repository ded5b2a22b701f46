package ui.adapters

import androidx.annotation.StringRes

/**
 * A row of the flag options list: its text and the event a tap sends.
 */
data class Reason(
    val id: Int,
    @StringRes val title: Int,
    val event: ReasonEvent,
)
