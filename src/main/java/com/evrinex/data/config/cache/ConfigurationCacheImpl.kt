/*
 * Stores the server configuration as one JSON row and mirrors it in memory. Every change goes
 * through write, which replaces the row and then the memory copy. put and updateNavigationVersion
 * first read the current entity and change only the navigation version.
 */
package com.evrinex.data.config.cache

import android.content.ContentValues
import com.evrinex.data.common.cache.DBManager
import com.evrinex.data.config.entity.ConfigurationEntity

/**
 * Keeps one configuration row. The last entity read or written is also held in memory, so
 * repeated reads do not go back to the database.
 */
open class ConfigurationCacheImpl(
    private val dbManager: DBManager,
    private val parser: ConfigCacheDataParser,
) : ConfigurationCache {

    @Volatile
    private var configuration: ConfigurationEntity? = null

    /**
     * This is not synchronized. It returns the memory copy, or else reads the row and keeps it.
     * With no row it returns null, and the next call reads again.
     */
    override fun get(): ConfigurationEntity? =
        configuration ?: read()?.also { configuration = it }

    @Synchronized
    override fun put(configuration: ConfigurationEntity) {
        // The stored version wins over the server's. If "3" is stored and "5" arrives, the row
        // keeps "3"; if nothing is stored, the version becomes null.
        val version = get()?.config?.navigationVersion
        write(configuration.copy(config = configuration.config.copy(navigationVersion = version)))
    }

    @Synchronized
    override fun updateNavigationVersion(version: String) {
        val stored = get() ?: return
        write(stored.copy(config = stored.config.copy(navigationVersion = version)))
    }

    @Synchronized
    private fun write(value: ConfigurationEntity) {
        val db = dbManager.writableDatabase
        db.beginTransaction()
        try {
            // Deleting before inserting keeps the table at one row, and the transaction commits
            // both steps together.
            db.delete(TABLE, null, null)
            db.insert(TABLE, null, ContentValues().apply { put(COLUMN, parser.toJson(value)) })
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        configuration = value
    }

    private fun read(): ConfigurationEntity? {
        dbManager.readableDatabase.query(TABLE, arrayOf(COLUMN), null, null, null, null, null)
            .use { cursor ->
                if (!cursor.moveToFirst()) return null
                return parser.toEntity(cursor.getString(0))
            }
    }

    private companion object {
        const val TABLE = "configuration"
        const val COLUMN = "configuration_json"
    }
}
