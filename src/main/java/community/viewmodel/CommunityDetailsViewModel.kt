/*
 * Loads one community's details, the user's participation status and, for participants, its tabs,
 * each exposed as a Resource stream through read-only LiveData backed by a private mutable field.
 * loadCommunity must run first because it sets communityId, which every fetch and the join and
 * withdraw requests read; it then starts the community and status fetches in separate coroutines.
 * Each request emits Loading, then maps the interactor's ExecutionResult: NetworkError and
 * ApiError become Failure, and Success becomes Success. Status responses from the initial fetch
 * and from joining pass through one shared handler that caches the status and may start the tabs
 * fetch.
 */
package community.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.community.interactor.CommunityInteractors
import com.evrinex.core.community.model.Community
import com.evrinex.core.community.model.CommunityTab
import com.evrinex.core.community.model.ParticipationStatus
import resource.Resource
import kotlinx.coroutines.launch

class CommunityDetailsViewModel(
    private val communityInteractors: CommunityInteractors
) : ViewModel() {

    // Last successfully loaded status, passed along as data with failed requests
    private var participationStatus: ParticipationStatus? = null
    /**
     * Stays 0 until loadCommunity reads it from the bundle.
     */
    private var communityId: Int = 0

    // Set once a join or withdraw request has completed
    var isActionPending: Boolean = false


    val communityResult: LiveData<Resource<Community>>
        get() = communityResultField
    private val communityResultField = MutableLiveData<Resource<Community>>()

    val tabsResult: LiveData<Resource<List<CommunityTab>>>
        get() = tabsResultField
    private val tabsResultField = MutableLiveData<Resource<List<CommunityTab>>>()

    val participationStatusResult: LiveData<Resource<ParticipationStatus>>
        get() = participationStatusResultField
    private val participationStatusResultField = MutableLiveData<Resource<ParticipationStatus>>()

    /**
     * Runs on viewModelScope, so the request is cancelled with the ViewModel; a NetworkError
     * reports its errorMessage, while an ApiError reports its modifiedResponse.
     */
    private fun fetchCommunity() = viewModelScope.launch {
        communityResultField.value = Resource.Loading

        when (val result = communityInteractors.getCommunityById(communityId)) {
            is ExecutionResult.NetworkError -> {
                communityResultField.value = Resource.Failure(result.errorMessage)
            }

            is ExecutionResult.ApiError -> {
                communityResultField.value = Resource.Failure(result.modifiedResponse)
            }

            is ExecutionResult.Success -> {
                communityResultField.value = Resource.Success(result.data)
            }
        }
    }

    private fun fetchCommunityTabs() = viewModelScope.launch {
        tabsResultField.value = Resource.Loading

        when (val result = communityInteractors.getCommunityTabs(communityId)) {
            is ExecutionResult.NetworkError -> {
                tabsResultField.value = Resource.Failure(result.errorMessage)
            }

            is ExecutionResult.ApiError -> {
                tabsResultField.value = Resource.Failure(result.modifiedResponse)
            }

            is ExecutionResult.Success -> {
                tabsResultField.value = Resource.Success(result.data)
            }
        }
    }

    private fun fetchParticipationStatus() = viewModelScope.launch {
        participationStatusResultField.value = Resource.Loading

        val result = communityInteractors.getCommunityParticipation(communityId)

        handleParticipationResult(result)
    }

    /**
     * On success it stores the status before emitting, so later failures can carry it as data, and
     * it starts the tabs fetch only when isParticipant is true. On failure the last cached status
     * rides along with the error, or null if none has loaded yet.
     */
    private fun handleParticipationResult(result: ExecutionResult<ParticipationStatus>) {

        participationStatusResultField.value = when (result) {
            is ExecutionResult.NetworkError -> Resource.Failure(
                result.errorMessage,
                data = participationStatus
            )

            is ExecutionResult.ApiError -> Resource.Failure(
                result.modifiedResponse,
                data = participationStatus
            )

            is ExecutionResult.Success -> {
                participationStatus = result.data
                if (result.data.isParticipant) {
                    // Launched as its own coroutine, so the tabs may arrive after the status
                    // Success below has been emitted.
                    fetchCommunityTabs()
                }
                Resource.Success(result.data)
            }
        }
    }

    /**
     * Sends the join result through the shared handler, so a join that makes the user a
     * participant also loads the tabs.
     */
    fun joinCommunity() = viewModelScope.launch {
        participationStatusResultField.value = Resource.Loading

        val result = communityInteractors.joinCommunity(communityId)

        handleParticipationResult(result)

        // Set after the handler returns, whether the request succeeded or failed.
        isActionPending = true
    }

    fun loadCommunity(inputData: Bundle?) {

        // Bundle.getInt gives 0 for a missing key, so a null bundle or an absent key both leave id
        // 0, which is then sent to both fetches.
        communityId = inputData?.getInt("selected_community_extra_id") ?: 0

        fetchCommunity()
        fetchParticipationStatus()
    }

    /**
     * Maps the leave result inline rather than through the shared handler: on success the cached
     * status is not replaced and no tabs fetch starts, while failures still carry the last cached
     * status.
     */
    fun withdrawRequest() = viewModelScope.launch {
        participationStatusResultField.value = Resource.Loading

        val result = communityInteractors.leaveCommunity(communityId)

        participationStatusResultField.value = when (result) {
            is ExecutionResult.NetworkError -> Resource.Failure(
                result.errorMessage,
                data = participationStatus
            )

            is ExecutionResult.ApiError -> Resource.Failure(
                result.modifiedResponse,
                data = participationStatus
            )

            is ExecutionResult.Success -> Resource.Success(result.data)
        }

        isActionPending = true
    }
}
