package com.evrinex.torvefen.presentation.contactdetails.model

import style.ContactType2

/**
 * The tags under a contact's name: its type, then its labels.
 */
sealed class DorbeDexItem {
    data class Type(val text: String?, val contactType: ContactType2) : DorbeDexItem()
    data class Label(val text: String?) : DorbeDexItem()
}
