/*
 * Keeps each user's badge collection as one JSON row in the badges table, keyed by the id the
 * caller passes. put stamps the collection with an expiry and replaces any earlier row; get reads
 * the row back through the parser; isExpired reads that stamp and deletes the row once it has
 * passed. BadgeRepositoryImpl checks isExpired before calling get.
 */
package com.evrinex.data.badge.cache

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.evrinex.data.badge.entity.BadgeEntity
import com.evrinex.data.common.cache.DBManager
import com.evrinex.data.common.entity.HydraEntityCollection

class BadgesCacheImpl(
    private val dbManager: DBManager,
    private val serializer: BadgesCacheDataParser
) : BadgesCache {

    override fun cleanAll() {
        dbManager.writableDatabase?.delete("badges", null, null)
    }

    override fun clear(dbId: Int) {
        dbManager.writableDatabase?.delete("badges", "_id = ?", arrayOf(dbId.toString()))
    }

    /**
     * Returns null both for a missing row and for a row the parser cannot read.
     */
    override fun get(dbId: Int): HydraEntityCollection<BadgeEntity>? {
        val json = getJson(dbId) ?: return null
        return serializer.toEntity(json)
    }

    override fun isExpired(dbId: Int): Boolean {
        // A missing or unreadable row counts as expired. Reaching the deadline also removes the
        // row.
        val expiresAt = get(dbId)?.expiresAt ?: return true
        // Example: written at 1,000,000 ms, expiresAt is 2,800,000; a check at exactly 2,800,000
        // already counts as expired because of <=.
        val expired = expiresAt <= System.currentTimeMillis()
        if (expired) clear(dbId)
        return expired
    }

    /**
     * Sets expiresAt on the caller's own collection before serializing, so the stamp is stored
     * inside the JSON itself.
     */
    override fun put(dbId: Int, collection: HydraEntityCollection<BadgeEntity>) {
        // Entries live 30 minutes after the write.
        collection.expiresAt = System.currentTimeMillis() + 30 * 60 * 1000
        // A null from the parser skips the write and leaves any earlier row in place.
        val json = serializer.toJson(collection) ?: return
        val contentValues = ContentValues().apply {
            put("_id", dbId)
            put("json", json)
        }
        // CONFLICT_REPLACE makes a second put for the same id overwrite the row instead of failing
        // on the _id primary key.
        dbManager.writableDatabase?.insertWithOnConflict(
            "badges", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE
        )
    }

    private fun getJson(dbId: Int): String? {
        val cursor = dbManager.readableDatabase?.query(
            "badges", arrayOf("json"), "_id = ?", arrayOf(dbId.toString()), null, null, null
        )
        // Only the first row is read; with _id as primary key there is at most one.
        val value = if (cursor?.moveToFirst() == true) cursor.getString(0) else null
        cursor?.close()
        return value
    }
}
