/*
 * Loads the list of task programs through GetTaskPrograms and publishes the outcome as a
 * ProgramsState on LiveData. Nothing is loaded until refresh is called. Each call starts its own
 * coroutine in viewModelScope, so overlapping calls may finish in any order, and the last one to
 * finish sets the state.
 */
package app.program.viewmodel

import android.annotation.SuppressLint

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.program.refactor.interactor.GetTaskPrograms
import com.evrinex.evrinex.core.common.view.ui.CoroutineViewModel

import kotlinx.coroutines.launch

import state.ProgramsState

@SuppressLint("NullSafeMutableLiveData")
class ProgramsViewModel(
    private val getTaskPrograms: GetTaskPrograms
) : CoroutineViewModel() {

    private val _state = MutableLiveData<ProgramsState>()

    val state: LiveData<ProgramsState>
        get() = _state

    private fun fetchTaskPrograms() = viewModelScope.launch {
        // API and network failures both become ProgramsError, and a missing message is replaced by
        // an empty string.
        when (val result = getTaskPrograms.execute()) {
            is ExecutionResult.Success -> _state.value = ProgramsState.ProgramsLoaded(result.data)
            is ExecutionResult.ApiError -> _state.value =
                ProgramsState.ProgramsError(result.modifiedResponse ?: "")
            is ExecutionResult.NetworkError -> _state.value =
                ProgramsState.ProgramsError(result.errorMessage ?: "")
        }
    }

    fun refresh() {
        fetchTaskPrograms()
    }
}
