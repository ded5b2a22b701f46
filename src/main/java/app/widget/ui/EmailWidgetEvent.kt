package app.widget.ui

import app.attachment.EmailAttachment
import app.filepicker.FilePickerCallback
import com.evrinex.core.contact.EmailBody
import com.evrinex.core.widget.model.Widget

/**
 * Sealed, so a when over these events must handle every case. Send and reset both carry the widget
 * they came from.
 */
sealed class EmailWidgetEvent {
    data class SendEmailButtonClicked(
        val emailData: EmailBody,
        val attachments: List<EmailAttachment>,
        val widget: Widget.CUEmailWidget,
    ) : EmailWidgetEvent()

    data class MediaOptionClicked(val onMediaFileSelected: FilePickerCallback) : EmailWidgetEvent()

    data class ResetEmailSent(val widget: Widget.CUEmailWidget) : EmailWidgetEvent()
}
