package com.evrinex.data.common.entity

import com.google.gson.annotations.SerializedName

/**
 * The "hydra:view" of a collection: links to the first, last, next and previous pages.
 */
data class PaginationEntity(
    @SerializedName("@id")
    val hydraId: String? = null,
    @SerializedName("@type")
    val hydraType: String? = null,
    val id: Int? = null,
    @SerializedName("hydra:first")
    val firstPage: String? = null,
    @SerializedName("hydra:last")
    val lastPage: String? = null,
    @SerializedName("hydra:next")
    val nextPage: String? = null,
    @SerializedName("hydra:previous")
    val previousPage: String? = null
)
