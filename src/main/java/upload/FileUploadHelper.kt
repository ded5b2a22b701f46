package upload

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Turns picked content into files that can be uploaded.
 */
class FileUploadHelper(private val context: Context) {

    /**
     * Copies the content behind uri into the cache directory under its display name. Returns null
     * when the content cannot be read.
     */
    suspend fun getFileFromUri(uri: Uri): File? = withContext(Dispatchers.IO) {
        runCatching {
            val name = displayName(uri) ?: uri.lastPathSegment ?: "upload"
            val file = File(context.cacheDir, File(name).name)
            val input = context.contentResolver.openInputStream(uri) ?: return@runCatching null
            input.use { source -> file.outputStream().use { source.copyTo(it) } }
            file
        }.getOrNull()
    }

    private fun displayName(uri: Uri): String? =
        context.contentResolver
            .query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }
}
