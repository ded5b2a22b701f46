package utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.ColorFilter
import android.view.View
import android.webkit.WebView
import app.util.colorFilter
import app.util.setClickListener
import app.util.setShimmerVisible
import com.evrinex.data.translate.manager.utils.TranslationsUtil
import com.facebook.shimmer.ShimmerFrameLayout
import org.jsoup.nodes.Document

/** A SRC_ATOP filter that tints a drawable with this colour. */
fun Int.toTintFilter(): ColorFilter = colorFilter()

fun ShimmerFrameLayout.toggleShimmer(visible: Boolean) = setShimmerVisible(visible)

/** A click listener that ignores taps following the previous one too closely. */
fun View.setSafeOnClickListener(action: (View) -> Unit) = setClickListener(action)

/**
 * The document's html with the text direction of the device's language set on its body.
 */
fun Document.applyAssetsAndDirection(context: Context): String {
    val isRtl = TranslationsUtil.isSystemRTL() ||
        context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
    body().attr("dir", if (isRtl) "rtl" else "ltr")
    return outerHtml()
}

/**
 * Prepares the web view for formatted content: scripts on, transparent background, and the
 * container shown.
 */
@SuppressLint("SetJavaScriptEnabled")
fun WebView.configure(container: View) {
    settings.javaScriptEnabled = true
    settings.domStorageEnabled = true
    setBackgroundColor(Color.TRANSPARENT)
    container.visibility = View.VISIBLE
}

fun WebView.loadHtmlContent(html: String, mimeType: String, encoding: String) =
    loadDataWithBaseURL(null, html, mimeType, encoding, null)
