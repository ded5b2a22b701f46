/*
 * Carries one badge between Android components as a Parcelable. writeToParcel writes the seventeen
 * constructor fields in declaration order, and the CREATOR companion rebuilds a BadgeItem by
 * reading them back in that same order. Nullable strings, the nullable id and the tag list keep
 * their nulls across the round trip, while a null title comes back as an empty string. The three
 * var fields about unlocking can be changed after creation, and those changes are what a later
 * write records.
 */
package com.evrinex.core.badge.model

import android.os.Parcel
import android.os.Parcelable
import com.evrinex.core.program.refactor.model.TaskProgram
import com.evrinex.core.tag.model.Tag

/**
 * A badge as seen by one user. unlockedAt and unlockedAtFormatted are null while the badge is
 * locked.
 */
data class BadgeItem(
    val id: Int?,
    val hydraId: String?,
    val title: String,
    val subtitle: String?,
    val unlockedDescription: String?,
    val lockedDescription: String?,
    val unlockedImage: String?,
    val lockedImage: String?,
    val pdfLink: String?,
    val pdfCertificateImage: String?,
    val showPeopleWhoUnlockedTheBadge: Boolean,
    val category: BadgeCategory?,
    val program: TaskProgram?,
    val tags: List<Tag>?,
    var unlockedAt: String?,
    var unlockedAtFormatted: String?,
    var isUnlocked: Boolean,
) : Parcelable {

    /**
     * 0 tells the platform that the contents hold no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The order here is the wire format; a new field must be written and read at the same
     * position, or every field after it is read shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue records a type tag before the value, so a null id is read back as null, which
        // writeInt could not express.
        parcel.writeValue(id)
        parcel.writeString(hydraId)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(unlockedDescription)
        parcel.writeString(lockedDescription)
        parcel.writeString(unlockedImage)
        parcel.writeString(lockedImage)
        parcel.writeString(pdfLink)
        parcel.writeString(pdfCertificateImage)
        // Booleans travel as 1 or 0 and are read back as != 0, so any nonzero int counts as true.
        parcel.writeInt(if (showPeopleWhoUnlockedTheBadge) 1 else 0)
        // Category and program are nested Parcelables, each read back with its own class's loader.
        parcel.writeParcelable(category, flags)
        parcel.writeParcelable(program, flags)
        // The tag list goes through writeValue and is read back with readValue and an unchecked
        // cast to List<Tag>.
        parcel.writeValue(tags)
        parcel.writeString(unlockedAt)
        parcel.writeString(unlockedAtFormatted)
        parcel.writeInt(if (isUnlocked) 1 else 0)
    }

    /**
     * Named CREATOR so that Kotlin emits the static CREATOR field the platform looks up when it
     * unparcels a BadgeItem.
     */
    companion object CREATOR : Parcelable.Creator<BadgeItem> {
        /**
         * Reads in the order writeToParcel writes.
         */
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        override fun createFromParcel(parcel: Parcel): BadgeItem = BadgeItem(
            id = parcel.readValue(Int::class.java.classLoader) as Int?,
            hydraId = parcel.readString(),
            title = parcel.readString().orEmpty(),
            subtitle = parcel.readString(),
            unlockedDescription = parcel.readString(),
            lockedDescription = parcel.readString(),
            unlockedImage = parcel.readString(),
            lockedImage = parcel.readString(),
            pdfLink = parcel.readString(),
            pdfCertificateImage = parcel.readString(),
            showPeopleWhoUnlockedTheBadge = parcel.readInt() != 0,
            category = parcel.readParcelable(BadgeCategory::class.java.classLoader),
            program = parcel.readParcelable(TaskProgram::class.java.classLoader),
            tags = parcel.readValue(Tag::class.java.classLoader) as List<Tag>?,
            unlockedAt = parcel.readString(),
            unlockedAtFormatted = parcel.readString(),
            isUnlocked = parcel.readInt() != 0,
        )

        /**
         * Returns an array of the given size filled with nulls, for the platform to fill in.
         */
        override fun newArray(size: Int): Array<BadgeItem?> = arrayOfNulls(size)
    }
}
