package util

import app.util.FileTypeResolver

/**
 * True when the url points straight at a video file (by its extension), which can play in a video
 * element rather than an embedded player page.
 */
val String.isDirectVideo: Boolean
    get() = FileTypeResolver.resolveType(this) == FileTypeResolver.VIDEO
