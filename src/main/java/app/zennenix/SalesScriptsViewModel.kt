/*
 * Loads, searches and pages sales scripts for a parent and tracks one selected script, publishing
 * each outcome as a view state. Every call shares the scripts list. toUiModels appends to it and
 * adds a trailing EMPTY footer while nextUrl points to another page. loadScripts and performSearch
 * clear the list on success, while loadMore strips the footer and appends. nextUrl is nulled
 * before each request, so overlapping loadMore calls do nothing.
 */
package app.zennenix

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.oppmansalesscript.interactor.LoadSalesScripts
import com.evrinex.core.oppmansalesscript.model.ZenneNixResponse
import com.evrinex.torvefen.presentation.ixtenia.model.ZenneNixUIModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.SingleLiveEvent
import com.evrinex.torvefen.presentation.ixtenia.model.SalesScriptsViewState
import com.evrinex.torvefen.presentation.ixtenia.model.map

class SalesScriptsViewModel(
    private val loadSalesScripts: LoadSalesScripts,
) : ViewModel() {

    /**
     * Some paths assign value directly and others use postValue; direct assignment needs the main
     * thread, which viewModelScope uses by default.
     */
    private val mutableState = SingleLiveEvent<SalesScriptsViewState>()
    val state: LiveData<SalesScriptsViewState> = mutableState

    private val scripts: MutableList<ZenneNixUIModel> = mutableListOf()
    var selectedScript: ZenneNixUIModel? = null
        private set
    private var parentId: String? = null
    private var searchJob: Job? = null
    private var nextUrl: String? = null

    private var searchQuery: String = ""

    /**
     * Unchecks the previous selection when a different script is tapped and flips the tapped one.
     * For example, with A checked, tapping B leaves A unchecked and B checked. Tapping B again
     * unchecks it and sets selectedScript to null.
     */
    fun toggleScript(zenneNixUIModel: ZenneNixUIModel) {
        var isSelected = false
        scripts.forEachIndexed { index, item ->
            if (selectedScript?.id != zenneNixUIModel.id && item.id == selectedScript?.id) {
                scripts[index] = selectedScript!!.copy(isChecked = false)
            }
            if (item.id == zenneNixUIModel.id) {
                isSelected = !zenneNixUIModel.isChecked
                scripts[index] = zenneNixUIModel.copy(isChecked = isSelected)
            }
        }
        selectedScript = if (isSelected) zenneNixUIModel else null
        mutableState.postValue(
            SalesScriptsViewState.Content(scripts.toList(), selectedScript != null)
        )
    }

    private fun removeLoadingFooter() {
        // last() throws on an empty list, so this expects scripts to hold at least one item
        // whenever loadMore runs.
        if (scripts.last() == ZenneNixUIModel.EMPTY) {
            scripts.removeAt(scripts.lastIndex)
        }
    }

    fun loadMore() {
        nextUrl?.let {
            viewModelScope.launch {
                removeLoadingFooter()
                // Nulling nextUrl before the request makes further loadMore calls no-ops until
                // toUiModels stores the next page's URL.
                nextUrl = null
                when (val result = loadSalesScripts.loadMore(it)) {
                    is ExecutionResult.Success -> {
                        mutableState.value =
                            SalesScriptsViewState.Content(
                                toUiModels(result.data),
                                selectedScript != null
                            )
                    }

                    is ExecutionResult.ApiError -> {
                        // Errors carry the items already loaded, minus the footer, so the list can
                        // stay on screen.
                        mutableState.value =
                            SalesScriptsViewState.Error(result.modifiedResponse, scripts.toList())
                    }

                    is ExecutionResult.NetworkError -> {
                        mutableState.value =
                            SalesScriptsViewState.Error(result.errorMessage, scripts.toList())
                    }
                }
            }
        }
    }

    fun loadScripts(bundle: Bundle?) {
        viewModelScope.launch {
            nextUrl = null
            // A missing bundle or key yields the literal string "null" as the parent id.
            parentId = bundle?.getString("KEY_SCRIPT_PARENT_ID") ?: "null"
            mutableState.postValue(SalesScriptsViewState.Loading)
            when (val result = loadSalesScripts.invoke(parentId)) {
                is ExecutionResult.Success -> {
                    // Returning early here skips scripts.clear(), so the previous items stay in
                    // the list.
                    if (result.data.scripts.isEmpty()) {
                        mutableState.postValue(SalesScriptsViewState.Empty)
                        return@launch
                    }
                    scripts.clear()
                    mutableState.postValue(
                        SalesScriptsViewState.Content(
                            toUiModels(result.data),
                            selectedScript != null
                        )
                    )
                }

                is ExecutionResult.ApiError -> {
                    mutableState.postValue(
                        SalesScriptsViewState.Error(result.modifiedResponse)
                    )
                }

                is ExecutionResult.NetworkError -> {
                    mutableState.postValue(SalesScriptsViewState.Error(result.errorMessage))
                }
            }
        }
    }

    fun performSearch(searchQuery: String, shouldDelay: Boolean = true) {
        // Repeating the current query does nothing, and a new query cancels any pending search
        // job.
        if (this.searchQuery != searchQuery) {
            nextUrl = null
            this.searchQuery = searchQuery
            searchJob?.cancel()
            searchJob = viewModelScope.launch {
                mutableState.postValue(SalesScriptsViewState.Loading)
                if (shouldDelay) {
                    // The 200 ms pause debounces typing, because a newer query cancels this job
                    // while it waits.
                    delay(200)
                }
                val result = loadSalesScripts.invoke(parentId, searchQuery)
                mutableState.value = when (result) {
                    is ExecutionResult.Success -> {
                        scripts.clear()
                        SalesScriptsViewState.Content(
                            toUiModels(result.data), selectedScript != null, true
                        )
                    }

                    is ExecutionResult.ApiError -> {
                        SalesScriptsViewState.Error(result.modifiedResponse)
                    }

                    is ExecutionResult.NetworkError -> {
                        SalesScriptsViewState.Error(result.errorMessage)
                    }
                }
            }
        }
    }

    /**
     * Only the field is reset; the isChecked flag inside scripts is left unchanged.
     */
    fun clearSelectedScript() {
        selectedScript = null
    }

    private fun toUiModels(source: ZenneNixResponse): List<ZenneNixUIModel> {
        // Appends rather than replaces, so callers clear first for a fresh list. For example, 20
        // loaded items plus a 20-item page gives 40 items, plus a footer if nextUrl is non-blank.
        scripts.addAll(source.scripts.map { it.map() })
        nextUrl = source.nextUrl
        // A footer item marks that another page can be loaded
        if (scripts.isNotEmpty() && !nextUrl.isNullOrBlank()) {
            scripts.add(ZenneNixUIModel.EMPTY)
        }
        return scripts.toList()
    }
}
