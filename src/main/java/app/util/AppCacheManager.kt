package app.util

import android.content.Context
import android.content.Context.MODE_PRIVATE

/**
 * App-wide flags kept in shared preferences, so every instance sees the same values.
 */
class AppCacheManager(context: Context) {
    private val refreshNeededKey = "navigation_refresh_needed"

    private val sharedPref = context.getSharedPreferences("app_cache", MODE_PRIVATE)

    /**
     * True after a change, such as a new language, that the loaded navigation does not show yet.
     */
    fun isRefreshNeeded(): Boolean = sharedPref.getBoolean(refreshNeededKey, false)

    fun setRefreshNeeded(needed: Boolean) {
        sharedPref.edit().putBoolean(refreshNeededKey, needed).apply()
    }

    fun setNeedsRefresh(needed: Boolean) = setRefreshNeeded(needed)
}
