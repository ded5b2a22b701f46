package com.evrinex.data.profile.refactor

import com.evrinex.core.profile.refactor.Profile

/**
 * Keeps the signed-in user's profile in one row of my_profile_data.
 */
interface ProfileCache {
    fun cleanAll()
    fun get(): Profile?

    /**
     * An empty cache counts as expired.
     */
    fun isExpired(): Boolean

    /**
     * Replaces the stored profile, which then counts as fresh for 30 minutes.
     */
    fun put(profile: Profile)

    /**
     * Replaces the stored profile without changing when it expires.
     */
    fun update(profile: Profile)
}
