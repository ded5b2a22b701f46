/*
 * Holds the campaign state the home header observes and loads it on request. loadCampaign sets
 * Loading at once, then runs the calendar use case on the IO dispatcher and maps its result to
 * Loaded or Error. It also forwards the chat bot open event to the analytics interactor.
 */
package calendar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import campaign.CampaignState
import com.evrinex.core.analytics.interactor.YanbalAnalytics
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.yanbal.interactor.YanbalCampaignCalendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * View model of the campaign calendar shown on the home header.
 */
class CampaignCalendarViewModel(
    private val campaignCalendar: YanbalCampaignCalendar,
    private val analytics: YanbalAnalytics,
) : ViewModel() {

    /**
     * Writable only here; campaignState exposes it as read-only LiveData.
     */
    private val state = MutableLiveData<CampaignState>()

    fun campaignState(): LiveData<CampaignState> = state

    /**
     * Loads the current campaign off the main thread and publishes Loaded or Error.
     */
    fun loadCampaign() {
        // setValue is applied at once, so this must be called on the main thread.
        state.value = CampaignState.Loading
        viewModelScope.launch(Dispatchers.IO) {
            // Exhaustive over the three result types: success carries the campaign, and both
            // failure kinds become Error with their message.
            val newState = when (val result = campaignCalendar.execute()) {
                is ExecutionResult.Success -> CampaignState.Loaded(result.data)
                is ExecutionResult.ApiError -> CampaignState.Error(result.modifiedResponse)
                is ExecutionResult.NetworkError -> CampaignState.Error(result.errorMessage)
            }
            // postValue is required because this runs on an IO thread, where setValue would throw.
            state.postValue(newState)
        }
    }

    fun logChatBotOpen() {
        analytics.logChatBotOpen()
    }
}
