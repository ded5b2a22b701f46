package app.contacts.viewmodel

import androidx.lifecycle.ViewModel
import com.evrinex.core.torvefen.interactor.LoadContacts

/**
 * View model of a contacts list.
 */
class ContactsViewModel(
    private val loadContacts: LoadContacts,
) : ViewModel()
