package com.evrinex.torvefen.presentation.contactdetails.model

sealed class ContactDetailsState {
    /**
     * scrollToPosition is set when the list should move to a row that was just added.
     */
    data class Success(
        val items: List<ContactDetailsItem>,
        val scrollToPosition: Int? = null,
    ) : ContactDetailsState()

    data class Error(
        val message: String?,
        val items: List<ContactDetailsItem> = emptyList(),
    ) : ContactDetailsState()
}
