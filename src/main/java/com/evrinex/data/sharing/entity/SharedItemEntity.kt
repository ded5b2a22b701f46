/*
 * Shareable link from the server, mapped to SharedItem with a possibly null url.
 */
package com.evrinex.data.sharing.entity

import com.evrinex.core.sharing.model.SharedItem

data class SharedItemEntity(val url: String?) {
    fun toModel(): SharedItem = SharedItem(url)
}
