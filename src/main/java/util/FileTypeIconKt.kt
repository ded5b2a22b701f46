package util

import app.util.FileTypeResolver

/**
 * The file type code of a file name or url, as FileTypeResolver gives it: -100 for an image, -200
 * for a video, 0 for any other file.
 */
val String.fileTypeIcon: Int
    get() = FileTypeResolver.resolveType(this)
