/*
 * Loads one leaderboard by id and pages through its ranks, optionally filtered by team ids,
 * publishing each outcome to LiveData. Errors from either request share errorLiveData and carry
 * either the API's message or the network error message. The stored page number is only kept for
 * the caller; getRanks takes its page as a parameter, so the caller decides which page to request.
 */
package leaderboards.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util.SingleLiveEvent
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.leaderboards.interactor.GetLeaderboardById
import com.evrinex.core.leaderboards.interactor.GetRanks
import com.evrinex.core.leaderboards.model.Leaderboard
import com.evrinex.core.leaderboards.model.Rank
import com.evrinex.evrinex.core.common.view.ui.CoroutineViewModel
import kotlinx.coroutines.launch

class LeaderboardDetailsViewModel(
    private val getRanksUseCase: GetRanks,
    private val leaderboardByIdUseCase: GetLeaderboardById
) : CoroutineViewModel() {

    /**
     * Fires when a later page comes back empty, signalling that no more ranks exist.
     */
    private var endOfRanksEvent = SingleLiveEvent<Unit>()

    private val errorLiveData = MutableLiveData<String>()
    private val leaderboardLiveData = MutableLiveData<Leaderboard>()
    private val ranksLiveData = MutableLiveData<List<Rank>>()

    private var rankPage = 1

    @SuppressLint("NullSafeMutableLiveData")
    fun getLeaderboard(id: String) = viewModelScope.launch {
        when (val leaderboardResult = leaderboardByIdUseCase.execute(id)) {
            is ExecutionResult.Success -> {
                getLeaderboardLiveData().value = leaderboardResult.data
            }
            is ExecutionResult.ApiError -> {
                getErrorLiveData().value = leaderboardResult.modifiedResponse
            }
            is ExecutionResult.NetworkError -> {
                getErrorLiveData().value = leaderboardResult.errorMessage
            }
        }
    }

    @SuppressLint("NullSafeMutableLiveData")
    fun getRanks(id: String, teamIds: List<String>?, page: Int) = viewModelScope.launch {
        when (val rankResult = getRanksUseCase.execute(id, teamIds, page)) {
            is ExecutionResult.Success -> {
                // An empty later page ends the list through this event and leaves ranksLiveData
                // untouched. An empty first page is still posted, so the screen can show an empty
                // list. Each non-empty page replaces the previous value rather than being appended
                // to it.
                if (page > 1 && rankResult.data.isEmpty()) {
                    getEndOfRanksEvent().call()
                } else {
                    getRanksLiveData().value = rankResult.data
                }
            }
            is ExecutionResult.NetworkError -> {
                getErrorLiveData().value = rankResult.errorMessage
            }
            is ExecutionResult.ApiError -> {
                getErrorLiveData().value = rankResult.modifiedResponse
            }
        }
    }

    /**
     * Not read by getRanks; the caller keeps it in step with the page it passes.
     */
    fun getRankPage() = rankPage

    fun setRankPage(page: Int) {
        rankPage = page
    }

    fun getEndOfRanksEvent(): SingleLiveEvent<Unit> = endOfRanksEvent

    fun getErrorLiveData() = errorLiveData

    fun getLeaderboardLiveData() = leaderboardLiveData

    fun getRanksLiveData() = ranksLiveData
}
