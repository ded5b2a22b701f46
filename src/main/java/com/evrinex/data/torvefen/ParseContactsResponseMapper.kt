/*
 * Turns a contact entity collection into a ContactsResponse holding the mapped contacts and the
 * pagination's next page.
 */
package com.evrinex.data.torvefen

import com.evrinex.core.torvefen.model.ContactsResponse
import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.torvefen.entity.ContactEntity

internal object ParseContactsResponseMapper : (HydraEntityCollection<ContactEntity>) -> ContactsResponse {
    override fun invoke(collection: HydraEntityCollection<ContactEntity>): ContactsResponse {
        // Order is kept; an empty collection yields an empty contact list.
        val contacts = collection.hydraCollection.map { it.toContactModel() }
        val nextPage = collection.pagination.nextPage
        return ContactsResponse(contacts, nextPage)
    }
}
