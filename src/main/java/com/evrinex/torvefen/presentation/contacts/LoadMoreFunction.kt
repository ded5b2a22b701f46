/*
 * Forwards a no-argument load-more callback to the fragment's onLoadMoreContacts.
 */
package com.evrinex.torvefen.presentation.contacts

internal class LoadMoreFunction(
    private val receiver: ContactsFragment,
) : Function0<Unit> {
    override fun invoke() {
        receiver.onLoadMoreContacts()
    }
}
