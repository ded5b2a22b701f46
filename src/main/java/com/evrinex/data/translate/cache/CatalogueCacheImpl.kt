/*
 * Stores translation catalogues per language code in SQLite, with a ConcurrentHashMap in front.
 * get checks the map first, then the database, and keeps any catalogue found; put writes the row
 * and then the map, so both stay in step for that language.
 */
package com.evrinex.data.translate.cache

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.evrinex.core.translate.model.Catalogue
import com.evrinex.data.common.cache.DBManager
import com.evrinex.data.common.serializer.Serializer
import java.util.concurrent.ConcurrentHashMap

/**
 * One row per language. Catalogues read or written are also kept in memory, so the translations
 * of a screen do not go back to the database.
 */
class CatalogueCacheImpl(
    private val dbManager: DBManager,
    private val serializer: Serializer,
) : CatalogueCache {

    private val catalogues = ConcurrentHashMap<String, Catalogue>()

    /**
     * A language with no row yields null and is not remembered, so each later get queries the
     * database again.
     */
    override fun get(langCode: String): Catalogue? =
        catalogues[langCode] ?: read(langCode)?.also { catalogues[langCode] = it }

    override fun put(catalogue: Catalogue) {
        val values = ContentValues().apply {
            put(COLUMN_LANG_CODE, catalogue.langCode)
            put(COLUMN_JSON, serializer.serialize(catalogue))
        }
        // CONFLICT_REPLACE removes a row that breaks a uniqueness constraint before inserting,
        // rather than failing the insert.
        dbManager.writableDatabase.insertWithOnConflict(
            TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE
        )
        catalogues[catalogue.langCode] = catalogue
    }

    private fun read(langCode: String): Catalogue? {
        dbManager.readableDatabase.query(
            TABLE, arrayOf(COLUMN_JSON), "$COLUMN_LANG_CODE = ?", arrayOf(langCode),
            null, null, null
        ).use { cursor ->
            if (!cursor.moveToFirst()) return null
            return serializer.deserialize(cursor.getString(0), Catalogue::class.java)
        }
    }

    private companion object {
        const val TABLE = "catalogues"
        const val COLUMN_LANG_CODE = "lang_code"
        const val COLUMN_JSON = "catalogue_json"
    }
}
