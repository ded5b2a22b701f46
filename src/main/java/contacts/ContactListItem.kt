package contacts

import com.evrinex.core.torvefen.model.LocalContact

/**
 * Rows of the device contact picker: the contacts, a warning text and the select-all button.
 */
sealed class ContactListItem {
    data class Contact(val contact: LocalContact, val isSelected: Boolean) : ContactListItem()
    data class Disclaimer(val text: String) : ContactListItem()
    data class SelectAllButton(val id: String, val label: String) : ContactListItem()
}
