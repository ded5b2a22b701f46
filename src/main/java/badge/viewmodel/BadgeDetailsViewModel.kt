/*
 * Holds the badge list shown on the details screen, built from a saved Bundle and then updated one
 * badge at a time with participant results. restoreState must run first: it fills the shared
 * badgeItems list from the bundle, hiding unlock dates unless the saved user id matches the
 * current profile, and publishes it. loadParticipants later swaps one matching entry for a copy
 * that carries its fetch result and publishes again. Every publish sends a new list built from
 * badgeItems, not badgeItems itself. onBadgeDownload only sends an analytics event.
 */
package badge.viewmodel

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.formatIsoMillis
import app.util.SingleLiveEvent
import resource.Resource
import badge.model.BadgeDetailsItem
import com.evrinex.core.analytics.interactor.BadgeAnalytics
import com.evrinex.core.analytics.model.InteractionParam
import com.evrinex.core.analytics.model.InteractionParamValue
import com.evrinex.core.badge.model.BadgeItem
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.participants.interactor.GetParticipants
import com.evrinex.core.participants.model.Participants
import com.evrinex.core.profile.refactor.Profile
import com.evrinex.data.analytics.model.toFirebaseParam
import com.evrinex.data.analytics.model.toFirebaseParamValue
import com.evrinex.data.profile.refactor.CurrentProfileManager
import com.evrinex.evrinex.core.common.view.ui.CoroutineViewModel
import kotlinx.coroutines.launch

class BadgeDetailsViewModel(
    private val analytics: BadgeAnalytics,
    private val currentProfileManager: CurrentProfileManager,
    private val getParticipants: GetParticipants
) : CoroutineViewModel() {

    /**
     * Read once, on first access, and kept for the ViewModel's lifetime, so a later profile change
     * is not seen here.
     */
    private val currentUser: Profile? by lazy { currentProfileManager.getCurrentUser() }

    private var badgeItems: MutableList<BadgeDetailsItem> = mutableListOf()

    private val _badgeItemsLiveData = MutableLiveData<List<BadgeDetailsItem>>()
    val badgeItemsLiveData: LiveData<List<BadgeDetailsItem>>
        get() = _badgeItemsLiveData

    var selectedBadge : BadgeItem? = null

    private val _selectedReportPositionLiveData = SingleLiveEvent<Int>()
    val selectedReportPositionLiveData: LiveData<Int>
        get() = _selectedReportPositionLiveData

    private fun populateBadges(list: List<BadgeItem>, userId: Int) {
        badgeItems = list.map { elem ->
            val item = elem.copy()
            // Unlock dates are only shown for the current user's own badges
            if (currentUser == null || userId != currentUser?.id) {
                // Runs when no profile is loaded or the saved user id differs, including the -1
                // default when the key is missing; for example, user 7 viewing user 12's badges
                // sees no dates.
                item.unlockedAt = null
                item.unlockedAtFormatted = null
            }
            // Badges without a hydra id count as unlocked
            item.isUnlocked = item.hydraId.isNullOrBlank() || currentUser?.badges?.contains(item.hydraId) == true
            // With no profile loaded, the contains check gives null, so only badges with a blank
            // hydraId are marked unlocked.
            BadgeDetailsItem(item)
        }.toMutableList()

        // Observers get their own list, so the in-place replacement in loadParticipants does not
        // change a list they already hold.
        _badgeItemsLiveData.value = badgeItems.toMutableList()
    }

    /**
     * A null bundle publishes an empty list but leaves badgeItems unchanged.
     */
    fun restoreState(bundle: Bundle?) {
        if (bundle == null) {
            _badgeItemsLiveData.value = emptyList()
        } else {
            // Null entries are dropped, and a missing key becomes an empty list on the next line.
            val badges: List<BadgeItem>? = bundle.getParcelableArrayList<BadgeItem?>("badge_list_extra")?.filterNotNull()
            populateBadges(badges ?: emptyList(), bundle.getInt("user_id_extra", -1))
            // A missing key gives getInt's default of 0.
            _selectedReportPositionLiveData.value = bundle.getInt("selected_report_position")
        }
    }

    /**
     * Requests page 1 of the badge's users endpoint and maps all three ExecutionResult cases to a
     * Resource, so a failure is stored on the item rather than thrown.
     */
    fun loadParticipants(badge: BadgeItem) = viewModelScope.launch {
        val url = "api/badges/${badge.id}/users"
        val resource: Resource<Participants> = when (val result = getParticipants.execute(url, 1, null)) {
            is ExecutionResult.Success -> Resource.Success(result.data)
            is ExecutionResult.ApiError -> Resource.Failure(result.modifiedResponse)
            is ExecutionResult.NetworkError -> Resource.Failure(result.errorMessage)
        }

        // If no stored item equals the badge, the index is -1, getOrNull returns null and the
        // coroutine ends without publishing.
        val index = badgeItems.indexOfFirst { it.badge == badge }
        (badgeItems.getOrNull(index) ?: return@launch).also {
            badgeItems[index] = it.copy(participantsResource = resource)
        }

        _badgeItemsLiveData.value = badgeItems.toMutableList()
    }

    fun onBadgeDownload(badge: BadgeItem) = viewModelScope.launch {
        // The badge name is sent as title and id, for example "Explorer (42)", next to an ISO
        // timestamp in milliseconds.
        val bundle = bundleOf(
            InteractionParam.EVENT_CATEGORY.toFirebaseParam() to InteractionParamValue.MOBILE.toFirebaseParamValue(),
            InteractionParam.TIMESTAMP.toFirebaseParam() to System.currentTimeMillis().formatIsoMillis(),
            InteractionParam.BADGE_NAME.toFirebaseParam() to "${badge.title} (${badge.id})"
        )

        analytics.logBadgeDownloadButtonClick(bundle)
    }
}
