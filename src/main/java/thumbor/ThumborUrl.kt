package thumbor

/**
 * An unsafe Thumbor URL for one image: host, "unsafe/", the fit-in mode, the size, then the image.
 */
class ThumborUrl(private val host: String, private val image: String) {
    enum class Mode(val path: String) {
        ADAPTIVE("adaptive-fit-in"),
    }

    private var width = 0
    private var height = 0
    private var mode: Mode? = null

    fun resize(width: Int, height: Int): ThumborUrl = apply {
        this.width = width
        this.height = height
    }

    fun fitIn(mode: Mode): ThumborUrl = apply { this.mode = mode }

    fun toUrl(): String = buildString {
        append(host).append("unsafe/")
        mode?.let { append(it.path).append('/') }
        if (width > 0 || height > 0) append(width).append('x').append(height).append('/')
        append(image)
    }
}

typealias ImageLoader = app.image.ImageLoader
