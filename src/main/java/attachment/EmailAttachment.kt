package attachment

import android.net.Uri
import java.io.File

/**
 * A file picked for a contact-us e-mail, uploaded before the e-mail is sent.
 */
data class EmailAttachment(
    val id: String,
    val name: String,
    val uri: Uri,
    val file: File,
    val mimeType: String,
    val sizeMb: Double,
    val isEnabled: Boolean = true,
)
