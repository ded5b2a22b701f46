package com.evrinex.data.common.entity

import com.google.gson.annotations.SerializedName

/**
 * Default representation of hydra collections.
 */
data class HydraEntityCollection<T>(
    @SerializedName("@id")
    val hydraId: String,
    @SerializedName("@type")
    val hydraType: String,
    val id: Int,
    @SerializedName("hydra:member")
    val hydraCollection: List<T>,
    @SerializedName("hydra:view")
    val pagination: PageEntity,
    @SerializedName("hydra:totalItems")
    val totalItemsCount: Int = 0,
    var expiresAt: Long? = null
)
