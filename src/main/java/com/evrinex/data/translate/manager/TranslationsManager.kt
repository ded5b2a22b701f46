package com.evrinex.data.translate.manager

import android.content.ContentValues
import android.content.Context
import android.content.res.Resources
import androidx.annotation.StringRes
import com.evrinex.core.translate.model.Catalogue
import com.evrinex.data.common.cache.DBManager
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.cache.CatalogueCache
import java.util.Locale

/**
 * Translates the app's strings with the server catalogue of the current locale. A string resource
 * is looked up by its entry name; catalogue keys match with their dots read as underscores, so
 * "language.title.en" is found for both "language.title.en" and "language_title_en".
 */
class TranslationsManager(
    private val context: Context,
    private val db: DBManager,
    private val configurationsManager: ConfigurationsManager,
    private val catalogueCache: CatalogueCache,
) {

    @Volatile
    private var storedLocale: String? = null

    @Volatile
    private var storedLocaleRead = false

    private var index: Pair<Catalogue, Map<String, String>>? = null

    /**
     * The locale chosen for the user, or null when none has been set yet.
     */
    val localeOrNull: String?
        get() {
            if (!storedLocaleRead) {
                synchronized(this) {
                    if (!storedLocaleRead) {
                        storedLocale = readLocale()
                        storedLocaleRead = true
                    }
                }
            }
            return storedLocale
        }

    /**
     * Without a chosen locale, the configured locale of the device language is used, else the
     * first configured locale, else the device language.
     */
    var locale: String
        get() = localeOrNull ?: defaultLocale()
        set(value) {
            synchronized(this) {
                writeLocale(value)
                storedLocale = value
                storedLocaleRead = true
            }
        }

    @JvmName("currentLocale")
    fun getLocale(): String = locale

    @JvmName("currentLocaleOrNull")
    fun getLocaleOrNull(): String? = localeOrNull

    /**
     * The catalogue's translation, or the bundled string when the catalogue has none.
     */
    fun getTranslationValueByKey(@StringRes id: Int): String {
        val name = try {
            context.resources.getResourceEntryName(id)
        } catch (e: Resources.NotFoundException) {
            return ""
        }
        return messages()[normalize(name)].orEmpty().ifEmpty { context.getString(id) }
    }

    /**
     * The translation, or the bundled string when the catalogue has none.
     */
    fun getTranslatedValue(@StringRes id: Int): String =
        getTranslationValueByKey(id).ifEmpty { context.getString(id) }

    fun getTranslatedValueByKey(key: String): String? = messages()[normalize(key)]

    private fun messages(): Map<String, String> {
        val catalogue = catalogueCache.get(locale) ?: return emptyMap()
        index?.takeIf { it.first === catalogue }?.let { return it.second }
        return catalogue.messages.mapKeys { normalize(it.key) }.also { index = catalogue to it }
    }

    private fun normalize(key: String) = key.replace('.', '_')

    private fun defaultLocale(): String {
        val locales = configurationsManager.configuration?.config?.locales.orEmpty()
        val deviceLanguage = Locale.getDefault().language
        return locales.firstOrNull {
            it.substringBefore('_').substringBefore('-').equals(deviceLanguage, ignoreCase = true)
        } ?: locales.firstOrNull() ?: deviceLanguage
    }

    private fun readLocale(): String? {
        db.readableDatabase.query(TABLE, arrayOf(COLUMN), null, null, null, null, null)
            .use { cursor ->
                return if (cursor.moveToFirst()) cursor.getString(0) else null
            }
    }

    private fun writeLocale(value: String) {
        val database = db.writableDatabase
        database.beginTransaction()
        try {
            database.delete(TABLE, null, null)
            database.insert(TABLE, null, ContentValues().apply { put(COLUMN, value) })
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    private companion object {
        const val TABLE = "translation_locale"
        const val COLUMN = "locale"
    }
}
