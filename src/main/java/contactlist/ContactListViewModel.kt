package contactlist

import androidx.lifecycle.ViewModel
import com.evrinex.core.torvefen.interactor.ImportContactsRemoteChunked
import com.evrinex.core.torvefen.interactor.LoadContactFilters
import com.evrinex.core.torvefen.interactor.LoadContacts
import com.evrinex.data.translate.manager.TranslationsManager

/**
 * View model of the contact list: contacts, their filters and the import of device contacts.
 */
class ContactListViewModel(
    private val loadContacts: LoadContacts,
    private val loadContactFilters: LoadContactFilters,
    private val importContactsRemoteChunked: ImportContactsRemoteChunked,
    private val translationsManager: TranslationsManager,
) : ViewModel()
