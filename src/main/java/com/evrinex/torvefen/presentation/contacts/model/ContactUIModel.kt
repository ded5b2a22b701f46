package com.evrinex.torvefen.presentation.contacts.model

import android.os.Parcelable
import com.evrinex.core.torvefen.model.ContactLabel
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * A contact as the screens show it. params are the titles of its labels. isLoader marks the
 * paging row of a list rather than a contact; isLoading a contact whose details are still being
 * fetched.
 */
@Parcelize
data class ContactUIModel(
    val id: String,
    val firstName: String? = null,
    val lastName: String? = null,
    val avatar: String? = null,
    val contactType: ContactTypeUIModel? = null,
    val labels: List<ContactLabel>? = null,
    val communicationMethods: List<CommunicationMethodUI>? = null,
    val about: String? = null,
    val address: String? = null,
    val birthday: Date? = null,
    val preferredLanguage: String? = null,
    val params: List<String>? = null,
    val isLoading: Boolean = false,
    val isLoader: Boolean = false,
) : Parcelable {

    val name: String get() = listOfNotNull(firstName, lastName).joinToString(" ")

    val description: String? get() = about

    val date: Date? get() = birthday

    val language: String? get() = preferredLanguage

    /** What the generate-message endpoints take to identify the contact. */
    fun toContactInfo(): String = id
}
