package app.search

/**
 * A chip of the global search: the result type, its translated title and how many results it has.
 */
data class SearchTab(
    val type: SearchTabType,
    val title: String,
    val count: Int = 0,
    val isSelected: Boolean = false
)
