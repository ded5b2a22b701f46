/*
 * Loads, filters, marks read and deletes notifications through NCenterInteractors, reporting each
 * outcome as a ListState on the one state LiveData. Each request launches its own coroutine on
 * viewModelScope and maps Success, ApiError and NetworkError onto a success state or Error. The
 * type catalogue is cached in types, and applyFilters writes the chosen filters back into it,
 * rebuilds selectedTypes and reloads from page 1.
 */
package app.ncenter.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.ncenter.interactor.NCenterInteractors
import com.evrinex.core.ncenter.model.NCenterItemType
import com.evrinex.core.ncenter.model.NCenterTypes
import com.evrinex.core.ncenter.model.NotificationIds
import com.evrinex.evrinex.core.common.view.ui.CoroutineViewModel
import kotlinx.coroutines.launch
import ncenter.ListState
import ncenter.NCenterMapper

class NCenterViewModel(
    private val interactors: NCenterInteractors,
    private val mapper: NCenterMapper,
) : CoroutineViewModel() {

    val state = MutableLiveData<ListState>()
    /**
     * Stays null until getNotificationTypes succeeds, so applyFilters cannot store filters before
     * then.
     */
    var types: NCenterTypes? = null
    var hasSelectedTypes = false
        private set

    val selectedTypes = arrayListOf<String>()
    /**
     * getNotifications reads its own page argument, not this field, and applyFilters is the only
     * place here that resets it.
     */
    var page = 1

    fun getNotificationTypes() = viewModelScope.launch {
        when (val types = interactors.getNotificationTypes()) {
            is ExecutionResult.Success -> {
                this@NCenterViewModel.types = types.data
                state.value = ListState.TypesLoaded(types.data)
            }

            is ExecutionResult.ApiError -> state.value = ListState.Error(types.modifiedResponse, types.error)
            is ExecutionResult.NetworkError -> state.value = ListState.Error(types.errorMessage)
        }
    }

    fun getNotifications(
        page: Int,
        typeList: List<String>? = null
    ) = viewModelScope.launch {
        // getNotificationTypes starts a separate coroutine that is not awaited, so both requests
        // run side by side and TypesLoaded and Loaded may reach state in either order.
        if (types == null) getNotificationTypes()
        when (val result = interactors.getNotifications(page, typeList)) {
            is ExecutionResult.Success -> {
                // An empty later page means there is nothing more to load
                state.value = if (page > 1 && result.data.isEmpty()) ListState.Empty
                else ListState.Loaded(mapper.map(result.data))
            }

            is ExecutionResult.ApiError -> state.value = ListState.Error(result.modifiedResponse, result.error)
            is ExecutionResult.NetworkError -> state.value = ListState.Error(result.errorMessage)
        }
    }

    fun markNotificationsAsRead(ids: NotificationIds) = viewModelScope.launch {
        when (val result = interactors.markNotificationsAsRead(ids)) {
            is ExecutionResult.Success -> state.value = ListState.NotificationsRead
            is ExecutionResult.ApiError -> state.value = ListState.Error(result.modifiedResponse, result.error)
            is ExecutionResult.NetworkError -> state.value = ListState.Error(result.errorMessage)
        }
    }

    fun deleteNotifications(ids: NotificationIds) = viewModelScope.launch {
        when (val result = interactors.deleteNotifications(ids)) {
            is ExecutionResult.Success -> state.value = ListState.NotificationsDeleted
            is ExecutionResult.ApiError -> state.value = ListState.Error(result.modifiedResponse, result.error)
            is ExecutionResult.NetworkError -> state.value = ListState.Error(result.errorMessage)
        }
    }

    fun applyFilters(filters: List<NCenterItemType>) {
        selectedTypes.clear()
        types?.typesList = filters
        filters.forEach {
            // Only checked entries with a non-null itemType count, so [A checked, B unchecked, C
            // checked without a type] leaves selectedTypes as [A].
            if (it.isChecked) it.itemType?.let { type -> selectedTypes.add(type) }
        }
        hasSelectedTypes = selectedTypes.size > 0
        // Starting again at page 1 means an empty filtered result shows as Loaded, not Empty.
        page = 1
        getNotifications(page, selectedTypes)
    }
}
