package app.core

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.data.translate.manager.utils.TranslationsUtil
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element

/**
 * Formats raw HTML content for rendering on Android.
 *
 * Responsibilities:
 * - Injects required JS/CSS assets (jQuery, WYSIWYG, YouTube)
 * - Applies RTL layout if needed
 * - Truncates long anchor texts for readability
 * - Converts formatted HTML to [Spanned] for native display
 *
 * @param context Context used for screen dimensions.
 * @param configurationManager Used to resolve remote asset URLs.
 * @param translationManager Used to check RTL language settings.
 */
class HtmlContentFormatter(
    context: Context,
    private val configurationManager: ConfigurationsManager,
    private val translationManager: TranslationsManager,
) {
    /** Screen width in dp. */
    private var screenWidthDp: Float
    /** Minimum character length at which a link text is truncated. */
    private fun minimumTextSize() = 30

    /**
     * Applies WYSIWYG CSS, jQuery, WYSIWYG JS, YouTube script injections,
     * and optionally wraps HTML in RTL direction.
     *
     * @param html Input HTML string.
     * @return Fully formatted HTML string ready for display.
     */
    private fun applyAssetsAndDirection(html: String): String {
        // Nesting fixes the tag order. The CSS link is prepended, then the jQuery, WYSIWYG and
        // YouTube scripts are appended in that order, so jQuery comes before the scripts after it.
        // Example: "<p>x</p>" becomes css + "<p>x</p>" + jQuery + WYSIWYG + YouTube, each tag only
        // when its link is configured.
        val newHtml: String = injectYoutubeScript(
            injectWysiwygJs(
                injectJQuery(
                    injectWysiwygCss(html),
                ),
            ),
        )

        // The RTL body encloses the injected tags as well as the content.
        return if (TranslationsUtil.isRtl(translationManager)) {
            wrapRtl(newHtml)
        } else newHtml
    }

    init {
        val displayMetrics = context.resources.displayMetrics
        // This is computed once at construction. Example: 1080 px at density 2.75 gives about
        // 392.7 dp.
        screenWidthDp = displayMetrics.widthPixels / displayMetrics.density
    }
    private fun isLinkElement(element: Element) = element.tagName() == "a"

    private fun isShortText(element: Element) = element.text().length < minimumTextSize()

    /**
     * Appends the jQuery library script to the HTML, replacing CRLF line breaks with spaces.
     */
    private fun injectJQuery(html: String): String {
        val linkJQuery =
            configurationManager.configuration?.config?.assets?.jQuery?.jsLink

        val linkPattern = "<script type = \"text/javascript\" src=\"%link%\"></script>"

        // CRLF pairs become spaces only when a link is appended. Without a link the HTML is
        // returned unchanged, line breaks included.
        return if (linkJQuery != null) {
            Regex("\\r\\n").replace(html, " ") +
                linkPattern.replace("%link%", linkJQuery)
        } else {
            html
        }
    }

    /**
     * Prepends the WYSIWYG-related CSS stylesheet link to the HTML.
     */
    private fun injectWysiwygCss(html: String): String {
        val link = configurationManager.configuration?.config?.assets?.wysiwyg?.cssLink

        val linkPattern = "<link type=\"text/css\" rel=\"stylesheet\" href=\"%link%\"/>"

        return if (link != null) {
            linkPattern.replace("%link%", link) +
                Regex("\\r\\n").replace(html, " ")
        } else {
            html
        }
    }

    /**
     * Appends the WYSIWYG JavaScript asset to the HTML.
     */
    private fun injectWysiwygJs(html: String): String {
        val linkWysiwyg =
            configurationManager.configuration?.config?.assets?.wysiwyg?.jsLink

        val linkPattern = "<script type = \"text/javascript\" src=\"%link%\"></script>"

        return if (linkWysiwyg != null) {
            Regex("\\r\\n").replace(html, " ") +
                linkPattern.replace("%link%", linkWysiwyg)
        } else {
            html
        }
    }

    /**
     * Appends the YouTube JavaScript snippet if hiding YouTube recommendations is enabled in configuration.
     */
    private fun injectYoutubeScript(html: String): String {
        val configuration = configurationManager.configuration
        // A null configuration or a missing flag counts as disabled, and only an explicit true
        // enables the script.
        val isYoutubeScriptEnabled = configuration?.let {
            configurationManager.configuration?.config?.parameters?.hideYoutubeRecommendations?.value == true
        } ?: false

        val linkYoutubeScript = if (isYoutubeScriptEnabled) {
            configuration?.config?.assets?.youtubeScript?.js
        } else {
            null
        }

        val linkPattern = "<script type = \"text/javascript\" src=\"%link%\"></script>"

        return if (linkYoutubeScript != null) {
            Regex("\\r\\n").replace(html, " ") +
                linkPattern.replace("%link%", linkYoutubeScript)
        } else {
            html
        }
    }

    /**
     * Truncates link anchor text to the length defined by [minimumTextSize].
     */
    private fun truncateText(element: Element) {
        // Only reached for text of at least 30 characters, so the substring bounds hold. Elements
        // whose class attribute is exactly dl-item-link keep their full text. Example: a
        // 45-character text becomes its first 30 characters plus "...", 33 in total.
        if (element.className() != "dl-item-link") {
            element.text(
                element.text().substring(
                    startIndex = 0,
                    endIndex = minimumTextSize(),
                ) + "...",
            )
        }
    }

    /**
     * Converts an HTML string into [Spanned] for use in native views.
     *
     * @param html Raw HTML string.
     * @return Rendered [Spanned] content or null if html is null
     */
    fun toSpanned(html: String?): Spanned? {
        return html?.let {
            // FROM_HTML_MODE_COMPACT needs API 24. Older levels use the single-argument overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT)
            } else {
                return Html.fromHtml(it)
            }
        }
    }

    /**
     * Wraps HTML content in a body with RTL direction.
     */
    fun wrapRtl(html: String) =
        """<body dir="rtl">$html</body>"""

    /**
     * Public method that exposes HTML formatting process.
     */
    fun formatHtml(html: String) =
        applyAssetsAndDirection(html)

    /**
     * Public method that exposes only YouTube script injection.
     */
    fun addYoutubeScript(html: String) =
        injectYoutubeScript(html)

    /**
     * Visits every element, nested ones included, and edits anchors in place.
     */
    fun truncateLinks(document: Document) {
        document.allElements.forEach {
            if (isLinkElement(it) && !isShortText(it)) {
                truncateText(it)
            }
        }
    }
}
