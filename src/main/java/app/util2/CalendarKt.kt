/*
 * Truncates a calendar to midnight in place, changing the receiver, and returns that Date.
 */
package app.util2

import java.util.Calendar
import java.util.Date

internal inline val Calendar.startOfDay: Date
    get() {
        this[Calendar.HOUR_OF_DAY] = 0
        this[Calendar.MINUTE] = 0
        this[Calendar.SECOND] = 0
        this[Calendar.MILLISECOND] = 0
        return time
    }
