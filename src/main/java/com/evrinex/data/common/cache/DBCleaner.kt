/*
 * Clears locally stored app data at three scopes: badge and profile caches through injected cache
 * objects, every listed table on logout, and the caches that depend on the profile after a profile
 * update. The cache and manager dependencies are resolved lazily from Koin on first use, while
 * logout deletes rows directly through the writable database from DBManager.
 */
package com.evrinex.data.common.cache

import android.database.sqlite.SQLiteDatabase
import com.evrinex.data.badge.cache.BadgesCache
import com.evrinex.data.navigation.cache.NavigationCache
import com.evrinex.data.profile.refactor.ProfileCache
import com.evrinex.data.program.manager.TaskProgramManager
import com.evrinex.data.settings.manager.NotificationsConfigManager
import com.evrinex.data.tag.manager.TagManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DBCleaner(private val dbManager: DBManager): KoinComponent {

    private val badgeCache: BadgesCache by inject()
    private val tagManager: TagManager by inject()
    private val taskProgramManager: TaskProgramManager by inject()
    private val profileCache: ProfileCache by inject()
    private val navigationCache: NavigationCache by inject()
    private val notificationsConfigManager: NotificationsConfigManager by inject()

    /**
     * Removes badge data only for the given dbId, while the overload below empties the whole badge
     * cache.
     */
    fun clearBadgeCache(dbId: Int) { badgeCache.clear(dbId) }

    fun clearBadgeCache() { badgeCache.cleanAll() }

    fun clearProfile() { profileCache.cleanAll() }

    fun clearOnLogout() {

        // Without a writable database the method returns and nothing is deleted.
        val db: SQLiteDatabase = dbManager.getWritableDatabase()?: return

        // A null where clause and null arguments delete every row but keep the table itself.
        db.delete("user_data", null, null)
        db.delete("my_profile_data", null, null)
        db.delete("my_communities_data", null, null)
        db.delete("tags", null, null)
        db.delete("social_identities", null, null)
        db.delete("user_task_data", null, null)
        db.delete("task_programs", null, null)
        db.delete("data_attributes", null, null)
        db.delete("notification_config", null, null)
        db.delete("badges", null, null)
        db.delete("badge_widgets", null, null)
        db.delete("notification_center_types", null, null)
        db.delete("navigation_items_table", null, null)
        db.delete("metrics_table", null, null)
        db.delete("contact_us", null, null)
    }

    /**
     * Leaves the badge and profile caches untouched.
     */
    fun clearOnProfileUpdate() {
        tagManager.clearCache()
        taskProgramManager.clearCache()
        notificationsConfigManager.clearCache()
        navigationCache.cleanAll()
    }
}
