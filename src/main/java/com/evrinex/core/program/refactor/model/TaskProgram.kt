/*
 * Describes a task program that also serves as a filter option. Its Parcelable support is written
 * by hand, and copyFilterItem gives a shallow data-class copy.
 */
package com.evrinex.core.program.refactor.model

import android.os.Parcel
import android.os.Parcelable
import com.evrinex.core.common.refactor.CommonFilterItem
import java.io.Serializable

/**
 * Also Serializable, because the legacy task model that travels to the details screen holds it.
 */
data class TaskProgram(
    override val id: Int? = null,
    override val title: String = "",
    val description: String = "",
    val cover: String? = null,
    override var isChecked: Boolean = false,
    override var itemType: String? = null
) : CommonFilterItem(), Parcelable, Serializable {

    override fun copyFilterItem(): TaskProgram = copy()

    override fun describeContents(): Int = 0

    /**
     * The field order here must match the constructor order used in createFromParcel; writeValue
     * lets a null id survive.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(cover)
        parcel.writeInt(if (isChecked) 1 else 0)
        parcel.writeString(itemType)
    }

    companion object CREATOR : Parcelable.Creator<TaskProgram> {
        /**
         * Reads positionally into the constructor, so the six reads must stay in write order; null
         * title or description strings become empty, matching their non-null types.
         */
        override fun createFromParcel(parcel: Parcel): TaskProgram = TaskProgram(
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString()
        )

        override fun newArray(size: Int): Array<TaskProgram?> = arrayOfNulls(size)
    }
}
