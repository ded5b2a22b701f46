/*
 * Forwards a received fragment result upward and then leaves the screen.
 */
package com.evrinex.torvefen.presentation.contactdetails

import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController

internal class ContactsUpdateAndCloseListener(
    private val fragment: ContactDetailsFragment,
) : Function2<String, Bundle, Unit> {
    override fun invoke(
        requestKey: String,
        bundle: Bundle,
    ) {
        // The bundle goes out unchanged under UPDATE_CONTACTS_KEY, whatever requestKey arrived,
        // and only then is the back stack popped.
        fragment.setFragmentResult("UPDATE_CONTACTS_KEY", bundle)
        fragment.findNavController().popBackStack()
    }
}
