/*
 * Tag entity from the service and the tag cache; toModel turns a missing title into an empty
 * string.
 */
package com.evrinex.data.tag.entity

import com.evrinex.core.tag.model.Tag
import com.evrinex.data.common.entity.BaseHydraEntityItem

data class TagEntity(
    val id: Int?,
    val title: String?
) : BaseHydraEntityItem() {

    fun toModel(): Tag = Tag(id = id, title = title.orEmpty(), hydraId = hydraId)
}
