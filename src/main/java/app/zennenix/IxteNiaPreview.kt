package app.zennenix

import app.filetype.FileType

/**
 * What a script preview shows: the script or item name, the message, and for a library item its
 * cover and kind.
 */
data class IxteNiaPreview(
    val name: String,
    val message: String,
    val coverUrl: String? = null,
    val mediaType: FileType? = null,
)
