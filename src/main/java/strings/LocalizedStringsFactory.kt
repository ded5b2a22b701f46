package strings

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.senegence.android.senedots.R

/**
 * Builds the texts and style colours read by key: catalogue texts under their key,
 * "language_code", and "styles_color_<name>" colours.
 */
class LocalizedStringsFactory(
    private val context: Context,
    private val configurationsManager: ConfigurationsManager,
    private val translationsManager: TranslationsManager,
) {

    class LocalizedStrings<K, V>(private val lookup: (K) -> V?) {
        operator fun get(key: K): V? = lookup(key)
    }

    /**
     * The brand and status colours are the configured "#RRGGBB" texts, absent when not configured;
     * the neutral colours are the app's own, as decimal ARGB.
     */
    fun build(): LocalizedStrings<String, String> {
        val parameters = configurationsManager.configuration?.config?.parameters
        val colors = mapOf(
            "styles_color_brand_secondary" to parameters?.colorSecondary?.value,
            "styles_color_error" to parameters?.colorError?.value,
            "styles_color_notice" to parameters?.colorNotice?.value,
            "styles_color_success" to parameters?.colorSuccess?.value,
            "styles_color_black_opacity_4" to color(R.color.black_opacity_4),
            "styles_color_black_opacity_8" to color(R.color.black_opacity_8),
            "styles_color_n100" to color(R.color.n100),
            "styles_color_kpi" to color(R.color.kpi_color),
        )
        return LocalizedStrings { key ->
            when {
                key == "language_code" -> translationsManager.getLocale()
                key.startsWith("styles_color_") -> colors[key]
                else -> translationsManager.getTranslatedValueByKey(key)
            }
        }
    }

    private fun color(@ColorRes id: Int): String = ContextCompat.getColor(context, id).toString()
}
