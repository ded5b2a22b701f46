package app.contacts.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvefen.interactor.ImportContactsRemoteChunked
import com.evrinex.core.torvefen.model.LocalContact
import com.evrinex.data.translate.manager.TranslationsManager
import com.senegence.android.senedots.R
import contacts.ContactListItem
import kotlinx.coroutines.launch
import resource.Resource

/**
 * View model of the import of device contacts: the rows of the picker and the import of the
 * contacts picked.
 */
class ContactImportViewModel(
    private val importContacts: ImportContactsRemoteChunked,
    private val translationsManager: TranslationsManager,
) : ViewModel() {

    private val importData = MutableLiveData<Resource<Unit>>()
    val importState: LiveData<Resource<Unit>> = importData

    /** The disclaimer, the select-all button (it deselects once all are selected) and the contacts. */
    fun rows(contacts: List<LocalContact>, selection: Set<String>): List<ContactListItem> {
        val allSelected = contacts.isNotEmpty() && contacts.all { it.id.toString() in selection }
        val label = if (allSelected) R.string.button_deselect_all else R.string.button_select_all
        return listOf(
            ContactListItem.Disclaimer(translationsManager.getTranslatedValue(R.string.label_import_contacts_message)),
            ContactListItem.SelectAllButton(SELECT_ALL_ID, translationsManager.getTranslatedValue(label)),
        ) + contacts.map { ContactListItem.Contact(it, it.id.toString() in selection) }
    }

    /** Sends the contacts to the server in chunks; the first failed chunk ends the import. */
    fun import(contacts: List<LocalContact>) {
        viewModelScope.launch {
            importData.value = Resource.Loading
            importData.value = when (val result = importContacts(contacts)) {
                is ExecutionResult.Success -> Resource.Success(Unit)
                is ExecutionResult.ApiError -> Resource.Failure(result.modifiedResponse)
                is ExecutionResult.NetworkError -> Resource.Failure(result.errorMessage)
            }
        }
    }

    private companion object {
        const val SELECT_ALL_ID = "select_all"
    }
}
