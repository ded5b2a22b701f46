/*
 * Lists the actions the contact details screen can send as sealed subtypes. Two are data-free
 * singleton objects; the rest carry the clicked communication method, the contact or the history
 * event.
 */
package app.contactdetails.activityhistory

import com.evrinex.torvefen.presentation.contactdetails.model.EventUI
import com.evrinex.torvefen.presentation.contacts.model.CommunicationMethodUI
import com.evrinex.torvefen.presentation.contacts.model.ContactUIModel

sealed class ContactDetailsEvent {

    data class CommunicationMethodClicked(val method: CommunicationMethodUI) : ContactDetailsEvent()

    object OnRefreshRequested : ContactDetailsEvent()

    data class EditAboutClicked(val contact: ContactUIModel) : ContactDetailsEvent()

    data class HistoryEventClicked(val event: EventUI) : ContactDetailsEvent()

    object OnBackPressed : ContactDetailsEvent()
}
