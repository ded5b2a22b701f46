/*
 * Stores the task program collection as JSON text in the json column of task_programs, through
 * TaskProgramCacheDataParser. put stamps a 30-minute expiry on the collection before it writes.
 * isExpired reads the row back and deletes it once that time has passed, so the first check after
 * expiry empties the table. When DBManager returns a null database, reads report nothing cached
 * and writes do nothing.
 */
package com.evrinex.data.program.refactor.cache

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.evrinex.data.common.cache.DBManager
import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.program.refactor.entity.TaskProgramEntity

class TaskProgramCacheImpl(
    private val dbManager: DBManager,
    private val serializer: TaskProgramCacheDataParser
) : TaskProgramCache {

    override fun cleanAll() {
        dbManager.writableDatabase?.delete("task_programs", null, null)
    }

    override fun get(): HydraEntityCollection<TaskProgramEntity>? {
        val json = getJson() ?: return null
        return serializer.toEntity(json)
    }

    override fun isCached(): Boolean {
        val db: SQLiteDatabase? = dbManager.readableDatabase
        val cursor: Cursor? = db?.query("task_programs", null, null, null, null, null, null)
        val count = cursor?.count
        cursor?.close()
        // A null database or cursor counts as not cached.
        return if (count != null) count > 0 else false
    }

    override fun isExpired(): Boolean {
        if (!isCached()) return true
        // A row that cannot be read or parsed is treated as expired.
        val entity = get() ?: return true
        val now = System.currentTimeMillis()
        // Example: an expiresAt 1,000 ms after now leaves 1000, which is not expired. An expiresAt
        // equal to now leaves 0, which counts as expired and deletes the row. A missing expiresAt
        // counts as expired.
        return (entity.expiresAt?.minus(now))?.let {
            val expired = it <= 0
            if (expired) cleanAll()
            expired
        } ?: true
    }

    override fun put(collection: HydraEntityCollection<TaskProgramEntity>) {
        // Clearing first keeps at most one row.
        if (isCached()) cleanAll()
        // Entries live 30 minutes after the write.
        collection.expiresAt = System.currentTimeMillis() + 30 * 60 * 1000
        val json = serializer.toJson(collection) ?: return
        val contentValues = ContentValues().apply {
            put("json", json)
        }
        dbManager.writableDatabase?.insert("task_programs", null, contentValues)
    }

    private fun getJson(): String? {
        val db: SQLiteDatabase? = dbManager.readableDatabase
        val cursor: Cursor? = db?.query("task_programs", null, null, null, null, null, null)
        var value: String? = null
        // Only the first row is read. If the json column is missing, getColumnIndexOrThrow throws.
        if (cursor?.moveToFirst() == true) {
            value = cursor.getString(cursor.getColumnIndexOrThrow("json"))
        }
        cursor?.close()
        return value
    }
}
