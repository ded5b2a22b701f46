/*
 * States of editing one contact: Loading with no data, Loaded, Saved and Deleted each carrying the
 * contact, and Error with a possibly null message.
 */
package contacts.edit.state

import com.evrinex.torvefen.presentation.contacts.model.ContactUIModel

sealed class EditContactState {
    object Loading : EditContactState()
    data class Loaded(val contact: ContactUIModel) : EditContactState()
    data class Saved(val contact: ContactUIModel) : EditContactState()
    data class Deleted(val contact: ContactUIModel) : EditContactState()
    data class Error(val message: String?) : EditContactState()
}
