/*
 * Describes the user the user-details call returns. It is converted to the core User together with
 * access and refresh tokens that this entity does not carry.
 */
package com.evrinex.data.user.entity

import com.evrinex.core.user.model.User

data class UserEntity(
    val id: Int,
    val fullName: String?,
    val avatar: String?,
    val languageCode: String,
    val isActivated: Boolean,
    val isEmailVerified: Boolean,
    val isRulesAgreed: Boolean,
    val permissions: List<String>?,
    val firstName: String? = null
) {
    /**
     * The caller supplies the tokens. A null permissions list becomes empty, so the User always
     * holds a list for permission checks.
     */
    fun toModel(accessToken: String?, refreshToken: String?) = User(
        id = id,
        fullName = fullName,
        avatar = avatar,
        languageCode = languageCode,
        isActivated = isActivated,
        isEmailVerified = isEmailVerified,
        isRulesAgreed = isRulesAgreed,
        accessToken = accessToken,
        refreshToken = refreshToken,
        permissions = permissions.orEmpty(),
        firstName = firstName
    )
}
