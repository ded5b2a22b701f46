// Stand-in for the link-builder library, which no registry here serves: the Link the app builds;
// app/links/ApplyLinksKt.kt applies it to a TextView as clickable spans.
package com.klinker.android.link_builder

/**
 * A piece of text to turn into a tappable link: the text to find, its style and what a tap does.
 */
class Link(val text: String) {

    var isUnderlined: Boolean = true
        private set
    var isBold: Boolean = false
        private set
    var clickListener: ((String) -> Unit)? = null
        private set

    fun setUnderlined(underlined: Boolean): Link = apply { isUnderlined = underlined }

    fun setBold(bold: Boolean): Link = apply { isBold = bold }

    fun setOnClickListener(listener: (clickedText: String) -> Unit): Link = apply { clickListener = listener }
}
