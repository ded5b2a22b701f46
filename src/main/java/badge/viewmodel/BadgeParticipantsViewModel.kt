/*
 * Pages through a badge's participants and publishes a growing list: the badge section first, then
 * participant rows, then a trailing HeaderEntry while more pages may exist. setBadge must be
 * called first. It adds the section, emits Loading and fetches page 1. loadNextPage then fetches
 * each later page, unless the end was reached or a fetch is still running. Every result is added
 * to the shared items list, and the published value is a copy of it.
 */
package badge.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import resource.Resource
import badge.model.ListEntry
import com.evrinex.core.badge.model.BadgeItem
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.participants.interactor.GetBadgeParticipants
import com.evrinex.core.participants.model.Participants
import com.evrinex.evrinex.core.common.view.ui.CoroutineViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BadgeParticipantsViewModel(
    private val getParticipants: GetBadgeParticipants
) : CoroutineViewModel() {

    val resultLiveData = MutableLiveData<Resource<List<ListEntry>>>()

    private val items: MutableList<ListEntry> = mutableListOf()

    private var page = 1

    /**
     * Set when a page comes back empty, and it stops all further loadNextPage calls.
     */
    private var reachedEnd = false

    /**
     * loadNextPage skips while this job is active, so its fetches do not overlap.
     */
    private var loadJob: Job? = null

    private fun loadParticipants(badgeId: Int) = viewModelScope.launch {
        val result = getParticipants(badgeId, page).let {
            when (it) {
                is ExecutionResult.Success -> buildResult(it.data)
                is ExecutionResult.ApiError -> Resource.Failure(it.modifiedResponse)
                is ExecutionResult.NetworkError -> Resource.Failure(it.errorMessage)
            }
        }

        resultLiveData.value = result
    }

    private fun buildResult(participants: Participants): Resource<List<ListEntry>> {
        // The first entry is the badge section added in setBadge
        val section = items.firstOrNull() as ListEntry.SectionEntry?
        section?.setTotalItems(participants.totalItems)
        // Moves the trailing header to after the new rows; for example, [section, A, B, header]
        // plus page [C] becomes [section, A, B, C, header].
        items.removeAll { it is ListEntry.HeaderEntry }
        items.addAll(participants.participants.map { ListEntry.ItemEntry(it) })
        // An empty page ends paging, and no header is added back.
        reachedEnd = participants.participants.isEmpty()

        if (!reachedEnd) {
            items.add(ListEntry.HeaderEntry)
        }

        return Resource.Success(items.toMutableList())
    }

    fun loadNextPage(badgeId: Int) {
        if (!reachedEnd && loadJob?.isActive != true) {
            // setBadge already loaded page 1, so the first call here asks for page 2.
            page++
            loadJob = loadParticipants(badgeId)
        }
    }

    fun setBadge(badge: BadgeItem) {
        items.add(ListEntry.SectionEntry(badge))
        resultLiveData.value = Resource.Loading
        // A badge with a null id starts no fetch, and the published value stays at Loading.
        badge.id?.let { loadJob = loadParticipants(it) }
    }
}
