/*
 * Loads report tabs by page id or by slug through the injected interactors and publishes each
 * result as a TabsState on tabsState. Navigation requests go out on navigationEvents as one-off
 * events, each pairing a destination class with an optional Bundle. Each load runs in
 * viewModelScope, so it is cancelled when the view model is cleared.
 */
package app.reports

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util.EventLiveData
import app.util.emit
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.report.interactor.GetReportTabsById
import com.evrinex.core.report.interactor.GetReportTabsBySlug
import com.evrinex.evrinex.core.common.view.ui.CoroutineViewModel
import kotlinx.coroutines.launch

class ReportsViewModel(
    private val getReportTabsById: GetReportTabsById,
    private val getReportTabsBySlug: GetReportTabsBySlug
) : CoroutineViewModel() {

    val tabsState = MutableLiveData<TabsState>()
    val navigationEvents = EventLiveData<Pair<Class<*>, Bundle?>>()

    /**
     * Returns the launched Job. A second call while a load is still running starts another one,
     * and whichever finishes last decides the final state.
     */
    fun getTabsById(reportPageId: String) = viewModelScope.launch {
        // viewModelScope runs on the main dispatcher, so setValue is called on the main thread.
        // Because the when is used as an expression it must be exhaustive, so every
        // ExecutionResult case maps to a state. API errors pass modifiedResponse and network
        // errors pass errorMessage as the Error message.
        tabsState.setValue(
            when (val result = getReportTabsById(reportPageId)) {
                is ExecutionResult.Success -> TabsState.TabsReceived(result.data)
                is ExecutionResult.ApiError -> TabsState.Error(result.modifiedResponse)
                is ExecutionResult.NetworkError -> TabsState.Error(result.errorMessage)
            }
        )
    }

    fun getTabsBySlug(reportPageSlug: String) = viewModelScope.launch {
        tabsState.setValue(
            when (val result = getReportTabsBySlug(reportPageSlug)) {
                is ExecutionResult.Success -> TabsState.TabsReceived(result.data)
                is ExecutionResult.ApiError -> TabsState.Error(result.modifiedResponse)
                is ExecutionResult.NetworkError -> TabsState.Error(result.errorMessage)
            }
        )
    }

    fun navigate(destination: Class<*>, bundle: Bundle?) {
        navigationEvents.emit(destination to bundle)
    }
}
