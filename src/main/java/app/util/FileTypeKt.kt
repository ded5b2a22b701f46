package app.util

import java.util.Locale

fun getFileType(url: String): Int = FileTypeResolver.resolveType(url)

/**
 * Byte count in the largest unit that keeps it at 1 or more: 512 gives "512 B", 1536 "1.5 KB".
 */
fun formatSize(size: Long): String {
    if (size < 1024) return "$size B"
    val units = arrayOf("KB", "MB", "GB", "TB")
    var value = size / 1024.0
    var unit = 0
    while (value >= 1024 && unit < units.size - 1) {
        value /= 1024
        unit++
    }
    return String.format(Locale.getDefault(), "%.1f %s", value, units[unit])
}
