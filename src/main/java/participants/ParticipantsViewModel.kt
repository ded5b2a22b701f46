/*
 * Pages through a community's participants, publishing Loading and then one page or an error for
 * each request. loadParticipants builds the request path and restarts at page 1. loadNextPage asks
 * for the following page unless the end was reached or the fetch tracked in fetchJob is still
 * running.
 */
package participants

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.participants.interactor.GetParticipants
import com.evrinex.data.user.manager.PermissionsManager
import com.evrinex.evrinex.core.common.view.ui.CoroutineViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The members of a community, paged, for the participants list.
 */
class ParticipantsViewModel(
    private val getParticipants: GetParticipants,
    private val permissionsManager: PermissionsManager
) : CoroutineViewModel() {

    private val state = MutableLiveData<ParticipantsState>()

    private var url = ""
    private var page = 1
    private var endReached = false
    private var fetchJob: Job? = null

    fun getState(): LiveData<ParticipantsState> = state

    /**
     * The community comes from the "community_id_extra" extra.
     */
    fun loadParticipants(extras: Bundle?) {
        // A bundle without the key yields 0, as Bundle.getInt does, giving
        // api/communities/0/participants.
        url = "api/communities/${extras?.getInt("community_id_extra")}/participants"
        page = 1
        endReached = false
        fetchJob = fetchParticipants()
    }

    /**
     * An empty page marks the end; after it this does nothing.
     */
    fun loadNextPage() {
        // An active fetchJob blocks overlapping requests, so fast scrolling cannot advance page
        // twice before a page lands.
        if (!endReached && fetchJob?.isActive != true) {
            page++
            fetchJob = fetchParticipants()
        }
    }

    fun canOpenProfile(): Boolean = permissionsManager.canReadOtherProfile()

    private fun fetchParticipants() = viewModelScope.launch {
        state.value = ParticipantsState.ParticipantsLoading
        state.value = when (val result = getParticipants.execute(url, page, null)) {
            is ExecutionResult.Success -> {
                // Only an empty page ends paging; a short page still allows another request.
                endReached = result.data.participants.isEmpty()
                ParticipantsState.ParticipantsLoaded(result.data)
            }
            is ExecutionResult.ApiError -> {
                // Stepping back lets the next loadNextPage retry the failed page, e.g. page 3
                // fails, page returns to 2, the retry asks 3 again.
                page--
                ParticipantsState.ParticipantsError(result.modifiedResponse)
            }
            is ExecutionResult.NetworkError -> {
                page--
                ParticipantsState.ParticipantsError(result.errorMessage)
            }
        }
    }
}
