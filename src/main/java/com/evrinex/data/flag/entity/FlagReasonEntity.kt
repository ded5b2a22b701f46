/*
 * Maps a flag reason to FlagReason. hydraId comes from BaseHydraEntityItem, and a missing title
 * becomes an empty string.
 */
package com.evrinex.data.flag.entity

import com.evrinex.core.flag.model.FlagReason
import com.evrinex.data.common.entity.BaseHydraEntityItem

data class FlagReasonEntity(
    val id: Int,
    val title: String?,
    val isCustom: Boolean = false,
) : BaseHydraEntityItem() {
    fun toModel(): FlagReason = FlagReason(id = id, hydraId = hydraId, title = title.orEmpty(), isCustom = isCustom)
}
