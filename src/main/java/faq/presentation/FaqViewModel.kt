/*
 * Fetches FAQ pages through GetFAQ in viewModelScope and exposes loading, items and the last error
 * as state flows for the screen to collect.
 */
package faq.presentation

import androidx.lifecycle.viewModelScope
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.faq.interactor.GetFAQ
import com.evrinex.core.faq.model.FAQ
import com.evrinex.evrinex.core.common.view.ui.CoroutineViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** Pages through the FAQ list; faqItems holds every item loaded so far. */
class FaqViewModel(private val getFAQ: GetFAQ) : CoroutineViewModel() {

    private val _loadingState = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = _loadingState

    /**
     * Null until a page succeeds; orEmpty turns that into an empty list before the first append.
     */
    private val _faqItems = MutableStateFlow<List<FAQ>?>(null)
    val faqItems: StateFlow<List<FAQ>?> = _faqItems

    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage

    fun loadPage(page: Int) = viewModelScope.launch {
        // Only page 1 raises the loading flag; later pages load with it left false.
        _loadingState.value = page == 1
        // On an error the items loaded so far stay in faqItems.
        when (val result = getFAQ.execute(page)) {
            is ExecutionResult.Success -> _faqItems.value = _faqItems.value.orEmpty() + result.data
            is ExecutionResult.NetworkError -> _errorMessage.value = result.errorMessage
            is ExecutionResult.ApiError -> _errorMessage.value = result.modifiedResponse
        }
        // Cleared after every outcome, errors included.
        _loadingState.value = false
    }
}
