/*
 * Decides item identity per ContactListItem subtype: select-all buttons match by id, disclaimers
 * by text, and contacts by contact id, while items of different subtypes never match. Contents are
 * compared with equals, and every change passes the whole new item as the payload, which
 * SelectableContactAdapter uses for partial rebinds.
 */
package contactselection

import androidx.recyclerview.widget.DiffUtil
import contacts.ContactListItem

/** Diff callback for the items of [SelectableContactAdapter] */
internal class ContactItemDiffCallback : DiffUtil.ItemCallback<ContactListItem>() {

    override fun areItemsTheSame(oldItem: ContactListItem, newItem: ContactListItem) =
        (oldItem is ContactListItem.SelectAllButton &&
                newItem is ContactListItem.SelectAllButton && oldItem.id == newItem.id) ||
                (oldItem is ContactListItem.Disclaimer &&
                        newItem is ContactListItem.Disclaimer && oldItem.text == newItem.text) ||
                (oldItem is ContactListItem.Contact &&
                        newItem is ContactListItem.Contact && oldItem.contact.id == newItem.contact.id)

    override fun areContentsTheSame(oldItem: ContactListItem, newItem: ContactListItem) =
        oldItem == newItem

    override fun getChangePayload(oldItem: ContactListItem, newItem: ContactListItem): ContactListItem {
        return newItem
    }
}
