/*
 * Keeps a paged list of communities for a screen and publishes it through communitiesState,
 * wrapped in Resource states. Subclasses override fetchCommunities to request the current page and
 * pass the outcome to handleFetchResult. That method merges pages and keeps a trailing loader item
 * while more pages may follow. join and leave mark an item as loading, call the interactor, then
 * clear the flag and store the returned status; refreshSignal is posted after each success. The
 * list, page and end flag are shared state changed only inside this class.
 */
package community.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import resource.Resource
import app.util.SingleLiveEvent
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.common.usecase.ExecutionResult.ApiError
import com.evrinex.core.common.usecase.ExecutionResult.NetworkError
import com.evrinex.core.common.usecase.ExecutionResult.Success
import com.evrinex.core.community.interactor.CommunityInteractors
import com.evrinex.core.community.model.Community
import com.evrinex.core.community.model.CommunityItem
import com.evrinex.core.community.model.ParticipationStatus
import com.evrinex.evrinex.core.common.view.ui.CoroutineViewModel
import kotlinx.coroutines.launch

open class CommunitiesViewModel(
    private val interactors: CommunityInteractors,
) : CoroutineViewModel() {
    /**
     * Set when a page comes back empty; loadNextPage does nothing while it is true, and
     * reloadCommunities clears it.
     */
    private var endReached = false
    protected var page = 1
        private set
    protected var communities: MutableList<CommunityItem> = mutableListOf()
        private set
    protected val mutableCommunitiesState = MutableLiveData<Resource<List<CommunityItem>>>()
    val communitiesState: LiveData<Resource<List<CommunityItem>>>
        get() = mutableCommunitiesState

    protected val mutableRefreshSignal = SingleLiveEvent<Unit>()
    val refreshSignal: LiveData<Unit>
        get() = mutableRefreshSignal

    /**
     * The base version makes no request and only publishes Loading when withLoading is true, so
     * subclasses call it and then fetch the page themselves.
     */
    protected open fun fetchCommunities(withLoading: Boolean = true) =
        viewModelScope.launch {
            if (withLoading) {
                mutableCommunitiesState.setValue(Resource.Loading)
            }
        }

    protected fun handleFetchResult(result: ExecutionResult<List<Community>>) {
        // On failure the page counter steps back, so the next loadNextPage asks for the same page
        // again: a failed page 3 leaves page at 2, while page 1 is never decremented.
        if (result !is Success && page > 1) page--
        mutableCommunitiesState.setValue(
            when (result) {
                is Success -> {
                    // Page 1 replaces the list. Later pages first drop the old loader item, so
                    // only one loader stays at the end.
                    if (page == 1) communities.clear() else communities.removeAll { it.isLoader }
                    communities.addAll(result.data.map { CommunityItem(it) })
                    // An empty page marks the end: if page 3 returns nothing, the loader is
                    // removed, none is added, and loadNextPage stops advancing.
                    endReached = result.data.isEmpty()
                    if (!endReached) {
                        // Add at the end of the list loading item
                        communities.add(CommunityItem(isLoader = true))
                    }
                    Resource.Success(communities)
                }
                is ApiError -> Resource.Failure(result.modifiedResponse)
                is NetworkError -> Resource.Failure(result.errorMessage)
            },
        )
    }

    protected open fun handleJoinResult(
        communityId: Int,
        result: ExecutionResult<ParticipationStatus>,
    ) {
        mutableCommunitiesState.setValue(
            when (result) {
                is Success -> {
                    // The returned status replaces the old one here; the failure branches pass
                    // null, which keeps the previous status and only clears the loading flag.
                    updateParticipantStatus(communityId, result.data, false)
                    mutableRefreshSignal.postValue(Unit)
                    Resource.Success(communities)
                }
                is ApiError -> {
                    updateParticipantStatus(communityId, null, false)
                    Resource.Failure(result.modifiedResponse, communities)
                }
                is NetworkError -> {
                    updateParticipantStatus(communityId, null, false)
                    Resource.Failure(result.errorMessage, communities)
                }
            },
        )
    }

    protected open fun handleLeaveResult(
        communityId: Int,
        result: ExecutionResult<ParticipationStatus>,
    ) {
        mutableCommunitiesState.setValue(
            when (result) {
                is Success -> {
                    // A successful leave drops every item for that community instead of updating
                    // it.
                    communities.removeAll { it.community?.id == communityId }
                    mutableRefreshSignal.postValue(Unit)
                    Resource.Success(communities)
                }
                is ApiError -> {
                    updateParticipantStatus(communityId, null, false)
                    Resource.Failure(result.modifiedResponse, communities)
                }
                is NetworkError -> {
                    updateParticipantStatus(communityId, null, false)
                    Resource.Failure(result.errorMessage, communities)
                }
            },
        )
    }

    fun join(communityId: Int) =
        viewModelScope.launch {
            // Marks the item as loading and publishes the list before the interactor call
            // suspends.
            updateParticipantStatus(communityId, null, true)
            mutableCommunitiesState.setValue(Resource.Success(communities))
            handleJoinResult(communityId, interactors.joinCommunity(communityId))
        }

    fun leave(communityId: Int) =
        viewModelScope.launch {
            updateParticipantStatus(communityId, null, true)
            mutableCommunitiesState.setValue(Resource.Success(communities))
            handleLeaveResult(communityId, interactors.leaveCommunity(communityId))
        }

    fun loadNextPage() {
        if (!endReached) {
            page++
            fetchCommunities(withLoading = false)
        }
    }

    open fun loadInitialCommunities(bundle: Bundle?) {
        fetchCommunities()
    }

    /**
     * Swaps in a new empty list rather than clearing the old one, publishes it, then fetches page
     * 1 with Loading shown.
     */
    fun reloadCommunities() {
        page = 1
        endReached = false
        communities = mutableListOf()
        mutableCommunitiesState.setValue(Resource.Success(communities))
        fetchCommunities()
    }

    protected fun updateParticipantStatus(
        communityId: Int,
        status: ParticipationStatus? = null,
        participating: Boolean,
    ) {
        // Only the first item with a matching id changes, and its community is replaced by a copy;
        // a null status keeps the existing one, and no match leaves the list as it was.
        communities.firstOrNull { it.community?.id == communityId }?.let {
            it.community =
                it.community?.copy(
                    participationStatus = status ?: it.community?.participationStatus,
                    isParticipantStatusLoading = participating,
                )
        }
    }
}
