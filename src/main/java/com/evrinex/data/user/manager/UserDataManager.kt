package com.evrinex.data.user.manager

import com.evrinex.core.user.model.User
import com.evrinex.data.user.cache.RWUserCache

/**
 * Gives the app the signed-in user stored by the sign-in flow.
 */
class UserDataManager(private val userCache: RWUserCache) {

    /**
     * Null when nobody is signed in.
     */
    val currentUser: User?
        get() = userCache.get()

    @JvmName("currentUserOrNull")
    fun getCurrentUser(): User? = currentUser

    fun isCached(): Boolean = userCache.isCached()

    /**
     * True when the stored user is too old to route with, so it has to be fetched again.
     */
    fun isExpired(): Boolean = userCache.isExpired()
}
