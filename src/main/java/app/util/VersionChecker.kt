package app.util

/**
 * Compares the minimum app version the server asks for with this app's version.
 */
object VersionChecker {

    private const val APP_VERSION = "3.7.0"

    /**
     * True for dot-separated numbers, such as "3.7" or "3.7.0".
     */
    fun isValid(version: String): Boolean = version.matches(Regex("\\d+(\\.\\d+)*"))

    /**
     * True when [version] is newer than this app. Missing parts count as 0, so "3.7" equals
     * "3.7.0".
     */
    fun isUpdateRequired(version: String): Boolean {
        if (!isValid(version)) return false
        val required = version.split('.').map(String::toInt)
        val current = APP_VERSION.split('.').map(String::toInt)
        for (i in 0 until maxOf(required.size, current.size)) {
            val difference = required.getOrElse(i) { 0 } - current.getOrElse(i) { 0 }
            if (difference != 0) return difference > 0
        }
        return false
    }
}
