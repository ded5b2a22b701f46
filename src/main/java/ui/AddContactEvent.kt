/*
 * States and results of adding a contact: Loading until Loaded brings the label, type and locale
 * choices, then validation errors, the created contact, or an error message.
 */
package ui

import com.evrinex.core.torvefen.model.Contact
import app.labelselector.model.LabelItem
import com.evrinex.torvefen.presentation.contacts.model.ContactTypeUIModel

sealed class AddContactEvent {
    object Loading : AddContactEvent()
    data class Loaded(
        val labels: List<LabelItem>,
        val types: List<ContactTypeUIModel>,
        val locales: List<LocaleOption>,
    ) : AddContactEvent()
    data class ValidationErrors(val errors: List<ValidationError>) : AddContactEvent()
    data class Created(val contact: Contact) : AddContactEvent()
    data class Error(val message: String) : AddContactEvent()
}
