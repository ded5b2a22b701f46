package app.search

/**
 * The kinds of search results; ALL is the global preview that shows every kind at once.
 */
enum class SearchTabType {
    ALL,
    USERS,
    DISCUSSIONS,
    COMMUNITIES,
    TASKS,
    BADGES,
    DOCUMENTS,
    FAQ
}
