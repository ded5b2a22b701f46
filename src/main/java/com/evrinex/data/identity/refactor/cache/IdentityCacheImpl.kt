/*
 * Keeps the identity list as one JSON row in social_identities, with an expiry time. put replaces
 * the row, and getEntry reads and parses it. isExpired deletes the row once its time has passed.
 */
package com.evrinex.data.identity.refactor.cache

import android.content.ContentValues
import com.evrinex.data.common.cache.DBManager
import com.evrinex.data.identity.refactor.entity.IdentityEntity

class IdentityCacheImpl(
    private val dbManager: DBManager,
    private val serializer: IdentityCacheDataParser
) : IdentityCache {

    override fun clear() {
        dbManager.writableDatabase?.delete("social_identities", null, null)
    }

    override fun get(): List<IdentityEntity>? = getEntry()?.identities

    override fun isExpired(): Boolean {
        // A missing or unreadable row counts as expired.
        val expiresAt = getEntry()?.expiresAt ?: return true
        // Expiry is inclusive. A row written at 1,000,000 ms expires at 2,800,000 ms and is
        // deleted by the first check at or after that time.
        val expired = expiresAt <= System.currentTimeMillis()
        if (expired) clear()
        return expired
    }

    override fun put(identities: List<IdentityEntity>) {
        // Entries live 30 minutes after the write.
        val entry = IdentityCacheEntry(identities, System.currentTimeMillis() + 30 * 60 * 1000)
        // A null result leaves the old row in place.
        val json = serializer.toJson(entry) ?: return
        clear()
        dbManager.writableDatabase?.insert("social_identities", null, ContentValues().apply {
            put("json", json)
        })
    }

    private fun getEntry(): IdentityCacheEntry? {
        val cursor = dbManager.readableDatabase?.query(
            "social_identities", arrayOf("json"), null, null, null, null, null
        )
        val value = if (cursor?.moveToFirst() == true) cursor.getString(0) else null
        cursor?.close()
        return value?.let(serializer::toEntity)
    }
}
