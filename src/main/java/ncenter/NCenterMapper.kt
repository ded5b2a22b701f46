package ncenter

import com.evrinex.core.ncenter.model.NCenterItem
import com.evrinex.core.ncenter.model.NCenterItemInfo
import com.evrinex.data.translate.manager.TranslationsManager
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Lays a page of notifications out for the list: a header before each UTC day's notifications,
 * labelled with that day in the user's language, and a loader row at the end for the next page.
 * Header ids are negative so they are never sent to the server.
 */
class NCenterMapper(private val translationsManager: TranslationsManager) {

    fun map(items: List<NCenterItem>): List<NCenterItem> {
        if (items.isEmpty()) return items
        val result = mutableListOf<NCenterItem>()
        items.groupBy { dayOf(it.createdAt) }.entries.forEachIndexed { index, (day, sectionItems) ->
            val createdAt = sectionItems.first().createdAt
            result.add(NCenterItem.Header(NCenterItemInfo(-(index + 2), headerLabel(day), "", createdAt, null, null)))
            result.addAll(sectionItems)
        }
        result.add(NCenterItem.Loader())
        return result
    }

    private fun parse(iso: String?) = iso?.let {
        try {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).apply { timeZone = UTC }.parse(it)
        } catch (e: ParseException) {
            null
        }
    }

    private fun dayOf(iso: String?): String? = parse(iso)?.let {
        SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = UTC }.format(it)
    }

    private fun headerLabel(day: String?): String? = day?.let {
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = UTC }.parse(it) ?: return null
        DateFormat.getDateInstance(DateFormat.LONG, Locale.forLanguageTag(translationsManager.getLocale()))
            .apply { timeZone = UTC }
            .format(date)
    }

    private companion object {
        val UTC: TimeZone = TimeZone.getTimeZone("UTC")
    }
}
