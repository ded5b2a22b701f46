package app.search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evrinex.evrinex.core.common.view.ui.CoroutineViewModel
import db.SearchItem
import kotlinx.coroutines.Job
import resource.Resource

abstract class BaseSearchViewModel : CoroutineViewModel() {

    /**
     * Starts at 1, grows with each page and goes back to 1 on a new search; subclasses can read it but not reset it.
     */
    protected var page = 1
        private set
    protected var isLastPageReached = false

    private val _query = MutableLiveData("")
    val query: LiveData<String>
        get() = _query
    protected val items = mutableListOf<SearchItem>()
    val results = MutableLiveData<Resource<List<SearchItem>>>()

    fun searchCurrentQuery() {
        val query = query.value
        // A null or blank query does nothing and leaves the current results in place.
        if (query.isNullOrBlank()) return

        page = 1
        isLastPageReached = false
        items.clear()
        search()
    }

    fun loadNextPage() {
        if (!isLastPageReached) {
            // Incremented before the search, so the request reads the new page. It runs without a
            // Loading state.
            page++
            search(false)
        }
    }

    fun setQuery(query: String) {
        _query.value = query
    }

    abstract fun search(withLoading: Boolean = true): Job

}
