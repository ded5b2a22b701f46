package yanbal

import com.senegence.android.senedots.BuildConfig
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Checks on the build flavor, and the week count of a campaign.
 */
object FlavorUtils {

    /**
     * True for the named flavor and its variants (a flavor name that starts with it).
     */
    fun isFlavor(name: String): Boolean = BuildConfig.FLAVOR.startsWith(name, ignoreCase = true)

    /**
     * True only for the named flavor itself.
     */
    fun isDefaultFlavor(name: String): Boolean = BuildConfig.FLAVOR.equals(name, ignoreCase = true)

    /**
     * The week of the campaign that today falls in, counting from 1 on its start day ("yyyy-MM-dd").
     * A missing or unreadable start date gives week 1.
     */
    fun weekNumberOf(startDate: String?, today: Date = Date()): Int {
        val start = try {
            startDate?.let { SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(it.take(10)) }
        } catch (e: ParseException) {
            null
        } ?: return 1
        val days = TimeUnit.MILLISECONDS.toDays(today.time - start.time)
        return (days / 7).toInt().coerceAtLeast(0) + 1
    }
}
