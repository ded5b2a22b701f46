/*
 * Pages through available discussions into one growing list of DiscussionItem rows, exposed as
 * Resource LiveData. refresh shows Loading, while loadNextPage fetches silently. Each success
 * drops old loader rows, appends the page, and adds one loading placeholder row unless the page
 * came back empty. page, endReached and nextPageLoading together block overlapping or useless
 * next-page requests. handleDiscussionResult merges a discussion returned from another screen,
 * updating the matching row or inserting it at the top.
 */
package app.discussions.viewmodel

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.discussions.interactor.GetAvailableDiscussions
import com.evrinex.core.discussions.model.Discussion
import com.evrinex.evrinex.core.common.view.ui.CoroutineViewModel
import discussions.DiscussionItem
import kotlinx.coroutines.launch
import resource.Resource

class DiscussionsViewModel(private val getAvailableDiscussions: GetAvailableDiscussions) : CoroutineViewModel() {

    private val mutableResult = MutableLiveData<Resource<List<DiscussionItem>>>()
    val discussionsLiveData: LiveData<Resource<List<DiscussionItem>>> get() = mutableResult

    private val discussions = mutableListOf<DiscussionItem>()
    private var page = 1
    private var endReached = false
    private var nextPageLoading = false

    private fun fetchDiscussions(withLoading: Boolean = true) {
        viewModelScope.launch {
            if (withLoading) mutableResult.value = Resource.Loading
            val result = getAvailableDiscussions.execute(page)
            if (!withLoading) {
                nextPageLoading = false
                // A failed silent load rolls page back, so the next loadNextPage retries the same
                // page; for example, a failed page 3 sets page back to 2.
                if (result !is ExecutionResult.Success) page--
            }
            mutableResult.value = when(result) {
                is ExecutionResult.Success -> {
                    discussions.removeAll { it.isLoading }
                    discussions.addAll(result.data.map { DiscussionItem(it) })
                    // An empty page marks the end, so no placeholder is added and loadNextPage
                    // stops fetching.
                    endReached = result.data.isEmpty()
                    if (!endReached) discussions.add(DiscussionItem(isLoading = true)) // placeholder for loader
                    Resource.Success(discussions)
                }
                is ExecutionResult.ApiError -> Resource.Failure(result.modifiedResponse ?: "")
                is ExecutionResult.NetworkError -> Resource.Failure(result.errorMessage ?: "")
            }
        }
    }

    fun loadNextPage() {
        if (!endReached && !nextPageLoading) {
            nextPageLoading = true
            page++
            fetchDiscussions(withLoading = false) // silent loading
        }
    }

    fun handleDiscussionResult(intent: Intent?) {
        // A missing intent or extra leaves the list unchanged.
        val discussion = intent?.extras?.getParcelable<Discussion>("discussion_extra") ?: return
        discussions.find { it.discussion?.id == discussion.id }?.updateDiscussion(discussion)
            ?: discussions.add(0, DiscussionItem(discussion))
        mutableResult.value = Resource.Success(discussions)
    }

    fun refresh() {
        // Shows Loading and fetches the first page again. page, endReached and the list are
        // reset.
        page = 1
        endReached = false
        discussions.clear()
        fetchDiscussions()
    }
}
