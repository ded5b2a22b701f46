/*
 * Applies a contact update to the view model and passes the same bundle on to the parent.
 */
package com.evrinex.torvefen.presentation.contactdetails

import android.os.Bundle
import androidx.fragment.app.setFragmentResult

internal class ContactsUpdateListener(
    private val fragment: ContactDetailsFragment,
) : Function2<String, Bundle, Unit> {
    override fun invoke(
        requestKey: String,
        bundle: Bundle,
    ) {
        fragment.viewModel.onContactUpdated(bundle)
        // Unlike the closing variant, this one leaves the screen open.
        fragment.setFragmentResult("UPDATE_CONTACTS_KEY", bundle)
    }
}
