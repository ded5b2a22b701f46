package com.evrinex.data.user.cache

import com.evrinex.core.user.model.User

interface RWUserCache {

    fun get(): User?

    /**
     * Replaces the stored user, which then counts as fresh for the cache's lifetime.
     */
    fun put(user: User)

    fun isCached(): Boolean

    fun isExpired(): Boolean
}
