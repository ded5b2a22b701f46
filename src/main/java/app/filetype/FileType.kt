package app.filetype

/**
 * Kind of a library item's file, told from the extension of its URL. An item without a file is a
 * webdoc.
 */
enum class FileType {
    IMAGE,
    VIDEO,
    WEB_DOC,
    FILE;

    companion object {
        private val imageExtensions = setOf("jpg", "jpeg", "png", "gif", "webp", "bmp", "heic")
        private val videoExtensions = setOf("mp4", "mov", "m4v", "avi", "mkv", "webm", "3gp")

        fun fromUrl(url: String?): FileType {
            url ?: return WEB_DOC
            val extension = url.substringBefore('?').substringAfterLast('.', "").lowercase()
            return when (extension) {
                in imageExtensions -> IMAGE
                in videoExtensions -> VIDEO
                else -> FILE
            }
        }
    }
}
