/*
 * Holds a contact as the screens show it and passes it between them as a Parcelable. writeToParcel
 * and CREATOR write and read the fields in one fixed order. A field that is added or moved must
 * therefore change in both places.
 */
package com.evrinex.torvefen.presentation.contacts.model

import android.os.Parcel
import android.os.Parcelable
import com.evrinex.core.torvefen.model.ContactLabel
import java.util.Date

/**
 * A contact as the screens show it. params are the titles of its labels. isLoader marks the
 * paging row of a list rather than a contact; isLoading a contact whose details are still being
 * fetched.
 */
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

    /**
     * Joins the non-null name parts with a space: Ann and null give Ann, and both null give an
     * empty string.
     */
    val name: String get() = listOfNotNull(firstName, lastName).joinToString(" ")

    /**
     * description, date and language are read-only aliases of about, birthday and
     * preferredLanguage.
     */
    val description: String? get() = about

    val date: Date? get() = birthday

    val language: String? get() = preferredLanguage

    /** What the generate-message endpoints take to identify the contact. */
    fun toContactInfo(): String = id

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(avatar)
        parcel.writeParcelable(contactType, flags)
        // Labels go out as a Java-serialized ArrayList and come back through an unchecked cast, so
        // ContactLabel must be Serializable.
        parcel.writeSerializable(labels?.let { ArrayList(it) })
        parcel.writeTypedList(communicationMethods)
        parcel.writeString(about)
        parcel.writeString(address)
        // writeValue keeps null: a missing birthday reads back as null, and a present one as its
        // millisecond time.
        parcel.writeValue(birthday?.time)
        parcel.writeString(preferredLanguage)
        parcel.writeStringList(params)
        // Booleans are written as 1 or 0 and read back as != 0.
        parcel.writeInt(if (isLoading) 1 else 0)
        parcel.writeInt(if (isLoader) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /**
     * Android finds the creator through the static CREATOR field, which this named companion
     * provides.
     */
    companion object CREATOR : Parcelable.Creator<ContactUIModel> {
        /**
         * Reads the fields in the order they were written; a null id becomes an empty string.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ContactUIModel = ContactUIModel(
            parcel.readString().orEmpty(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(ContactTypeUIModel::class.java.classLoader),
            parcel.readSerializable() as ArrayList<ContactLabel>?,
            parcel.createTypedArrayList(CommunicationMethodUI),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Long::class.java.classLoader)?.let { Date(it as Long) },
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
        )

        override fun newArray(size: Int): Array<ContactUIModel?> = arrayOfNulls(size)
    }
}
