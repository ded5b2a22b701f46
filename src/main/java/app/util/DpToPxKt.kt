package app.util

/** This many dp in pixels. */
val Int.dpToPx: Int
    get() = DrawableUtils.dpToPx(this)
