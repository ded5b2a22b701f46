package pagination

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page when the list is scrolled down to within [visibleThreshold] rows of its
 * end. Pages count from 1, which the first load covers, so the first request is for page 2. Once
 * a page is asked for, the next request waits until the list has grown; [reset] starts over from
 * page 1, for a reload.
 */
abstract class EndlessScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val visibleThreshold: Int = 5
) : RecyclerView.OnScrollListener() {

    private var currentPage = STARTING_PAGE
    private var previousTotalItemCount = 0
    private var loading = true

    abstract fun onLoadMore(page: Int)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Only downward scrolls can reach the end of the list; RecyclerView passes 0 after a
        // layout, so a first page that fits on the screen asks for the next one too.
        if (dy < 0) return
        val totalItemCount = layoutManager.itemCount
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

        // The list shrank, so it was cleared: count from the first page again.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = STARTING_PAGE
            previousTotalItemCount = totalItemCount
            loading = totalItemCount == 0
        }
        // The page asked for has arrived.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }
        if (!loading && lastVisibleItemPosition + visibleThreshold >= totalItemCount) {
            currentPage++
            loading = true
            onLoadMore(currentPage)
        }
    }

    fun reset() {
        currentPage = STARTING_PAGE
        previousTotalItemCount = 0
        loading = true
    }

    private companion object {
        const val STARTING_PAGE = 1
    }
}
