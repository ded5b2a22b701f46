package image

import com.squareup.picasso.Callback

/** Picasso's callback; a failed load is ignored unless onError is overridden. */
interface ImageLoadCallback : Callback {
    override fun onError(e: Exception) {}
}

typealias ImageLoader = app.image.ImageLoader
