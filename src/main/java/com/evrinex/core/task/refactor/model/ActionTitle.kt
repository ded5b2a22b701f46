/*
 * Wraps an action's key and value as an immutable Parcelable and converts to and from the mutable
 * legacy ActionTitle, whose fields may be null.
 */
package com.evrinex.core.task.refactor.model

import android.os.Parcel
import android.os.Parcelable

data class ActionTitle(

    val key: String,
    val value: String
) : Parcelable {
    /**
     * Null legacy fields become empty strings.
     */
    constructor(legacyActionTitle: com.evrinex.core.task.model.ActionTitle) : this(
        legacyActionTitle.key ?: "",
        legacyActionTitle.value ?: ""
    )

    fun toLegacyModel() = com.evrinex.core.task.model.ActionTitle().apply {
        this.key = this@ActionTitle.key
        this.value = this@ActionTitle.value
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        out.writeString(value)
    }

    class Creator : Parcelable.Creator<ActionTitle> {
        override fun createFromParcel(parcel: Parcel): ActionTitle {
            // Reads fields in the order writeToParcel writes them, and the !! holds because both
            // non-null fields are always written.
            return ActionTitle(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ActionTitle?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val ACTION_COMPLETE_KEY = "complete"
        const val ACTION_START_KEY = "start"
        const val ACTION_STOP_KEY = "stop"

        @JvmField
        val CREATOR: Parcelable.Creator<ActionTitle> = Creator()
    }
}
