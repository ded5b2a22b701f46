/*
 * Lets the level-achieved payload cross Android Parcel boundaries: writeToParcel and the Parcel
 * constructor handle the same two fields, and CREATOR rebuilds instances for the platform.
 */
package com.evrinex.data.level.entity

import android.os.Parcel
import android.os.Parcelable
import com.evrinex.data.level.refactor.UserLevelEntity

/**
 * The "ext.level.achieved" push payload: its title and the level reached.
 */
class FirebaseLevelEntity() : Parcelable {
    var title: String? = null
    var level: UserLevelEntity? = null

    /**
     * Fields are read in the same order writeToParcel writes them; the two sides must change
     * together.
     */
    constructor(parcel: Parcel) : this() {
        title = parcel.readString()
        // level travels through Java serialization, so UserLevelEntity has to stay Serializable; a
        // null level reads back as null.
        level = parcel.readSerializable() as UserLevelEntity?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeSerializable(level)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FirebaseLevelEntity> {
        override fun createFromParcel(parcel: Parcel) = FirebaseLevelEntity(parcel)
        override fun newArray(size: Int): Array<FirebaseLevelEntity?> = arrayOfNulls(size)
    }
}
