package com.evrinex.core.common.model

/**
 * Links of one page of a hydra collection. A null link means there is no such page.
 */
data class Pagination(
    val firstPage: String? = null,
    val lastPage: String? = null,
    val nextPage: String? = null,
    val previousPage: String? = null,
) {
    var id: Int? = null
    var hydraId: String? = null
    var hydraType: String? = null
}
