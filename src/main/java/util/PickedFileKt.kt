package util

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import app.util.FileTypeResolver
import app.util.setClickListener
import com.google.android.material.snackbar.Snackbar
import java.io.File

/**
 * 1 when the picked file is at most maxSizeMb megabytes, 0 when it is larger, -1 when its size
 * cannot be read.
 */
fun checkFileSize(context: Context, uri: Uri?, maxSizeMb: Int): Int =
    FileTypeResolver.checkFileSize(context, uri, maxSizeMb)

/**
 * Copies the picked content into the cache directory under its display name. Content that cannot
 * be opened leaves the file empty.
 */
fun getFileFromUri(uri: Uri, context: Context): File {
    val name = context.contentResolver
        .query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
        ?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }
        ?: uri.lastPathSegment ?: "upload"
    val file = File(context.cacheDir, File(name).name)
    context.contentResolver.openInputStream(uri)?.use { source ->
        file.outputStream().use { source.copyTo(it) }
    }
    return file
}

/**
 * Shows the "file too large" message on view, with %maxFileSize% replaced by maxSizeMb.
 */
fun showFileSizeError(context: Context, view: View, maxSizeMb: Int, message: String) {
    Snackbar.make(view, message.replace("%maxFileSize%", maxSizeMb.toString()), Snackbar.LENGTH_LONG).show()
}

/** A click listener that ignores taps following the previous one too closely. */
fun View.setOnSingleClickListener(action: (View) -> Unit) = setClickListener(action)
