/*
 * Resets the contacts selection and reloads the list when a fragment result arrives. The request
 * key and bundle are ignored, so every delivered result has the same effect.
 */
package com.evrinex.torvefen.presentation.contacts

import android.os.Bundle

internal class FragmentResultListener(
    private val fragment: ContactsFragment,
) : Function2<String, Bundle, Unit> {
    override fun invoke(
        p1: String,
        p2: Bundle,
    ) {
        with(fragment.viewModel) {
            clearSelection()
            setSelectionEnabled(true)
        }
        fragment.reloadContacts()
    }
}
