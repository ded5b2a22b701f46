package app.util

import org.jsoup.nodes.Document

/**
 * Fits embedded media to the width of the web view: images and frames take at most the full
 * width, and images keep their aspect ratio. The document is changed in place and returned.
 */
fun Document.prepareDocument(): Document = apply {
    select("img").forEach {
        it.removeAttr("width")
        it.removeAttr("height")
        it.attr("style", "max-width:100%;height:auto;")
    }
    select("iframe").forEach {
        it.attr("width", "100%")
    }
}
