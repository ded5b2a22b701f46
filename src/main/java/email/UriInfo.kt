package email

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

/**
 * What the content resolver tells about a picked file.
 */
data class UriInfo(
    val name: String?,
    val mimeType: String
)

/**
 * Reads the display name and MIME type of [uri]; an unknown type is "application/octet-stream".
 */
fun Context.read(uri: Uri): UriInfo {
    val mimeType = contentResolver.getType(uri) ?: "application/octet-stream"
    val name = contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
        ?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }
        ?: uri.lastPathSegment
    return UriInfo(name, mimeType)
}
