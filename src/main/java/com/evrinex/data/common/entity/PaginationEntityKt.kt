/*
 * Maps a PaginationEntity to the core Pagination model.
 */
@file:JvmName("PaginationEntityKt")

package com.evrinex.data.common.entity

import com.evrinex.core.common.model.Pagination

fun PaginationEntity.transform(): Pagination {
    return Pagination(
        firstPage = firstPage,
        lastPage = lastPage,
        nextPage = nextPage,
        previousPage = previousPage
    ).apply {
        // Inside apply, this@transform selects the source entity rather than the new Pagination.
        id = this@transform.id
        hydraId = this@transform.hydraId
        hydraType = this@transform.hydraType
    }
}
