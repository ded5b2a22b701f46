/*
 * Server badge category; toModel turns a missing title into an empty string.
 */
package com.evrinex.data.badge.entity

import com.evrinex.core.badge.model.BadgeCategory

data class BadgeCategoryEntity(
    val id: Int?,
    val uuid: String?,
    val title: String?,
) {
    fun toModel(): BadgeCategory = BadgeCategory(uuid = uuid, title = title.orEmpty(), id = id)
}
