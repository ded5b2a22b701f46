package image

import com.squareup.picasso.Callback

/** Picasso's callback; a load result is ignored unless onSuccess or onError is overridden. */
interface ImageLoadCallback : Callback {
    override fun onSuccess() {}

    override fun onError(e: Exception) {}
}

typealias ImageLoader = app.image.ImageLoader
