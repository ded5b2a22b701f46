/*
 * Keeps a paged contacts list for the current query and filters, together with a set of selected
 * contact ids. loadContacts stores the parameters, cancels the running load and replaces the list
 * with the first page. loadMore follows the next-page URL from the last response. post merges
 * either kind of result into the accumulated list and publishes it, adding a loader row while a
 * next page exists. search and filter derive new parameters from the current ones.
 */
package app.contacts.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvefen.interactor.LoadContacts
import com.evrinex.core.torvefen.model.ContactsResponse
import com.evrinex.core.torvefen.model.LoadContactsParams
import com.evrinex.torvefen.presentation.contacts.model.ContactUIModel
import com.evrinex.torvefen.presentation.contacts.model.toContactUIModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import resource.Resource

/**
 * View model of a contacts list: the pages loaded for the current search and filters, and the
 * ids of the contacts selected in it.
 */
class ContactsViewModel(
    private val loadContacts: LoadContacts,
) : ViewModel() {

    private val contactsData = MutableLiveData<Resource<List<ContactUIModel>>>()
    val contacts: LiveData<Resource<List<ContactUIModel>>> = contactsData

    private val loaded = mutableListOf<ContactUIModel>()
    private var nextUrl: String? = null
    private var loadJob: Job? = null

    var params = LoadContactsParams()
        private set

    private val selectedIds = mutableSetOf<String>()
    /**
     * A read-only view of the same set, so it reflects later selections.
     */
    val selection: Set<String> get() = selectedIds
    var isSelectionEnabled = true
        private set

    /** Loads the first page again for [params]; a running load is cancelled. */
    fun loadContacts(params: LoadContactsParams = this.params) {
        this.params = params
        loadJob?.cancel()
        // Cleared at once so that loadMore cannot follow the old query's next page while this load
        // runs.
        nextUrl = null
        loadJob = viewModelScope.launch {
            contactsData.value = Resource.Loading
            val result = loadContacts.invoke(params)
            // The old rows are cleared once the request returns, whatever its outcome. A failure
            // therefore publishes an empty list with the error.
            loaded.clear()
            nextUrl = null
            post(result)
        }
    }

    fun search(query: String) {
        if (query != params.query) loadContacts(params.copy(query = query))
    }

    fun filter(labels: List<String>, types: List<String>) = loadContacts(params.copy(labels = labels, types = types))

    /** Appends the next page; after a failed page no more are asked for. */
    fun loadMore() {
        val url = nextUrl ?: return
        // Cleared before launching, so a second call made before this page returns does nothing.
        nextUrl = null
        loadJob = viewModelScope.launch { post(loadContacts.loadMore(url)) }
    }

    private fun post(result: ExecutionResult<ContactsResponse>) {
        contactsData.value = when (result) {
            is ExecutionResult.Success -> {
                loaded += result.data.contacts.map { it.toContactUIModel() }
                // A null or blank URL ends paging.
                nextUrl = result.data.nextUrl?.takeIf { it.isNotBlank() }
                Resource.Success(items())
            }
            is ExecutionResult.ApiError -> Resource.Failure(result.modifiedResponse, items())
            is ExecutionResult.NetworkError -> Resource.Failure(result.errorMessage, items())
        }
    }

    /** The contacts loaded, and a loader row when another page exists. */
    private fun items(): List<ContactUIModel> =
        if (nextUrl == null) loaded.toList() else loaded + ContactUIModel(id = LOADER_ID, isLoader = true)

    fun selectContacts(ids: List<String>) {
        // Ignored while selection is disabled; deselectContacts below still works.
        if (isSelectionEnabled) selectedIds += ids
    }

    fun deselectContacts(ids: List<String>) {
        selectedIds -= ids.toSet()
    }

    fun clearSelection() = selectedIds.clear()

    fun setSelectionEnabled(enabled: Boolean) {
        isSelectionEnabled = enabled
    }

    private companion object {
        const val LOADER_ID = "loader"
    }
}
