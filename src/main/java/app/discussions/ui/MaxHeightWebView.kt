/*
 * Caps the measured height of a web view by replacing the parent's height spec with an AT_MOST
 * spec of maxHeight.
 */
package app.discussions.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView

/**
 * A web view that is never measured taller than maxHeight pixels; 0 means no limit.
 */
class MaxHeightWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : WebView(context, attrs) {

    var maxHeight: Int = 0
        set(value) {
            field = value
            // Remeasures so that a new cap applies right away.
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightSpec = if (maxHeight > 0) {
            // The parent's own height spec is dropped. With maxHeight 400, even an exact 600 from
            // the parent measures at most 400.
            View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST)
        } else {
            heightMeasureSpec
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}
