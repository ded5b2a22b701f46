package app.activityhistory

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.SingleLiveEvent
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvefen.interactor.LoadActivitiesByState
import com.evrinex.data.profile.refactor.CurrentProfileManager
import com.evrinex.torvefen.presentation.contactdetails.model.EventUI
import com.evrinex.torvefen.presentation.contactdetails.model.EventUIMapper
import kotlinx.coroutines.launch

/**
 * Finds messages sent to contacts that still wait for the user to confirm them, one at a time.
 */
class ActivityHistoryViewModel(
    private val loadActivitiesByState: LoadActivitiesByState,
    private val currentProfileManager: CurrentProfileManager,
    private val baseUrl: String,
) : ViewModel() {

    private val events = SingleLiveEvent<EventUI>()
    val eventsLiveData: LiveData<EventUI> = events

    /** Events the user closed without answering; they are not asked about again. */
    private val dismissedIds = mutableSetOf<String>()

    /**
     * Posts the first pending event not dismissed yet. A failed request posts nothing.
     */
    fun loadHistory() {
        viewModelScope.launch {
            val result = loadActivitiesByState("pending")
            if (result is ExecutionResult.Success) {
                val userAvatar = currentProfileManager.getCurrentUser()?.avatar
                result.data.activities
                    .firstOrNull { it.id !in dismissedIds }
                    ?.let { events.value = EventUIMapper.map(it, baseUrl, userAvatar) }
            }
        }
    }

    fun sendContact(eventId: String) {
        dismissedIds += eventId
    }

    fun refreshHistory() = loadHistory()
}
