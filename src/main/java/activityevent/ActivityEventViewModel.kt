/*
 * Drives a yes/no confirmation about one logged activity event. setup must run first: it reads the
 * event from the arguments and emits Updated so the screen can show it, and only then do the click
 * handlers have an id to send. Each answer runs its interactor in viewModelScope and turns the
 * ExecutionResult into one effect on uiEvents: Completed on success, Failed with the server's or
 * network message otherwise.
 */
package activityevent

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.SingleLiveEvent
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvefen.interactor.DeleteActivityEvent
import com.evrinex.core.torvefen.interactor.MarkEventAsDone
import com.evrinex.torvefen.presentation.contactdetails.model.EventUI
import kotlinx.coroutines.launch

/**
 * Answers whether a logged message was really sent: yes marks the event as done, no removes it.
 */
class ActivityEventViewModel(
    private val markEventAsDone: MarkEventAsDone,
    private val deleteActivityEvent: DeleteActivityEvent,
) : ViewModel() {

    /**
     * Only this view model writes effects; observers get the read-only LiveData view below.
     */
    private val effects = SingleLiveEvent<ActivityEventEffect>()
    val uiEvents: LiveData<ActivityEventEffect> = effects

    /**
     * Null until setup runs, or when the arguments hold no event under the extra key; both click
     * handlers then return without emitting anything.
     */
    private var eventUI: EventUI? = null

    fun setup(arguments: Bundle?) {
        eventUI = arguments?.getParcelable("activity_log_extra")
        effects.value = ActivityEventEffect.Updated(eventUI)
    }

    fun onYesClick() {
        val id = eventUI?.id ?: return
        viewModelScope.launch {
            // The effect is set after the suspend call returns; ApiError reports modifiedResponse
            // and NetworkError its errorMessage, and either may be null.
            effects.value = when (val result = markEventAsDone(id)) {
                is ExecutionResult.Success -> ActivityEventEffect.Completed(result.data)
                is ExecutionResult.ApiError -> ActivityEventEffect.Failed(result.modifiedResponse)
                is ExecutionResult.NetworkError -> ActivityEventEffect.Failed(result.errorMessage)
            }
        }
    }

    fun onNoClick() {
        val id = eventUI?.id ?: return
        viewModelScope.launch {
            // Deleting yields no entry, so Completed carries null, which tells observers the event
            // was removed rather than updated.
            effects.value = when (val result = deleteActivityEvent(id)) {
                is ExecutionResult.Success -> ActivityEventEffect.Completed(null)
                is ExecutionResult.ApiError -> ActivityEventEffect.Failed(result.modifiedResponse)
                is ExecutionResult.NetworkError -> ActivityEventEffect.Failed(result.errorMessage)
            }
        }
    }
}
