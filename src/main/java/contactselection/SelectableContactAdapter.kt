/*
 * Maps each ContactListItem subtype to a holder through the ViewType ordinal, so getItemViewType,
 * onCreateViewHolder and onBindViewHolder must keep the same mapping. Contact rows report
 * selection through onContactSelected and the select-all row through onSelectAllButtonClicked,
 * while the disclaimer row has no callback. When ContactItemDiffCallback sends a new item as the
 * payload, contacts rebind from it and the select-all button only updates its label; all other
 * binds run in full.
 */
package contactselection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.resources.Layout2
import contacts.ContactListItem
import torvefen.ui.holders.ContactViewHolder
import torvefen.ui.holders.SelectAllButtonViewHolder
import torvefen.ui.holders.WarningChipViewHolder

/** Lists selectable contacts together with a disclaimer and a select-all button */
internal class SelectableContactAdapter(
    private val onContactSelected: (ContactListItem.Contact) -> Unit,
    private val onSelectAllButtonClicked: () -> Unit

) : ListAdapter<ContactListItem, RecyclerView.ViewHolder>(ContactItemDiffCallback()) {

    /**
     * SEE_ALL_BUTTON is the view type for ContactListItem.SelectAllButton, and each ordinal is
     * also the viewType integer.
     */
    private enum class ViewType {
        CONTACT, DISCLAIMER, SEE_ALL_BUTTON
    }

    override fun getItemViewType(position: Int): Int {
        val data = getItem(position)
        return when (data) {
            is ContactListItem.Contact -> ViewType.CONTACT.ordinal
            is ContactListItem.Disclaimer -> ViewType.DISCLAIMER.ordinal
            is ContactListItem.SelectAllButton -> ViewType.SEE_ALL_BUTTON.ordinal
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (ViewType.values()[viewType]) {
            ViewType.CONTACT -> {
                val view = layoutInflater
                    .inflate(Layout2.item_selectable_contact, parent, false)
                ContactViewHolder(view, onContactSelected = onContactSelected)
            }

            ViewType.DISCLAIMER -> {
                val view = layoutInflater
                    .inflate(Layout2.item_disclaimer, parent, false)
                WarningChipViewHolder(view)
            }

            ViewType.SEE_ALL_BUTTON -> {
                val view = layoutInflater
                    .inflate(Layout2.item_select_all_button, parent, false)
                SelectAllButtonViewHolder(view, onSelectAllButtonClicked)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val data = getItem(position)) {
            is ContactListItem.Contact -> (holder as ContactViewHolder).bindContact(data)
            is ContactListItem.Disclaimer -> (holder as WarningChipViewHolder).bindText(data.text)
            is ContactListItem.SelectAllButton -> (holder as SelectAllButtonViewHolder).bindText(data.label)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Both casts read the same first payload, so at most one succeeds, and with an empty list
        // both are null. Example: a contact whose data changed arrives with its new Contact as the
        // payload and is rebound from it directly.
        val contactPayload = payloads.firstOrNull() as? ContactListItem.Contact
        val labelPayload = payloads.firstOrNull() as? ContactListItem.SelectAllButton

        // The holder type is checked as well, so a payload that does not suit this holder, or a
        // disclaimer payload, falls through to the full bind.
        if (holder is ContactViewHolder && contactPayload != null) {
            holder.bindContact(contactPayload)
        } else if (holder is SelectAllButtonViewHolder && labelPayload != null) {
            holder.updateLabel(labelPayload.label)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }
}
