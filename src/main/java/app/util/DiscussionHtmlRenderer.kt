package app.util

import android.content.Context
import org.jsoup.nodes.Document
import utils.applyAssetsAndDirection

/**
 * Html of a discussion's cleaned document, with the text direction of the device's language set.
 */
object DiscussionHtmlRenderer {

    fun render(document: Document, context: Context): String = document.applyAssetsAndDirection(context)
}
