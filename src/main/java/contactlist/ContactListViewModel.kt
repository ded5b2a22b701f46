/*
 * Holds the contact filters for the contact list screen as LiveData of Resource. loadFilters fills
 * it from a coroutine in viewModelScope, so a pending load stops when the view model is cleared.
 */
package contactlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvefen.interactor.ImportContactsRemoteChunked
import com.evrinex.core.torvefen.interactor.LoadContactFilters
import com.evrinex.core.torvefen.interactor.LoadContacts
import com.evrinex.core.torvefen.model.ContactFilters
import com.evrinex.data.translate.manager.TranslationsManager
import kotlinx.coroutines.launch
import resource.Resource

/**
 * View model of the contact list: contacts, their filters and the import of device contacts.
 */
class ContactListViewModel(
    private val loadContacts: LoadContacts,
    private val loadContactFilters: LoadContactFilters,
    private val importContactsRemoteChunked: ImportContactsRemoteChunked,
    private val translationsManager: TranslationsManager,
) : ViewModel() {

    /**
     * The mutable holder stays private; the screen observes the same object through the read-only
     * filters property.
     */
    private val filtersData = MutableLiveData<Resource<ContactFilters>>()
    /** The labels and contact types the list can be filtered by. */
    val filters: LiveData<Resource<ContactFilters>> = filtersData

    fun loadFilters() {
        viewModelScope.launch {
            // Observers see Loading first, then one Success or Failure once the interactor
            // returns.
            filtersData.value = Resource.Loading
            // ApiError passes its modifiedResponse and NetworkError its errorMessage, each wrapped
            // as Failure.
            filtersData.value = when (val result = loadContactFilters(false)) {
                is ExecutionResult.Success -> Resource.Success(result.data)
                is ExecutionResult.ApiError -> Resource.Failure(result.modifiedResponse)
                is ExecutionResult.NetworkError -> Resource.Failure(result.errorMessage)
            }
        }
    }
}
