/*
 * Draws one rounded segment per entry of colors and redraws when colors or progresses are set.
 * onDraw splits the width inside the padding into equal parts with 2 dp gaps, draws each faintly,
 * then overdraws the filled share.
 */
package app.widget.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A bar split into equal segments, one per level. Each segment is drawn faintly in its level's
 * color and filled from its start by that level's progress (0 to 100).
 */
class LevelProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var colors: IntArray = IntArray(0)
        set(value) {
            field = value
            invalidate()
        }

    var progresses: FloatArray = FloatArray(0)
        set(value) {
            field = value
            invalidate()
        }

    private var rtl = false

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private val gap = 2 * resources.displayMetrics.density

    fun setRTL(rtl: Boolean) {
        this.rtl = rtl
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = colors.size
        if (count == 0) return
        // Example: width 206 px, no padding, 3 levels and density 1 leave (206 − 4) / 3 ≈ 67.3 px
        // per segment.
        val segmentWidth = (width - paddingLeft - paddingRight - gap * (count - 1)) / count
        val top = paddingTop.toFloat()
        val bottom = (height - paddingBottom).toFloat()
        // Half the height, so both ends of each segment are fully round.
        val radius = (bottom - top) / 2
        for (index in 0 until count) {
            val left = paddingLeft + index * (segmentWidth + gap)
            paint.color = colors[index]
            // Alpha is set after color because setting the color also replaces the paint's alpha.
            paint.alpha = BACKGROUND_ALPHA
            rect.set(left, top, left + segmentWidth, bottom)
            canvas.drawRoundRect(rect, radius, radius, paint)

            // A missing progress counts as 0, so progresses may be shorter than colors; values
            // outside 0–100 are clamped.
            val progress = progresses.getOrElse(index) { 0f }.coerceIn(0f, 100f)
            if (progress > 0f) {
                paint.alpha = 255
                rect.set(left, top, left + segmentWidth * progress / 100f, bottom)
                canvas.drawRoundRect(rect, radius, radius, paint)
            }
        }
    }

    private companion object {
        const val BACKGROUND_ALPHA = 60
    }
}
