package com.evrinex.data.auth.youngliving

import com.google.gson.annotations.SerializedName

/**
 * Token request of the Young Living sign-in: an authorization-code grant.
 */
data class YoungLivingTokenEntity(
    @SerializedName("grant_type")
    val grantType: String = "young_living",
    val code: String?
)
