/*
 * Search hit for a user, converted to User with an empty language code.
 */
package com.evrinex.data.search.entity

import com.evrinex.core.user.model.User

data class SearchUserEntity(
    val id: Int,
    val fullName: String?,
    val avatar: String?
) {
    fun toModel() = User(id = id, fullName = fullName, avatar = avatar, languageCode = "")
}
