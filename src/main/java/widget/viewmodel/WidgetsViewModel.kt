/*
 * Fetches the widgets of a location through getWidgets and maps each ExecutionResult case onto one
 * of two LiveData outputs. start publishes a WidgetsUiState, while load publishes Resource values,
 * first Loading and then Success or Failure. Both run in viewModelScope, so a fetch still running
 * when the ViewModel is cleared is cancelled and posts nothing.
 */
package widget.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.widget.interactor.GetWidgets
import com.evrinex.core.widget.model.Widget
import com.evrinex.evrinex.core.common.view.ui.CoroutineViewModel
import kotlinx.coroutines.launch
import resource.Resource
import state.WidgetsUiState

/**
 * Loads the widgets of one location: start reports through uiState, load (for a location passed
 * in the fragment arguments) through widgets.
 */
class WidgetsViewModel(
    private val getWidgets: GetWidgets
) : CoroutineViewModel() {

    val uiState = MutableLiveData<WidgetsUiState>()
    val widgets = MutableLiveData<Resource<List<Widget>>>()

    fun start(location: String) = viewModelScope.launch {
        // ApiError gives LoadError both its modifiedResponse and its error, while NetworkError
        // gives only its errorMessage.
        uiState.value = when (val result = getWidgets(location)) {
            is ExecutionResult.Success -> WidgetsUiState.Loaded(result.data)
            is ExecutionResult.ApiError -> WidgetsUiState.LoadError(result.modifiedResponse, result.error)
            is ExecutionResult.NetworkError -> WidgetsUiState.LoadError(result.errorMessage)
        }
    }

    fun load(arguments: Bundle?) {
        // A null Bundle or a missing "location_extra" returns before anything is posted, so
        // widgets keeps its previous value.
        val location = arguments?.getString("location_extra") ?: return
        // Loading is set before the coroutine starts, so observers see it ahead of the fetch
        // result.
        widgets.value = Resource.Loading
        viewModelScope.launch {
            widgets.value = when (val result = getWidgets(location)) {
                is ExecutionResult.Success -> Resource.Success(result.data)
                is ExecutionResult.ApiError -> Resource.Failure(result.modifiedResponse)
                is ExecutionResult.NetworkError -> Resource.Failure(result.errorMessage)
            }
        }
    }
}
