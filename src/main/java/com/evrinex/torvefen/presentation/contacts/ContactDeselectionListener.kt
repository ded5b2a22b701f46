/*
 * Passes each received list of strings unchanged to the fragment view model's deselectContacts.
 */
package com.evrinex.torvefen.presentation.contacts

internal class ContactDeselectionListener(private val fragment: ContactsFragment) : Function1<List<String>, Unit> {
    override fun invoke(p1: List<String>) {
        fragment.viewModel.deselectContacts(p1)
    }
}
