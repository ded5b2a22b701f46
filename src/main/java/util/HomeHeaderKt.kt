package util

import android.content.Intent
import android.graphics.ColorFilter
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import androidx.annotation.ColorInt
import app.util.DrawableUtils
import app.util.setClickListener as setSafeClickListener

/** Clicks within a second of the last one handled are dropped. */
fun View.setClickListener(action: (View) -> Unit) = setSafeClickListener(action)

/** Fills the drawable with color and strokes it width pixels wide. */
fun Drawable?.tint(@ColorInt color: Int, width: Int) = DrawableUtils.tint(this, color, width)

/** The value in dp as pixels. */
val Int.dpToPx: Int
    get() = dpToPx()

/** A colour filter that paints this colour over the source. */
val Int.toColorFilter: ColorFilter
    get() = toColorFilter()

/** Opens the chat link in whichever app handles it. */
fun chatIntent(uri: Uri): Intent = Intent(Intent.ACTION_VIEW, uri)
