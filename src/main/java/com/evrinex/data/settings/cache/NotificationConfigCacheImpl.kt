/*
 * Reads and writes the notification preferences through DBManager's database and converts them
 * with NotificationCacheDataParser.
 */
package com.evrinex.data.settings.cache

import android.content.ContentValues
import com.evrinex.data.common.cache.DBManager
import com.evrinex.data.preferences.entity.PreferencesEntity

/**
 * Keeps the settings as one JSON row of notification_config.
 */
class NotificationConfigCacheImpl(
    private val dbManager: DBManager,
    private val parser: NotificationCacheDataParser
) : NotificationConfigCache {

    override fun get(): PreferencesEntity? {
        dbManager.readableDatabase.query(TABLE, arrayOf(COLUMN), null, null, null, null, null)
            .use { cursor ->
                if (!cursor.moveToFirst()) return null
                // Only the first row is read. An empty table gives null, and use closes the cursor
                // on both returns.
                return parser.toEntity(cursor.getString(0))
            }
    }

    override fun put(preferences: PreferencesEntity) {
        val db = dbManager.writableDatabase
        // The delete and the insert run in one transaction, so a failure between them leaves the
        // old row in place rather than an empty table.
        db.beginTransaction()
        try {
            db.delete(TABLE, null, null)
            db.insert(TABLE, null, ContentValues().apply { put(COLUMN, parser.toJson(preferences)) })
            // Without this mark, endTransaction rolls back both steps.
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    override fun cleanAll() {
        dbManager.writableDatabase.delete(TABLE, null, null)
    }

    private companion object {
        const val TABLE = "notification_config"
        const val COLUMN = "json"
    }
}
