package com.evrinex.torvefen.presentation.contacts.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ui.CommunicationMethodType

/**
 * errorRes and changedValue are mutable but still parcelled, so edits survive state restoration.
 */
@Parcelize
data class CommunicationMethodUI(
    val type: CommunicationMethodType,
    val data: String? = null,
    val deepLink: String? = null,
    val uuid: String? = null,
    var errorRes: Int? = null,
    // Starts out as the original data until it is edited
    var changedValue: String? = data,
) : Parcelable
