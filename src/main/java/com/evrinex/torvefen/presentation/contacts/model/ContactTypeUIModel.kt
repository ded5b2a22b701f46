package com.evrinex.torvefen.presentation.contacts.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import style.ContactType2

/**
 * isSelected is mutable, parcelled, and part of data-class equality.
 */
@Parcelize
data class ContactTypeUIModel(
    val id: String,
    val title: String,
    val style: ContactType2?,
    var isSelected: Boolean,
) : Parcelable
