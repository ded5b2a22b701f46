/*
 * One page of contacts, with the URL that loads the next page.
 */
package com.evrinex.core.torvefen.model

data class ContactsResponse(
    val contacts: List<Contact>,
    val nextUrl: String?,
)
