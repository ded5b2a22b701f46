/*
 * Stores the profile together with its expiry time as one JSON row. get and isExpired both read
 * that row through read, while put and update both go through write, which replaces the row and
 * patches user_data in the same transaction.
 */
package com.evrinex.data.profile.refactor

import android.content.ContentValues
import com.evrinex.core.profile.refactor.Profile
import com.evrinex.data.common.cache.DBManager
import com.evrinex.data.user.cache.UserDataParser

/**
 * Storing the profile also brings the stored session user (user_data) up to date with the
 * profile's name, avatar and language, when both are the same user.
 */
class ProfileCacheImpl(
    private val dbManager: DBManager,
    private val parser: ProfileDataParser,
    private val userDataParser: UserDataParser,
) : ProfileCache {

    override fun cleanAll() {
        // When no writable database is available, the null-safe call skips the delete.
        dbManager.writableDatabase?.delete(TABLE, null, null)
    }

    override fun get(): Profile? = read()?.profile

    override fun isExpired(): Boolean {
        val expiresAt = read()?.expiresAt ?: return true
        // Expiry is inclusive, so a stored time equal to now counts as expired.
        return expiresAt <= System.currentTimeMillis()
    }

    /**
     * 30 * 60 * 1000 is computed as an Int, 1,800,000, and widens to Long when added to the clock.
     */
    override fun put(profile: Profile) {
        // Entries live 30 minutes after the write.
        write(CachedProfile(profile, System.currentTimeMillis() + 30 * 60 * 1000))
    }

    override fun update(profile: Profile) {
        // With nothing stored, expiresAt falls back to 0, so a profile first written by update is
        // expired at once.
        write(CachedProfile(profile, read()?.expiresAt ?: 0))
    }

    private fun write(cachedProfile: CachedProfile) {
        val db = dbManager.writableDatabase ?: return
        val values = ContentValues().apply {
            // _id is fixed at 1 and the table is cleared first, so at most one row exists.
            put("_id", 1)
            put("json", parser.toJson(cachedProfile))
        }
        db.beginTransaction()
        try {
            db.delete(TABLE, null, null)
            db.insert(TABLE, null, values)
            // An exception from updateUser skips setTransactionSuccessful, so the new profile row
            // is rolled back as well.
            updateUser(cachedProfile.profile)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    private fun updateUser(profile: Profile) {
        val db = dbManager.writableDatabase
        val json = db.query(USER_TABLE, arrayOf(USER_COLUMN_JSON), null, null, null, null, null).use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) else null
        } ?: return
        // A row is patched only when its user id matches the profile id; a different or unparsable
        // user is left untouched.
        val user = userDataParser.toUser(json)?.takeIf { it.id == profile.id } ?: return
        // Profile values win only when present. A null fullName or avatar, or an empty langCode,
        // keeps the stored user's value; for example, langCode "" keeps "en".
        val updated = user.copy(
            fullName = profile.fullName ?: user.fullName,
            avatar = profile.avatar ?: user.avatar,
            languageCode = profile.langCode.ifEmpty { user.languageCode },
        )
        // The update has no where clause, so it applies to every row in user_data.
        db.update(USER_TABLE, ContentValues().apply { put(USER_COLUMN_JSON, userDataParser.toJson(updated)) }, null, null)
    }

    /**
     * Returns null when the database is unavailable, the table is empty, or the parser yields
     * null.
     */
    private fun read(): CachedProfile? {
        val json = dbManager.readableDatabase?.query(
            TABLE, arrayOf("json"), null, null, null, null, null
        )?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) else null
        } ?: return null
        return parser.toCachedProfile(json)
    }

    private companion object {
        const val TABLE = "my_profile_data"
        const val USER_TABLE = "user_data"
        const val USER_COLUMN_JSON = "user_json"
    }
}
