package com.evrinex.data.common.entity.mapper

/**
 * Mapper of a collection's "hydra:view" (PaginationEntity); the mapping itself is
 * PaginationEntity.transform().
 */
class PaginationEntityDataMapper
