package com.evrinex.core.profile.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.profile.refactor.Profile

interface ProfileRepository {

    fun getProfileById(id: Int): ExecutionResult<Profile>

    /**
     * The signed-in user's profile in the given locale, from the cache while it is fresh.
     */
    fun getMyProfile(locale: String): ExecutionResult<Profile>

    fun getMyProfileNoCache(locale: String): ExecutionResult<Profile>

    fun updateMyProfile(profile: Profile): ExecutionResult<Profile>
}
