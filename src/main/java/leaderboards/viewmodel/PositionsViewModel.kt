/*
 * Pages through the participants sharing one rank of a leaderboard and publishes the accumulated
 * list as a Resource. loadPositions stores the leaderboard id, rank id and filters and restarts at
 * page 1. loadMorePositions reuses those stored values for every later page, so it relies on
 * loadPositions having run first.
 */
package leaderboards.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.leaderboards.interactor.GetPositions
import com.evrinex.core.leaderboards.model.Position
import com.evrinex.evrinex.core.common.view.ui.CoroutineViewModel
import kotlinx.coroutines.launch
import resource.Resource

/**
 * The participants sharing one rank of a leaderboard, paged.
 */
class PositionsViewModel(
    private val getPositions: GetPositions
) : CoroutineViewModel() {

    private val positionsLiveData = MutableLiveData<Resource<List<Position>>>()

    /**
     * Holds every page fetched for the current rank; each publish sends a toList copy.
     */
    private val positions = mutableListOf<Position>()
    private var leaderboardId = ""
    private var rankId = 0
    private var filters: List<String>? = null
    private var page = 1
    /**
     * Set by an empty page; further loadMorePositions calls then do nothing until loadPositions
     * runs again.
     */
    private var ended = false

    /**
     * filters holds the selected community ids, or null for all communities.
     */
    fun loadPositions(leaderboardId: String, rankId: Int, filters: List<String>?) {
        this.leaderboardId = leaderboardId
        this.rankId = rankId
        this.filters = filters
        page = 1
        ended = false
        fetchPositions()
    }

    fun loadMorePositions() {
        if (!ended) {
            ++page
            fetchPositions(false)
        }
    }

    fun getPositionsLiveData(): LiveData<Resource<List<Position>>> = positionsLiveData

    private fun fetchPositions(withLoading: Boolean = true) = viewModelScope.launch {
        if (withLoading) positionsLiveData.value = Resource.Loading

        positionsLiveData.value = when (val result = getPositions.execute(leaderboardId, rankId, filters, page)) {
            is ExecutionResult.Success -> {
                // Page 1 replaces earlier results, e.g. after loadPositions for another rank;
                // later pages append.
                if (page == 1) positions.clear()
                ended = result.data.isEmpty()
                positions.addAll(result.data)
                Resource.Success(positions.toList())
            }
            is ExecutionResult.ApiError -> {
                // Steps page back so the next loadMorePositions asks for the failed page again;
                // the failure keeps the positions already loaded.
                --page
                Resource.Failure(result.modifiedResponse, positions.toList())
            }
            is ExecutionResult.NetworkError -> {
                --page
                Resource.Failure(result.errorMessage, positions.toList())
            }
        }
    }
}
