package app.util

import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager

/**
 * Reads the configured style colours ("#RRGGBB" texts) under their "styles_color_<name>" keys.
 */
class AppConfigStore(
    private val configurationsManager: ConfigurationsManager,
    private val translationsManager: TranslationsManager,
) {

    /**
     * Every known style key, mapped to null when the configuration does not set it.
     */
    fun configMap(): Map<String, String?> {
        val parameters = configurationsManager.configuration?.config?.parameters
        return hashMapOf(
            "styles_color_brand_primary" to parameters?.colorPrimary?.value,
            "styles_color_brand_secondary" to parameters?.colorSecondary?.value,
            "styles_color_brand_secondary_050" to parameters?.colorSecondaryP050?.value,
            "styles_color_brand_secondary_100" to parameters?.colorSecondaryP100?.value,
            "styles_color_brand_secondary_200" to parameters?.colorSecondaryP200?.value,
            "styles_color_error" to parameters?.colorError?.value,
            "styles_color_success" to parameters?.colorSuccess?.value,
            "styles_color_warning" to parameters?.colorWarning?.value,
        )
    }

    /**
     * Only the keys that have a value.
     */
    fun styles(): Map<String, String> =
        configMap().mapNotNull { (key, value) -> value?.let { key to it } }.toMap()

    /**
     * The style colours for a locale: the configured ones, overridden by the catalogue's entries
     * under the same keys when locale is the current translation locale.
     */
    fun getStyles(locale: String): Map<String, String> =
        configMap().mapNotNull { (key, value) ->
            val translated = if (locale == translationsManager.locale) {
                translationsManager.getTranslatedValueByKey(key)?.takeIf { it.isNotBlank() }
            } else {
                null
            }
            (translated ?: value)?.let { key to it }
        }.toMap()

    fun getTranslations(locale: String): Map<String, String> = getStyles(locale)
}
