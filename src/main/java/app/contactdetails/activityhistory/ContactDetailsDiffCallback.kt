/*
 * Decides for RecyclerView's list diffing when two contact-detail rows are the same entry and
 * whether that entry changed.
 */
package app.contactdetails.activityhistory

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.torvefen.presentation.contactdetails.model.EventUI
import com.evrinex.torvefen.presentation.contactdetails.model.ContactDetailsItem

class ContactDetailsDiffCallback : DiffUtil.ItemCallback<ContactDetailsItem>() {
    override fun areItemsTheSame(
        oldItem: ContactDetailsItem,
        newItem: ContactDetailsItem
    ): Boolean {
        // Rows match only when both are the user header with the same contact id, or both are
        // events with the same id; mixed kinds never match.
        return (oldItem is ContactDetailsItem.UserDetails
                && newItem is ContactDetailsItem.UserDetails
                && oldItem.contact.id == newItem.contact.id)
                || (oldItem is EventUI
                && newItem is EventUI
                && oldItem.id == newItem.id)
    }

    override fun areContentsTheSame(
        oldItem: ContactDetailsItem,
        newItem: ContactDetailsItem
    ): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(
        oldItem: ContactDetailsItem,
        newItem: ContactDetailsItem
    ): Any {
        // The whole new item serves as the change payload.
        return newItem
    }
}
