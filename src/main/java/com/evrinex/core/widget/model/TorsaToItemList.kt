/*
 * Models the rows of a links list as a sealed set of three kinds: a plain URL, a data attribute,
 * and a single digital library item. Unlike TorsaToItem, openIn and requireAuthorization are
 * non-null here, so a default must be chosen when mapping.
 */
package com.evrinex.core.widget.model

import com.evrinex.core.navigation.model.OpenIn
import com.evrinex.core.torvovia.model.TorvoViaItem

/**
 * A row of the links widget list; uuid tells rows apart.
 */
sealed class TorsaToItemList {
    abstract val uuid: String

    data class TorsaToItemURL(
        override val uuid: String,
        val icon: String?,
        val title: String?,
        val url: String?,
        val openIn: OpenIn,
        val requireAuthorization: Boolean
    ) : TorsaToItemList()

    /**
     * Identical to TorsaToItemURL except that dataAttribute takes the place of url.
     */
    data class TorsaToItemURLAttribute(
        override val uuid: String,
        val icon: String?,
        val title: String?,
        val dataAttribute: String?,
        val openIn: OpenIn,
        val requireAuthorization: Boolean
    ) : TorsaToItemList()

    data class TorsaToItemDL(
        override val uuid: String,
        val dlItem: TorvoViaItem
    ) : TorsaToItemList()
}
