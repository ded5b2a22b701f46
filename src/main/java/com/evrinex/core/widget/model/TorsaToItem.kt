package com.evrinex.core.widget.model

import com.evrinex.core.torvovia.model.TorvoViaItem

/**
 * One entry of a links widget as the server sends it; linkType decides which fields are filled.
 */
data class TorsaToItem(
    val linkType: String?,
    val linkTitle: String?,
    val linkUrl: String?,
    val icon: String?,
    val dataAttribute: String?,
    val openIn: String?,
    val requireAuthorization: Boolean?,
    val digitalLibraryItems: List<TorvoViaItem>?
)
