/*
 * Persists the menu in DBManager's SQLite database. put serializes the entity list with the
 * parser, get parses it back, and cleanAll empties the table.
 */
package com.evrinex.data.navigation.cache

import android.content.ContentValues
import com.evrinex.data.common.cache.DBManager
import com.evrinex.data.navigation.entity.NavigationItemEntity

/**
 * Keeps the whole menu as one JSON row of navigation_items_table.
 */
class NavigationCacheImpl(
    private val dbManager: DBManager,
    private val parser: NavigationCacheDataParser
) : NavigationCache {

    override fun get(): List<NavigationItemEntity>? {
        // An empty table gives null; otherwise only the first row's json column is parsed.
        dbManager.readableDatabase.query(TABLE, arrayOf(COLUMN), null, null, null, null, null)
            .use { cursor ->
                if (!cursor.moveToFirst()) return null
                return parser.toEntity(cursor.getString(0))
            }
    }

    override fun put(items: List<NavigationItemEntity>) {
        val db = dbManager.writableDatabase
        // The delete and the insert share one transaction. If an exception skips
        // setTransactionSuccessful, endTransaction rolls both back and the old menu stays.
        db.beginTransaction()
        try {
            db.delete(TABLE, null, null)
            db.insert(TABLE, null, ContentValues().apply { put(COLUMN, parser.toJson(items)) })
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    override fun cleanAll() {
        dbManager.writableDatabase.delete(TABLE, null, null)
    }

    private companion object {
        const val TABLE = "navigation_items_table"
        const val COLUMN = "json"
    }
}
