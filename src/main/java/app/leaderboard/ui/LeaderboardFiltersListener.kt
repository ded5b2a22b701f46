/*
 * Receives chosen filters as strings, and the default applyFilters does nothing.
 */
package app.leaderboard.ui

interface LeaderboardFiltersListener {
    fun applyFilters(filters: List<String>) {}
}
