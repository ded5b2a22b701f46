/*
 * Drives a two-level screen: a paged list of leaderboards for an optional community, and a paged
 * list of ranks for whichever leaderboard is selected. loadSelectedCommunity must be called first,
 * since it stores the community id and starts the first leaderboard page. Each list keeps its own
 * accumulated items, page number and ended flag, and every result is published as a Resource
 * wrapping that same mutable list. Ranks load only once selectedLeaderboard holds a value, and
 * this class sets it only when page 1 returns exactly one leaderboard. Profile taps are forwarded
 * as events only when the permission check passes.
 */
package leaderboards.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util.SingleLiveEvent
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.leaderboards.interactor.GetLeaderboards
import com.evrinex.core.leaderboards.interactor.GetRanks
import com.evrinex.core.leaderboards.model.Leaderboard
import com.evrinex.data.user.manager.PermissionsManager
import com.evrinex.evrinex.core.common.view.ui.CoroutineViewModel
import kotlinx.coroutines.launch
import resource.Resource
import leaderboards.items.LeaderboardItem
import leaderboards.items.LeaderboardItemMapper
import leaderboards.items.RankItem
import leaderboards.items.RankItemMapper

class CommunityLeaderboardsViewModel(
    private val getLeaderboardsUseCase: GetLeaderboards,
    private val getRanksUseCase: GetRanks,
    private val permissionsManager: PermissionsManager
) : CoroutineViewModel() {

    private val leaderboardsLiveData = MutableLiveData<Resource<List<LeaderboardItem>>>()
    private val ranksLiveData = MutableLiveData<Resource<List<RankItem>>>()
    private val selectedLeaderboard = MutableLiveData<Leaderboard>()
    private val rankSelectionEvent = SingleLiveEvent<Int>()

    /**
     * Null until a bundle supplies an id other than -1; the value is passed unchanged to the
     * leaderboards use case.
     */
    private var selectedCommunityId: Int? = null

    private val leaderboardItems = mutableListOf<LeaderboardItem>()
    private var leaderboardsPage = 1
    private var leaderboardsEnded = false

    private val rankItems = mutableListOf<RankItem>()
    private var ranksPage = 1
    private var ranksEnded = false

    fun loadSelectedCommunity(bundle: Bundle?) {
        bundle?.let {
            it.getInt("selected_community_extra_id", -1).takeIf { id -> id != -1 }?.let { id ->
                selectedCommunityId = id
            }
        }
        fetchLeaderboards()
    }

    fun selectUserProfile(userId: Int) {
        if (permissionsManager.canReadOtherProfile()) {
            // Without read permission the tap is ignored and no event is emitted.
            rankSelectionEvent.value = userId
        }
    }

    /**
     * Next pages pass false, so the shown list is not replaced by a Loading state while more items
     * are fetched.
     */
    private fun fetchLeaderboards(withLoading: Boolean = true) = viewModelScope.launch {
        if (withLoading) leaderboardsLiveData.value = Resource.Loading

        when (val leaderboardsResult = getLeaderboardsUseCase(selectedCommunityId, leaderboardsPage)) {
            is ExecutionResult.Success -> {
                // Page 1 replaces the whole list. Later pages first drop the loader so it is
                // not left in the middle of the list.
                if (leaderboardsPage == 1) leaderboardItems.clear() else {
                    leaderboardItems.removeAll { it is LeaderboardItem.Loader }
                }
                val leaderboardsList = leaderboardsResult.data
                leaderboardsEnded = leaderboardsList.isEmpty()
                // A single leaderboard is selected right away and its ranks are loaded
                if (leaderboardsList.size == 1 && leaderboardsPage == 1) {
                    // Marked as ended so loadMoreLeaderboards never requests page 2 in the
                    // single-leaderboard case.
                    leaderboardsEnded = true
                    selectedLeaderboard.value = leaderboardsList.first()
                    // Called after selectedLeaderboard is set, because fetchRanks reads that value
                    // and returns early when it is null.
                    fetchRanks()
                }
                // The second argument is true while more pages may follow; for example, page 1
                // with one leaderboard has already set ended, so false is passed.
                leaderboardItems.addAll(LeaderboardItemMapper.map(leaderboardsList, !leaderboardsEnded))
                // The same mutable list is posted every time, so observers receive one list that
                // this class keeps growing.
                leaderboardsLiveData.value = Resource.Success(leaderboardItems)
            }
            is ExecutionResult.ApiError -> {
                // Failures carry the items loaded so far, so what is already shown is kept. A failed
                // next page is asked for again by the next load.
                if (leaderboardsPage > 1) --leaderboardsPage
                leaderboardsLiveData.value = Resource.Failure(leaderboardsResult.modifiedResponse, leaderboardItems)
            }
            is ExecutionResult.NetworkError -> {
                if (leaderboardsPage > 1) --leaderboardsPage
                leaderboardsLiveData.value = Resource.Failure(leaderboardsResult.errorMessage, leaderboardItems)
            }
        }
    }

    private fun fetchRanks(withLoading: Boolean = true)  = viewModelScope.launch {
        // With no selected leaderboard, no request is made and ranksLiveData keeps its previous
        // value.
        val leaderboard = getSelectedLeaderboard().value ?: return@launch
        if (withLoading) ranksLiveData.value = Resource.Loading
        when (val ranksResult = getRanksUseCase.execute(leaderboard.id, page = ranksPage)) {
            is ExecutionResult.Success -> {
                if (ranksPage == 1) rankItems.clear() else {
                    rankItems.removeAll { it is RankItem.Loader }
                }
                val ranksList = ranksResult.data
                ranksEnded = ranksList.isEmpty()
                // Unlike leaderboards, the mapper always gets true here, and an empty page adds
                // nothing. For example, if page 3 comes back empty, the loaders are already
                // removed, ranksEnded becomes true, and the list is posted unchanged.
                if (ranksEnded.not()) rankItems.addAll(RankItemMapper.map(ranksList, leaderboard.leaderboardType, true))
                ranksLiveData.value = Resource.Success(rankItems)
            }
            is ExecutionResult.ApiError -> {
                // Stepping back one page makes the next loadMoreRanks request the page that
                // failed, and page 1 is never lowered.
                if (ranksPage > 1) --ranksPage
                ranksLiveData.value = Resource.Failure(ranksResult.modifiedResponse, rankItems)
            }
            is ExecutionResult.NetworkError -> {
                if (ranksPage > 1) --ranksPage
                ranksLiveData.value = Resource.Failure(ranksResult.errorMessage, rankItems)
            }
        }
    }

    fun getLeaderboardsLiveData(): LiveData<Resource<List<LeaderboardItem>>> = leaderboardsLiveData

    fun getSelectedLeaderboard(): LiveData<Leaderboard> = selectedLeaderboard

    fun getRankSelectionEvent(): LiveData<Int> = rankSelectionEvent

    fun getRanksLiveData(): LiveData<Resource<List<RankItem>>> = ranksLiveData

    fun loadMoreLeaderboards() {
        if (leaderboardsEnded.not()) {
            // The page is advanced before the fetch, and a failed fetch steps it back.
            ++leaderboardsPage
            fetchLeaderboards(false)
        }
    }

    fun loadMoreRanks() {
        if (ranksEnded.not()) {
            // Does nothing once an empty page has set ranksEnded.
            ++ranksPage
            fetchRanks(false)
        }
    }
}
