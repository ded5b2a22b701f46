package paging

/**
 * Told when a list has scrolled to its loader row and the next page should be requested.
 */
fun interface NextPageListener {
    fun loadNextPage()
}
