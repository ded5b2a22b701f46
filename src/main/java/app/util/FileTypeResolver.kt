package app.util

import java.util.Locale

/**
 * Tells the kind of a file from the extension of its url or name: IMAGE (-100), VIDEO (-200) or
 * FILE (0) for anything else.
 */
object FileTypeResolver {
    const val IMAGE = -100
    const val VIDEO = -200
    const val FILE = 0

    private val imageExtensions = setOf("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "heif")
    private val videoExtensions = setOf("mp4", "mov", "avi", "mkv", "3gp", "webm", "m4v", "wmv", "flv")

    @JvmStatic
    fun resolveType(url: String): Int {
        val extension = files.FileExtensions.getExtension(url).lowercase(Locale.ROOT)
        return when (extension) {
            in imageExtensions -> IMAGE
            in videoExtensions -> VIDEO
            else -> FILE
        }
    }

    @JvmStatic
    fun typeOf(url: String): Int = resolveType(url)

    /**
     * 1 when the file behind uri is at most maxSizeMb megabytes, 0 when it is larger, -1 when its
     * size cannot be read.
     */
    @JvmStatic
    fun checkFileSize(context: android.content.Context, uri: android.net.Uri?, maxSizeMb: Int): Int {
        uri ?: return -1
        val size = try {
            context.contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length } ?: -1L
        } catch (e: Exception) {
            -1L
        }
        if (size < 0) return -1
        return if (size <= maxSizeMb * 1024L * 1024L) 1 else 0
    }

    /**
     * Shows the translated "file too large" message, or fallback without a translation, with
     * %maxFileSize% replaced by maxSizeMb.
     */
    @JvmStatic
    fun showFileTooLargeError(
        context: android.content.Context,
        translations: com.evrinex.data.translate.manager.TranslationsManager,
        maxSizeMb: Int,
        fallback: String
    ) {
        val message = translations.getTranslationValueByKey(com.senegence.android.senedots.R.string.error_uploaded_file_too_large)
            .ifEmpty { fallback }
            .replace("%maxFileSize%", maxSizeMb.toString())
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_LONG).show()
    }
}
