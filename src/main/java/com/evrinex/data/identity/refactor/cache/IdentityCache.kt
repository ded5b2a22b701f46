package com.evrinex.data.identity.refactor.cache

import com.evrinex.data.identity.refactor.entity.IdentityEntity

/**
 * Keeps the user's bound identities as one row.
 */
interface IdentityCache {
    fun clear()
    fun get(): List<IdentityEntity>?
    fun isExpired(): Boolean
    fun put(identities: List<IdentityEntity>)
}
