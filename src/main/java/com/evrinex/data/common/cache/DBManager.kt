package com.evrinex.data.common.cache

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The app's SQLite cache. Every table holds data that can be fetched again from the server, so an
 * upgrade drops the tables and starts empty instead of migrating rows.
 */
class DBManager(context: Context) : SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        TABLES.forEach(db::execSQL)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        TABLE_NAMES.forEach { db.execSQL("DROP TABLE IF EXISTS $it") }
        onCreate(db)
    }

    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        onUpgrade(db, oldVersion, newVersion)
    }

    private companion object {
        const val DB_NAME = "app_cache.db"
        const val DB_VERSION = 1

        /**
         * Caches without their own columns keep one JSON document per row in "json".
         */
        val JSON_TABLES = listOf(
            "my_profile_data",
            "my_communities_data",
            "tags",
            "social_identities",
            "user_task_data",
            "task_programs",
            "data_attributes",
            "notification_config",
            "badges",
            "badge_widgets",
            "notification_center_types",
            "navigation_items_table",
            "metrics_table",
            "contact_us",
        )

        val TABLES = listOf(
            "CREATE TABLE user_data (user_json TEXT NOT NULL, expires_at INTEGER NOT NULL)",
            "CREATE TABLE configuration (configuration_json TEXT NOT NULL)",
            "CREATE TABLE catalogues (lang_code TEXT PRIMARY KEY, catalogue_json TEXT NOT NULL)",
            "CREATE TABLE translation_locale (locale TEXT NOT NULL)",
            "CREATE TABLE flag_reasons (flag_reasons_json TEXT NOT NULL)",
        ) + JSON_TABLES.map { "CREATE TABLE $it (_id INTEGER PRIMARY KEY AUTOINCREMENT, json TEXT)" }

        val TABLE_NAMES = listOf(
            "user_data",
            "configuration",
            "catalogues",
            "translation_locale",
            "flag_reasons",
        ) + JSON_TABLES
    }
}
