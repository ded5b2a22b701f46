package app.contactdetails.activityhistory

import com.evrinex.torvefen.presentation.contactdetails.model.EventUI
import com.evrinex.torvefen.presentation.contacts.model.CommunicationMethodUI
import com.evrinex.torvefen.presentation.contacts.model.ContactUIModel

/**
 * One case per user action on the contact details screen. The object cases carry no data.
 */
sealed class ContactDetailsEvent {

    data class OnCommunicationMethodClicked(val method: CommunicationMethodUI) : ContactDetailsEvent()

    object OnRefreshRequested : ContactDetailsEvent()

    data class OnEditAboutClicked(val contact: ContactUIModel) : ContactDetailsEvent()

    data class OnHistoryEventClicked(val event: EventUI) : ContactDetailsEvent()

    object OnBackPressed : ContactDetailsEvent()
}
