/*
 * Wraps the fragment's onContactClicked so it can be passed as a (ContactUIModel) -> Unit
 * callback.
 */
package com.evrinex.torvefen.presentation.contacts

import com.evrinex.torvefen.presentation.contacts.model.ContactUIModel

internal class ContactClickFunction(private val receiver: ContactsFragment) : Function1<ContactUIModel, Unit> {
    override fun invoke(p1: ContactUIModel) {
        receiver.onContactClicked(p1)
    }
}
