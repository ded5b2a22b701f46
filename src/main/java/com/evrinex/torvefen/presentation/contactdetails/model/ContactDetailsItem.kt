package com.evrinex.torvefen.presentation.contactdetails.model

import com.evrinex.torvefen.presentation.contacts.model.ContactUIModel

/**
 * Rows of the contact details list: the header, the events, the loader shown while the first
 * page loads and the row that asks for the next page.
 */
sealed class ContactDetailsItem {
    data class UserDetails(val contact: ContactUIModel) : ContactDetailsItem()
    object SkeletonItem : ContactDetailsItem()
    object SkeletonLoader : ContactDetailsItem()
}
