package util

import android.content.Context
import android.net.Uri
import email.read
import java.io.File

/**
 * Copies the content at this uri into a file of the app's cache, named after the picked file.
 * Returns null when the content cannot be read.
 */
fun Uri.buildFile(context: Context): File? {
    val name = context.read(this).name ?: return null
    val input = context.contentResolver.openInputStream(this) ?: return null
    val directory = File(context.cacheDir, "attachments").apply { mkdirs() }
    val file = File(directory, File(name).name)
    input.use { source -> file.outputStream().use { source.copyTo(it) } }
    return file
}
