package com.evrinex.data.profile.refactor

import com.evrinex.core.profile.refactor.Profile
import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * The cached form of the signed-in user's profile: the profile and when it stops being fresh.
 */
data class CachedProfile(val profile: Profile, val expiresAt: Long)

class ProfileDataParser {

    private val jsonAdapter: Gson by lazy {
        GsonBuilder().create()
    }

    fun toJson(cachedProfile: CachedProfile): String = jsonAdapter.toJson(cachedProfile)

    fun toCachedProfile(value: String): CachedProfile? =
        runCatching { jsonAdapter.fromJson(value, CachedProfile::class.java) }.getOrNull()
}
