package com.evrinex.data.common.entity

/**
 * The "hydra:view" of a collection, under the name HydraEntityCollection uses.
 */
typealias PageEntity = PaginationEntity
