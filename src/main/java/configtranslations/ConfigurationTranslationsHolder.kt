package configtranslations

import android.content.Context
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager

/**
 * Builds the lookup of texts for configuration keys: the catalogue translation of the key, else
 * the app's own string resource of that name, else the key itself.
 */
class ConfigurationTranslationsHolder(
    private val context: Context,
    private val configurationsManager: ConfigurationsManager,
    private val translationsManager: TranslationsManager,
) {

    class TranslationPair<K, V>(private val lookup: (K) -> V) {
        operator fun get(key: K): V = lookup(key)
    }

    fun build(): TranslationPair<String?, String> = TranslationPair { key ->
        when {
            key.isNullOrEmpty() -> ""
            else -> translationsManager.getTranslatedValueByKey(key)
                ?: resourceText(key)
                ?: key
        }
    }

    private fun resourceText(key: String): String? {
        val id = context.resources.getIdentifier(key.replace('.', '_'), "string", context.packageName)
        return if (id != 0) context.getString(id) else null
    }
}
