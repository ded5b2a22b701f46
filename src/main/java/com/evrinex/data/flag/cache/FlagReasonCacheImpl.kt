/*
 * Caches the flag-reason collection as one JSON row in the flag_reasons SQLite table, with a
 * thirty-minute lifetime stored inside the collection itself. put clears any existing row, stamps
 * expiresAt and inserts the serialized JSON. get and isExpired read that row back and parse it
 * through the parser. isExpired also deletes the row once the stored expiry has passed, so callers
 * check isCached and isExpired before calling get.
 */
package com.evrinex.data.flag.cache

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.evrinex.data.common.cache.DBManager
import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.flag.entity.FlagReasonEntity

class FlagReasonCacheImpl(
    private val dbManager: DBManager,
    private val serializer: FlagReasonCacheDataParser
) : FlagReasonCache {

    override fun cleanAll() {
        dbManager.writableDatabase?.delete("flag_reasons", null, null)
    }

    override fun get(): HydraEntityCollection<FlagReasonEntity>? {
        val flagReasonJson = getFlagReasons() ?: return null
        return serializer.toEntity(flagReasonJson)
    }

    override fun isCached(): Boolean {
        val db: SQLiteDatabase? = dbManager.readableDatabase
        val cursor: Cursor? = db?.query("flag_reasons", null, null, null, null, null, null)
        val count = cursor?.count
        cursor?.close()
        // A missing database or cursor counts as not cached.
        return if (count != null) count > 0 else false
    }

    override fun isExpired(): Boolean {
        if (!isCached()) return true
        val flagReasonJson = getFlagReasons() ?: return true
        val entity = serializer.toEntity(flagReasonJson) ?: return true
        val now = System.currentTimeMillis()
        // Example: if expiresAt is 1,000 ms after now, the difference is 1000 and the entry is not
        // expired. If expiresAt is null, the entry counts as expired.
        return (entity.expiresAt?.minus(now))?.let {
            val expired = it <= 0
            if (expired) cleanAll()
            expired
        } ?: true
    }

    override fun put(collection: HydraEntityCollection<FlagReasonEntity>) {
        if (isCached()) cleanAll()
        // 30 * 60 * 1000 = 1,800,000 ms, which is thirty minutes. It is set on the caller's
        // collection before serialization, so the expiry is saved inside the JSON.
        collection.expiresAt = System.currentTimeMillis() + 30 * 60 * 1000
        val flagReasonJson = serializer.toJson(collection) ?: return
        putFlagReasons(flagReasonJson)
    }

    // ________________________________________________________________________________
    // Private
    // ________________________________________________________________________________

    private fun putFlagReasons(value: String) {
        val db: SQLiteDatabase? = dbManager.writableDatabase
        val contentValues = ContentValues().apply {
            put("flag_reasons_json", value)
        }
        db?.insert("flag_reasons", null, contentValues)
    }

    private fun getFlagReasons(): String? {
        val db: SQLiteDatabase? = dbManager.readableDatabase
        val cursor: Cursor? = db?.query("flag_reasons", null, null, null, null, null, null)
        var value: String? = null
        if (cursor?.moveToFirst() == true) {
            // If there are several rows, the loop keeps the JSON from the last one.
            do {
                value = cursor.getString(cursor.getColumnIndex("flag_reasons_json"))
            } while (cursor.moveToNext())
        }
        cursor?.close()
        return value
    }
}
