/*
 * Passes each received list of strings unchanged to the fragment view model's selectContacts.
 */
package com.evrinex.torvefen.presentation.contacts

internal class ContactSelectionListener(private val fragment: ContactsFragment) : Function1<List<String>, Unit> {
    override fun invoke(p1: List<String>) {
        fragment.viewModel.selectContacts(p1)
    }
}
