/*
 * Shows the communities available to the user, page by page, using the shared paging and
 * join/leave handling in CommunitiesViewModel. It makes the actual request for the current page. A
 * community the user leaves stays in the list. An incoming intent can trigger a reload from page
 * one.
 */
package community.viewmodel

import android.content.Intent
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.common.usecase.ExecutionResult.ApiError
import com.evrinex.core.common.usecase.ExecutionResult.NetworkError
import com.evrinex.core.common.usecase.ExecutionResult.Success
import com.evrinex.core.community.interactor.CommunityInteractors
import com.evrinex.core.community.model.ParticipationStatus
import resource.Resource
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class AvailableCommunityViewModel(
    private val interactors: CommunityInteractors,
) : CommunitiesViewModel(interactors) {
    override fun fetchCommunities(withLoading: Boolean) =
        viewModelScope.launch {
            // The base call only publishes Loading when asked to; the page request runs here and
            // its result goes through the base paging logic.
            super.fetchCommunities(withLoading)
            handleFetchResult(interactors.getAvailableCommunities(page))
        }

    override fun handleLeaveResult(
        communityId: Int,
        result: ExecutionResult<ParticipationStatus>,
    ) {
        mutableCommunitiesState.setValue(
            when (result) {
                is Success -> {
                    // The base version removes the community after a successful leave; here the
                    // item stays listed with its new status and the loading flag cleared.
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

    fun handleRefreshIntent(intent: Intent?) {
        // A null intent or a missing extra counts as false, so nothing happens.
        if (intent?.extras?.getBoolean("update_communities_extra", false) == true) {
            mutableRefreshSignal.postValue(Unit)
            reloadCommunities()
        }
    }
}
