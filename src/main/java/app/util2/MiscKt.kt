/*
 * Small helpers for finding a locale by name, copying text to the clipboard and resolving relative
 * URLs.
 */
package app.util2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import java.util.Locale

internal fun String.findLocale(): Locale? {
    // Matching is case-insensitive against Locale.toString, so "en_us" finds en_US. The result is
    // null when nothing matches.
    return Locale.getAvailableLocales().firstOrNull { locale ->
        locale.toString().equals(this, true)
    }
}

internal fun Context.copyToClipboard(text: CharSequence) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    // Nothing happens when the clipboard service is unavailable.
    clipboard?.setPrimaryClip(ClipData.newPlainText("Clipboard", text))
}

/**
 * Only a leading slash triggers joining, and the slash is dropped, so "/a" with base "b/" gives
 * "b/a".
 */
internal fun String.resolveUrl(baseUrl: String?): String {
    return if (startsWith("/") && baseUrl != null) {
        baseUrl + removePrefix("/")
    } else {
        this
    }
}
