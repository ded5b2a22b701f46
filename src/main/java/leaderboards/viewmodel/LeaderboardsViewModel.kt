/*
 * Keeps a growing, paged list of leaderboard rows and publishes it as a Resource, plus a one-shot
 * event carrying the user id whose profile should open. loadLeaderboards restarts at page 1 and
 * shows Loading. loadMoreLeaderboards advances the page and fetches without Loading, so the rows
 * already shown stay visible. Each fetch reads page and ended when its result arrives, and the
 * shared list and counters are changed only inside fetchLeaderboards.
 */
package leaderboards.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util.SingleLiveEvent
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.leaderboards.interactor.GetLeaderboards
import com.evrinex.data.user.manager.PermissionsManager
import com.evrinex.evrinex.core.common.view.ui.CoroutineViewModel
import kotlinx.coroutines.launch
import leaderboards.items.LeaderboardItem
import leaderboards.items.LeaderboardItemMapper
import resource.Resource

/**
 * The leaderboards of every community, paged, for the leaderboards menu page.
 */
class LeaderboardsViewModel(
    private val getLeaderboards: GetLeaderboards,
    private val permissionsManager: PermissionsManager
) : CoroutineViewModel() {

    private val leaderboardsLiveData = MutableLiveData<Resource<List<LeaderboardItem>>>()
    private val profileSelectionEvent = SingleLiveEvent<Int>()

    /**
     * Accumulates every page fetched so far; each publish sends a toList copy, so observers never
     * see the list change afterwards.
     */
    private val leaderboardItems = mutableListOf<LeaderboardItem>()
    private var page = 1
    /**
     * Set when a page comes back empty; loadMoreLeaderboards then does nothing until
     * loadLeaderboards clears it.
     */
    private var ended = false

    fun loadLeaderboards() {
        page = 1
        ended = false
        fetchLeaderboards()
    }

    fun loadMoreLeaderboards() {
        if (!ended) {
            ++page
            fetchLeaderboards(false)
        }
    }

    /**
     * Without the read-other-profile permission the tap is ignored.
     */
    fun selectUserProfile(userId: Int) {
        if (permissionsManager.canReadOtherProfile()) {
            profileSelectionEvent.value = userId
        }
    }

    fun getLeaderboardsLiveData(): LiveData<Resource<List<LeaderboardItem>>> = leaderboardsLiveData

    fun getProfileSelectionEvent(): LiveData<Int> = profileSelectionEvent

    private fun fetchLeaderboards(withLoading: Boolean = true) = viewModelScope.launch {
        if (withLoading) leaderboardsLiveData.value = Resource.Loading

        leaderboardsLiveData.value = when (val result = getLeaderboards(null, page)) {
            is ExecutionResult.Success -> {
                // Page 1 replaces the list; later pages first drop the trailing loader.
                if (page == 1) leaderboardItems.clear() else leaderboardItems.removeAll { it is LeaderboardItem.Loader }
                ended = result.data.isEmpty()
                leaderboardItems.addAll(LeaderboardItemMapper.map(result.data, !ended))
                Resource.Success(leaderboardItems.toList())
            }
            is ExecutionResult.ApiError -> {
                // A failed later page steps page back so the next loadMoreLeaderboards asks for it
                // again, e.g. page 3 fails, page returns to 2, the retry asks 3; page 1 stays 1.
                if (page > 1) --page
                // The failure still carries the rows already loaded, so the list is kept while the
                // error shows.
                Resource.Failure(result.modifiedResponse, leaderboardItems.toList())
            }
            is ExecutionResult.NetworkError -> {
                if (page > 1) --page
                Resource.Failure(result.errorMessage, leaderboardItems.toList())
            }
        }
    }
}
