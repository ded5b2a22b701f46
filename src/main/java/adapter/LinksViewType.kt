package adapter

/**
 * How the links widget lays out its links: one per row, or as a two column grid of cards.
 */
enum class LinksViewType(val value: String) {
    LIST_VIEW("widget.links.list_view"),
    GRID_VIEW("widget.links.grid_view");

    companion object {
        /** An unknown or missing value gives the grid. */
        fun fromValue(value: String?): LinksViewType = values().firstOrNull { it.value == value } ?: GRID_VIEW
    }
}
