package com.evrinex.core.common.refactor

import android.os.Parcelable

/**
 * An entry of a filter sheet. A null id marks the "none" entry, such as "no program".
 */
abstract class CommonFilterItem : Parcelable {
    abstract val title: String
    abstract val id: Int?
    abstract var isChecked: Boolean
    abstract var itemType: String?

    abstract fun copyFilterItem(): CommonFilterItem
}
