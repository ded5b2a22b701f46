/*
 * Holds a member's level: its title, optional goal title, color, whether it is finished and its
 * percentage. Android Parcelable support lets it be stored or passed as a Parcel, and toModel
 * turns it into the core Level.
 */
package com.evrinex.data.members.entity

import android.os.Parcel
import android.os.Parcelable
import com.evrinex.core.members.model.Level

data class LevelEntity(
    val id: Int,
    val title: String,
    val goal_title: String?,
    val color: String,
    val finished: Boolean,
    val percents: Int
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; a mismatch would shift every
     * value. A null title or color throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt()
    )

    fun toModel(): Level = Level(
        id = id,
        title = title,
        goalTitle = goal_title,
        color = color,
        finished = finished,
        percents = percents
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(goal_title)
        parcel.writeString(color)
        // The Boolean goes in as 1 or 0, and the constructor reads any nonzero value as true.
        parcel.writeInt(if (finished) 1 else 0)
        parcel.writeInt(percents)
    }

    /**
     * Android finds this companion by the name CREATOR when it rebuilds instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<LevelEntity> {
        override fun createFromParcel(parcel: Parcel): LevelEntity = LevelEntity(parcel)
        override fun newArray(size: Int): Array<LevelEntity?> = arrayOfNulls(size)
    }
}
