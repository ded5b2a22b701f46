/*
 * Holds one history row and makes it Parcelable by hand. writeToParcel writes the fifteen
 * constructor values in declaration order, and the Parcel constructor reads them back in the same
 * order. Adding, removing or reordering a field therefore means changing both in step. The getters
 * below are aliases over stored fields.
 */
package com.evrinex.torvefen.presentation.contactdetails.model

import android.os.Parcel
import android.os.Parcelable
import app.filetype.FileType
import java.util.Date
import ui.CommunicationMethodType

/**
 * An activity event as shown in a contact's history. firstName, lastName and avatar are the
 * contact's; userAvatar is the current user's. fileType is set only for library item events.
 */
data class EventUI(
    val id: String,
    val type: EventType?,
    val message: String?,
    val date: Date?,
    val createdDate: Date?,
    val firstName: String?,
    val lastName: String?,
    val avatar: String?,
    val userAvatar: String?,
    val eventName: String?,
    val eventTitle: String?,
    val fileName: String?,
    val fileType: FileType?,
    val coverUrl: String?,
    val communicationMethodType: CommunicationMethodType?,
) : ContactDetailsItem(), Parcelable {

    val identity: String get() = id

    /**
     * Joins the names that are present with one space. "Ann" and "Lee" give "Ann Lee", only "Ann"
     * gives "Ann", and both null give an empty string.
     */
    val contactFullName: String get() = listOfNotNull(firstName, lastName).joinToString(" ")

    /**
     * contactAvatar and avatarUrl both return the contact's avatar, never userAvatar.
     */
    val contactAvatar: String? get() = avatar

    val avatarUrl: String? get() = avatar

    val coverType: FileType? get() = fileType

    /**
     * Reads in the order writeToParcel writes. Enums travel by name and dates as epoch
     * milliseconds, with null for a missing value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readString()?.let { EventType.valueOf(it) },
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader)?.let { Date(it as Long) },
        parcel.readValue(Long::class.java.classLoader)?.let { Date(it as Long) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()?.let { FileType.valueOf(it) },
        parcel.readString(),
        parcel.readString()?.let { CommunicationMethodType.valueOf(it) },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // The reading side uses valueOf, which throws IllegalArgumentException for a name the enum
        // lacks. An enum constant therefore must not be renamed between a write and its read.
        parcel.writeString(type?.name)
        parcel.writeString(message)
        parcel.writeValue(date?.time)
        parcel.writeValue(createdDate?.time)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(avatar)
        parcel.writeString(userAvatar)
        parcel.writeString(eventName)
        parcel.writeString(eventTitle)
        parcel.writeString(fileName)
        parcel.writeString(fileType?.name)
        parcel.writeString(coverUrl)
        parcel.writeString(communicationMethodType?.name)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EventUI> {
        override fun createFromParcel(parcel: Parcel): EventUI = EventUI(parcel)

        override fun newArray(size: Int): Array<EventUI?> = arrayOfNulls(size)
    }
}
