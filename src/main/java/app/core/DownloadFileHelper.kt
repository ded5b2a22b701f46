package app.core

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import okhttp3.ResponseBody
import java.io.File
import java.io.InputStream
import java.util.Locale

/**
 * Helper class for downloading a file from a response body,
 * saving it to device storage, and building an intent for it.
 */
class DownloadFileHelper(private val appContext: Context) {

    /**
     * Builds an intent carrying the saved file's URI and MIME type.
     *
     * @param context The context used for MIME type resolution.
     * @param uri The content URI of the saved file.
     * @return A configured [Intent] ready to be launched.
     */
    private fun buildShareIntent(context: Context, uri: Uri): Intent {
        val intent = Intent()
        val mimeType = resolveMimeType(context, uri)
        intent.setDataAndType(uri, mimeType)
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // No action is set here. The read grant lets the receiving app open the content URI, and
        // up to API 21 a write grant is added as well.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        } else {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        return intent
    }

    /**
     * Resolves the MIME type for the given [finalUri].
     */
    private fun resolveMimeType(context: Context, finalUri: Uri): String? =
        if (ContentResolver.SCHEME_CONTENT == finalUri.scheme) {
            context.contentResolver.getType(finalUri)
        } else {
            // For non-content URIs the type comes from the extension. It is lowercased because the
            // map lookup is case-sensitive. An unknown or missing extension yields null.
            val fileExtension = MimeTypeMap.getFileExtensionFromUrl(finalUri.toString())
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.lowercase(Locale.getDefault()))
        }

    /**
     * Creates a content URI in the Downloads directory using [MediaStore] (API 29+) or
     * [FileProvider] for older API levels.
     *
     * @param fileName The name of the file to create.
     * @param mimeType The MIME type of the file.
     * @return A content [Uri] for writing, or `null` if creation failed.
     */
    private fun createDownloadUri(fileName: String, mimeType: String?): Uri? {
        // On API 29+ a MediaStore Downloads row is inserted, and that insert may return null.
        // Older levels build a FileProvider URI. Its authority must match the provider declared in
        // the manifest, and the Downloads directory must be covered by its paths, or getUriForFile
        // throws.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            }
            appContext.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
        } else {
            val authority = "${appContext.packageName}.provider"
            val file = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                fileName,
            )
            FileProvider.getUriForFile(appContext, authority, file)
        }
    }

    /**
     * Writes the [body] bytes to the given output [uri].
     * Nothing is written when no output stream could be opened.
     */
    private fun writeResponseBody(uri: Uri, body: ResponseBody?) {
        val outputStream = appContext.contentResolver.openOutputStream(uri)
        outputStream.use { stream ->
            val inputStream: InputStream? = body?.byteStream()
            inputStream.use { inputStream?.copyTo(stream ?: return) }
            stream?.flush()
            inputStream?.close()
            stream?.close()
        }
    }

    /**
     * Downloads the response body to device storage and returns an [Intent] for it,
     * or `null` if no target URI could be created.
     *
     * @param fileName The name for the saved file.
     * @param mimeType The MIME type of the file.
     * @param body The response body containing the file bytes.
     * @return An [Intent] pointing to the saved file, or `null`.
     */
    fun saveAndBuildIntent(fileName: String, mimeType: String?, body: ResponseBody?): Intent? {
        // A null URI stops here before any stream is opened.
        val uri = createDownloadUri(fileName, mimeType) ?: return null
        // A null body copies nothing, yet the intent is still built for the URI.
        writeResponseBody(uri, body)
        return buildShareIntent(appContext, uri)
    }
}
