package com.evrinex.data.user.cache

import android.content.ContentValues
import com.evrinex.core.user.model.User
import com.evrinex.data.common.cache.DBManager

/**
 * Keeps the signed-in user in one row of user_data. The row is read on every call, because signing
 * out empties the table directly; the parsed user is reused while the row is unchanged.
 */
class RWUserCacheImpl(
    private val dbManager: DBManager,
    private val parser: UserDataParser,
) : RWUserCache {

    @Volatile
    private var parsed: Pair<String, User?>? = null

    override fun get(): User? {
        val json = readRow()?.first ?: return null
        parsed?.takeIf { it.first == json }?.let { return it.second }
        return parser.toUser(json).also { parsed = json to it }
    }

    override fun put(user: User) {
        val db = dbManager.writableDatabase
        val values = ContentValues().apply {
            put(COLUMN_JSON, parser.toJson(user))
            // Entries live 30 minutes: 30 * 60 * 1000 = 1,800,000 ms after the write.
            put(COLUMN_EXPIRES_AT, System.currentTimeMillis() + 30 * 60 * 1000)
        }
        db.beginTransaction()
        try {
            db.delete(TABLE, null, null)
            db.insert(TABLE, null, values)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    override fun isCached(): Boolean = readRow() != null

    /**
     * An empty cache counts as expired.
     */
    override fun isExpired(): Boolean {
        val expiresAt = readRow()?.second ?: return true
        return expiresAt <= System.currentTimeMillis()
    }

    private fun readRow(): Pair<String, Long>? {
        dbManager.readableDatabase.query(
            TABLE, arrayOf(COLUMN_JSON, COLUMN_EXPIRES_AT), null, null, null, null, null
        ).use { cursor ->
            if (!cursor.moveToFirst()) return null
            return cursor.getString(0) to cursor.getLong(1)
        }
    }

    private companion object {
        const val TABLE = "user_data"
        const val COLUMN_JSON = "user_json"
        const val COLUMN_EXPIRES_AT = "expires_at"
    }
}
