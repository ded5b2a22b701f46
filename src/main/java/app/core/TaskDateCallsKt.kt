package app.core

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView

/**
 * The date helpers of DateUtilsKt in the argument form the task cards call them with.
 */
fun parseIsoToEpochSeconds(date: String?): Long = date?.parseIsoToEpochSeconds() ?: 0L

fun formatDateForLocale(epochSeconds: Long, langCode: String): CharSequence =
    epochSeconds.formatDateForLocale(langCode)

fun showCoolDownTime(view: TranslatableCompatTextView, coolDownUntil: Long): Boolean =
    view.showCoolDownTime(coolDownUntil)
