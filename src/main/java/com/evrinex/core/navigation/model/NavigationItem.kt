/*
 * Models the server-driven menu as a sealed set of item kinds that share title, icon and
 * isDefault. Every kind but DefaultItem is Parcelable by hand: writeToParcel starts with writeBase
 * and then adds the kind's own fields, and each CREATOR, built by the private creator helper,
 * reads the same fields back in the same order. ReportsItem nests CustomReport parcels, so a
 * change to CustomReport's layout also changes what ReportsItem reads.
 */
package com.evrinex.core.navigation.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One entry of the server-driven menu. isDefault marks the item opened first.
 */
sealed class NavigationItem {
    abstract val title: String?
    abstract val icon: String?
    abstract val isDefault: Boolean

    /**
     * Unlike the other kinds, this one is not Parcelable, so it cannot be put into a Bundle as a
     * Parcelable.
     */
    data class DefaultItem(
        override val title: String?,
        override val icon: String?,
        override val isDefault: Boolean,
        val screen: NavigationScreen?
    ) : NavigationItem()

    /**
     * url is the page the item shows; a relative one is under the API base URL.
     */
    data class CustomContent(
        override val title: String?,
        override val icon: String?,
        override val isDefault: Boolean,
        val url: String? = null
    ) : NavigationItem(), Parcelable {
        override fun describeContents(): Int = 0

        /**
         * The layout is title, icon, isDefault, then url. writeString and readString carry a null
         * url through as null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            writeBase(parcel)
            parcel.writeString(url)
        }

        companion object {
            @JvmField
            val CREATOR = creator { CustomContent(it.readString(), it.readString(), it.readInt() != 0, it.readString()) }
        }
    }

    data class CustomFAQ(
        override val title: String?,
        override val icon: String?,
        override val isDefault: Boolean
    ) : NavigationItem(), Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Only the three base fields are written, and CREATOR reads exactly those three.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = writeBase(parcel)

        companion object {
            @JvmField
            val CREATOR = creator { CustomFAQ(it.readString(), it.readString(), it.readInt() != 0) }
        }
    }

    data class CustomReport(
        override val title: String?,
        override val icon: String?,
        override val isDefault: Boolean,
        val data: ReportData?
    ) : NavigationItem(), Parcelable {
        override fun describeContents(): Int = 0

        /**
         * A presence flag for data follows the base fields; when data is present, its fields follow, each written with writeValue so nulls survive.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            writeBase(parcel)
            parcel.writeInt(if (data != null) 1 else 0)
            if (data != null) {
                parcel.writeValue(data.reportsPageId)
                parcel.writeValue(data.description)
                parcel.writeValue(data.location)
            }
        }

        companion object {
            @JvmField
            val CREATOR = creator {
                // For example, when data is null the parcel holds the base fields plus 0, so
                // readInt() == 0 yields a null ReportData and nothing more is read. When the flag
                // is 1, CREATOR reads reportsPageId, description and location in that order.
                CustomReport(
                    it.readString(), it.readString(), it.readInt() != 0,
                    if (it.readInt() == 0) null else ReportData(
                        it.readValue(Int::class.java.classLoader) as Int?,
                        it.readValue(String::class.java.classLoader) as String?,
                        it.readValue(String::class.java.classLoader) as String?
                    )
                )
            }
        }
    }

    data class ReportsItem(
        override val title: String?,
        override val icon: String?,
        override val isDefault: Boolean,
        val children: List<CustomReport>?
    ) : NavigationItem(), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            writeBase(parcel)
            // writeTypedList writes the list size, or -1 for a null list, then each CustomReport
            // through its own writeToParcel. createTypedArrayList turns -1 back into null and 0
            // into an empty list.
            parcel.writeTypedList(children)
        }

        companion object {
            @JvmField
            val CREATOR = creator {
                ReportsItem(
                    it.readString(), it.readString(), it.readInt() != 0,
                    it.createTypedArrayList(CustomReport.CREATOR)
                )
            }
        }
    }

    /**
     * What a custom report shows: the reports page it loads, with its description and location.
     */
    data class ReportData(
        val reportsPageId: Int?,
        val description: String?,
        val location: String?
    )

    /**
     * This is the shared prefix of every parcel these items write. isDefault becomes 1 or 0, and
     * each CREATOR reads it back as readInt() != 0.
     */
    protected fun writeBase(parcel: Parcel) {
        parcel.writeString(title)
        parcel.writeString(icon)
        parcel.writeInt(if (isDefault) 1 else 0)
    }
}

/**
 * reified T lets arrayOfNulls build a typed array, and crossinline allows read to be called from
 * inside the anonymous Creator object.
 */
private inline fun <reified T> creator(crossinline read: (Parcel) -> T): Parcelable.Creator<T> =
    object : Parcelable.Creator<T> {
        override fun createFromParcel(parcel: Parcel): T = read(parcel)
        override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)
    }
