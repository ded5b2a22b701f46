package app.image

import thumbor.ThumborUrl

/** Builds Thumbor URLs against one host, which ends with "/". */
class ImageLoader private constructor(private val host: String) {
    fun buildImage(image: String): ThumborUrl = ThumborUrl(host, image)

    companion object {
        @JvmStatic
        fun create(host: String): ImageLoader = ImageLoader(host)
    }
}

typealias ImageLoadCallback = image.ImageLoadCallback
