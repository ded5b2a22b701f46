/*
 * Links are applied as spans on a copy of the view's text, which then replaces it.
 * LinkMovementMethod is set so that the spans receive taps.
 */
package app.links

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import com.klinker.android.link_builder.Link

/**
 * Makes every occurrence of each link's text in the view's text tappable, styled as the link
 * asks. Links whose text is blank or not found are skipped.
 */
fun applyLinks(textView: TextView, vararg links: Link) {
    val text = textView.text ?: return
    val spannable = SpannableString(text)
    for (link in links) {
        if (link.text.isBlank()) continue
        // Each search resumes at the end of the last match. So in "a b a" with link "a", spans
        // land at 0–1 and 4–5, and overlapping matches are not counted.
        var start = text.indexOf(link.text)
        while (start >= 0) {
            val end = start + link.text.length
            spannable.setSpan(LinkSpan(link), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (link.isBold) {
                spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            start = text.indexOf(link.text, end)
        }
    }
    textView.text = spannable
    textView.movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Passes the link's text to its click listener and underlines only when the link asks for it.
 */
private class LinkSpan(private val link: Link) : ClickableSpan() {

    override fun onClick(widget: View) {
        link.clickListener?.invoke(link.text)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = link.isUnderlined
    }
}
