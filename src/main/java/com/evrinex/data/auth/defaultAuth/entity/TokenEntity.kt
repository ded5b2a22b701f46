/*
 * Token response of a sign-in; the refresh token may be absent, so it is nullable.
 */
package com.evrinex.data.auth.defaultAuth.entity

import com.google.gson.annotations.SerializedName

data class TokenEntity(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("refresh_token")
    val refreshToken: String?
)
