package app.contacts.viewmodel

import androidx.lifecycle.ViewModel
import com.evrinex.core.torvefen.interactor.ImportContactsRemoteChunked
import com.evrinex.data.translate.manager.TranslationsManager

/**
 * View model of the import of device contacts.
 */
class ContactImportViewModel(
    private val importContacts: ImportContactsRemoteChunked,
    private val translationsManager: TranslationsManager,
) : ViewModel()
