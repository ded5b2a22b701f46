/*
 * Converts the identity cache row to and from JSON with one lazily built Gson.
 */
package com.evrinex.data.identity.refactor.cache

import com.evrinex.data.identity.refactor.entity.IdentityEntity
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

class IdentityCacheDataParser {

    private val jsonAdapter: Gson by lazy {
        GsonBuilder().create()
    }

    /**
     * expiresAt is written as a plain number, the epoch milliseconds that IdentityCacheImpl
     * computes.
     */
    fun toJson(entry: IdentityCacheEntry): String? = jsonAdapter.toJson(entry)

    /**
     * Malformed JSON makes Gson throw instead of returning null.
     */
    fun toEntity(value: String): IdentityCacheEntry? =
        jsonAdapter.fromJson<IdentityCacheEntry>(
            value,
            object : TypeToken<IdentityCacheEntry>() {}.type
        )
}

/**
 * The stored row: the identities and the time the row stops being valid.
 */
data class IdentityCacheEntry(
    val identities: List<IdentityEntity>,
    val expiresAt: Long,
)
