/*
 * Serves profiles from EvrinexService, converting each answer with toModel. Only the signed-in
 * user's profile uses ProfileCache: getMyProfile reads it first and otherwise falls back to
 * getMyProfileNoCache, which, like updateMyProfile, stores the converted profile in the cache in
 * its mapping block.
 */
package com.evrinex.data.profile.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.profile.refactor.Profile
import com.evrinex.core.profile.repository.ProfileRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall
import com.evrinex.data.profile.entity.UpdateProfileEntity
import com.evrinex.data.profile.refactor.ProfileCache

class ProfileRepositoryImpl(
    private val service: EvrinexService,
    private val profileCache: ProfileCache,
) : ProfileRepository {

    /**
     * Profiles fetched by id neither read nor fill the cache.
     */
    override fun getProfileById(id: Int): ExecutionResult<Profile> =
        apiCall { service.getProfileById(id) }.toResource { it.toModel() }

    /**
     * A cached profile in another language than the one asked for counts as stale.
     */
    override fun getMyProfile(locale: String): ExecutionResult<Profile> {
        val cached = profileCache.get()
        // All three checks must pass; a missing entry, a language mismatch or an expired entry
        // sends the call to the server.
        if (cached != null && cached.langCode == locale && !profileCache.isExpired()) {
            return ExecutionResult.Success(cached)
        }
        return getMyProfileNoCache(locale)
    }

    override fun getMyProfileNoCache(locale: String): ExecutionResult<Profile> =
        apiCall { service.getMyProfile(locale) }.toResource { it.toModel().also(profileCache::put) }

    override fun updateMyProfile(profile: Profile): ExecutionResult<Profile> =
        apiCall { service.updateMyProfile(UpdateProfileEntity(profile)) }
            .toResource { it.toModel().also(profileCache::put) }
}
