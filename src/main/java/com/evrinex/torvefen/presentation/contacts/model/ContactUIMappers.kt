/*
 * Maps domain contacts and contact types to the UI models of the contact screens. A contact's type
 * is mapped unselected, its notes become about, and params repeat the titles of its labels. The
 * three colors of a contact type become one ContactType2 style.
 */
package com.evrinex.torvefen.presentation.contacts.model

import app.util2.parseDate
import com.evrinex.core.torvefen.model.Contact
import com.evrinex.core.torvefen.model.ContactType
import style.ContactType2
import ui.CommunicationMethodType

/**
 * Methods of a type the app does not know are left out.
 */
fun Contact.toContactUIModel(): ContactUIModel =
    ContactUIModel(
        id = id,
        firstName = firstName,
        lastName = lastName,
        avatar = avatar,
        contactType = contactType?.toContactTypeUIModel(false),
        labels = labels,
        communicationMethods = communicationMethods.mapNotNull { method ->
            CommunicationMethodType.fromValue(method.type)?.let { type ->
                CommunicationMethodUI(
                    type = type,
                    data = method.data,
                    deepLink = method.deepLink,
                    uuid = method.uuid,
                )
            }
        },
        about = notes,
        address = address,
        // Read in the device time zone so the day shown is the day stored.
        birthday = dateOfBirth?.parseDate("yyyy-MM-dd", fromUTC = false),
        preferredLanguage = preferredLanguage,
        params = labels.map { it.title },
    )

/**
 * isSelected is taken as given; every other field comes from the type.
 */
fun ContactType.toContactTypeUIModel(isSelected: Boolean): ContactTypeUIModel =
    ContactTypeUIModel(
        id = id,
        title = title,
        style = ContactType2(textColor, backgroundColor, borderColor),
        isSelected = isSelected,
    )

/**
 * Same as toContactTypeUIModel(false), for callers that map types with none selected.
 */
fun ContactType.mapToUIModel(): ContactTypeUIModel = toContactTypeUIModel(false)
