/*
 * Keeps the latest grouped user tasks answer as one JSON row in user_task_data, wrapped with the
 * request key it answered. get returns the stored collection only when the keys match, so an
 * answer for another request is never handed to the caller.
 */
package com.evrinex.data.task.refactor.cache

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.evrinex.data.common.cache.DBManager
import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.task.refactor.entity.GroupedUserTasksCacheEntity
import com.evrinex.data.task.refactor.entity.UserTaskGroupedEntity

class UserTaskCacheImpl(
    private val dbManager: DBManager,
    private val serializer: UserTaskCacheDataParser
) : UserTaskCache {

    override fun cleanAll() {
        dbManager.writableDatabase?.delete("user_task_data", null, null)
    }

    override fun get(requestKey: String): HydraEntityCollection<UserTaskGroupedEntity>? {
        val db: SQLiteDatabase? = dbManager.readableDatabase
        val cursor: Cursor? = db?.query("user_task_data", null, null, null, null, null, null)
        var json: String? = null
        if (cursor?.moveToFirst() == true) {
            json = cursor.getString(cursor.getColumnIndexOrThrow("json"))
        }
        cursor?.close()
        // No row gives null; a row stored under "true/5" gives null for get("false/5").
        val entity = json?.let(serializer::toEntity) ?: return null
        return entity.collection.takeIf { entity.requestKey == requestKey }
    }

    override fun put(requestKey: String, collection: HydraEntityCollection<UserTaskGroupedEntity>) {
        // Only the latest answer is kept.
        cleanAll()
        // The key and collection are wrapped together so a later get can compare keys.
        val json = serializer.toJson(GroupedUserTasksCacheEntity(requestKey, collection)) ?: return
        val contentValues = ContentValues().apply {
            put("json", json)
        }
        dbManager.writableDatabase?.insert("user_task_data", null, contentValues)
    }
}
