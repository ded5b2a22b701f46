/*
 * Drives a contact card in a list where the user picks a recipient, writes a message, attaches
 * files and sends. bind fills every view from the widget and wires the send button. sendEmail
 * checks the message length and the total attachment size, locks the inputs, shows a spinner and
 * passes an EmailBody with the attachments to the event callback. The host answers by rebinding:
 * isAttachmentsUpdated shows a sent state that resets itself after five seconds, and errorMessage
 * shows an error and unlocks the inputs. Attachments live only in the adapter's current list, and
 * every change resubmits it.
 */
package com.evrinex.evrinex.core.widget.view.vh.contact

import android.graphics.Color
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.flexbox.FlexboxLayoutManager
import com.evrinex.core.config.model.Configuration
import com.evrinex.core.contact.EmailBody
import com.evrinex.core.widget.model.Widget
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.common.view.ui.CommonTextInputLayout
import com.evrinex.evrinex.core.widget.view.vh.ConfigAwareViewHolder
import com.senegence.android.senedots.R
import app.binding.EmailWidgetBinding
import email.AttachmentAdapter
import app.attachment.EmailAttachment
import email.RecipientAdapter
import email.read
import app.filepicker.FilePickerCallback
import app.util.DrawableUtils
import util.buildFile
import app.util.createColorFilter
import util.onClick
import app.widget.ui.EmailWidgetEvent
import java.net.URLEncoder
import java.util.UUID

/**
 * The view holder also reacts to focus changes on the message field and receives picked files;
 * event is its only way to reach the host, carrying send, reset and picker requests.
 */
class CUEmailWidgetVH(
    itemView: View,
    private val event: (EmailWidgetEvent) -> Unit,
) : ConfigAwareViewHolder(itemView), CommonTextInputLayout.FocusChangedListener, FilePickerCallback {
    private val binding = EmailWidgetBinding.bind(itemView)
    private val recipientAdapter = RecipientAdapter()
    /**
     * Removing an item goes through updateAttachments, so the size label is recomputed too.
     */
    private val attachmentsAdapter = AttachmentAdapter { removeAttachment(it) }
    /**
     * Set only by showSentState and cleared by resetSendButton; while true, the send container's
     * click listener skips sendEmail.
     */
    private var isSending: Boolean = false
    /**
     * Holds the value from the last setInputsEnabled call, which the layout manager below reads to
     * block scrolling.
     */
    private var inputsEnabled = true
    /**
     * A horizontal, reversed layout with stackFromEnd, so items fill from the end edge; the
     * anonymous subclass lets scrolling be switched off.
     */
    private val attachmentsLayoutManager =
        object : LinearLayoutManager(
            itemView.context,
            LinearLayoutManager.HORIZONTAL,
            true,
        ) {
            // The attachments row is locked while inputs are disabled.
            override fun canScrollHorizontally(): Boolean = inputsEnabled
        }.apply { stackFromEnd = true }

    /**
     * Every change to the attachments passes through here. The label and list are shown only for a
     * non-empty list, and the label turns to the error colour above 25 MB: 10.5 + 15.0 = 25.5 is
     * red, while exactly 25.0 stays neutral.
     */
    private fun updateAttachments(list: List<EmailAttachment>) {
        val total = totalSizeMb(list)
        binding.attachmentsText.isVisible = list.isNotEmpty()
        binding.attachmentsList.isVisible = list.isNotEmpty()
        binding.attachmentsText.text =
            itemView.context.getString(R.string.label_attachments_size, total, 25)
        // Attachments over 25 MB in total are shown as an error.
        val colorRes =
            if (total > 25.0) {
                R.color.widget_text_error
            } else {
                R.color.neutral_text
            }
        binding.attachmentsText.setTextColor(ContextCompat.getColor(itemView.context, colorRes))
        attachmentsAdapter.submitList(list.toMutableList())
    }

    /**
     * Checks run in order: under 10 characters, then over 2000, each shown on the message layout.
     * A message of 9 or 2001 characters fails, while 10 and 2000 both pass.
     */
    private fun sendEmail(widget: Widget.CUEmailWidget) {
        if (binding.yourMessageInput.text.toString().length < 10) {
            binding.messageLayout.showError(
                translationsManager.getTranslationValueByKey(R.string.error_value_is_too_short),
            )
        } else if (binding.yourMessageInput.text.toString().length > 2000) {
            // The translated text holds a %count% placeholder that is replaced by the limit; % has
            // no special meaning in a regex, so the pattern matches literally.
            val text =
                Regex("%count%").replace(
                    translationsManager
                        .getTranslationValueByKey(R.string.violation_text_is_too_long),
                    "2000",
                )

            binding.messageLayout.showError(text)
        } else {
            val attachmentsSize = totalSizeMb(attachmentsAdapter.currentList)
            // Attachments over the limit stop the send here with no new message; the red size
            // label from updateAttachments is the only hint.
            if (attachmentsSize > 25.0) return

            // Inputs are locked before the event fires so nothing can change during the send;
            // showError or resetSendButton unlocks them.
            setInputsEnabled(false)
            val emailBody =
                EmailBody(
                    message = binding.yourMessageInput.text.toString(),
                    recipient = recipientAdapter.getSelectedRecipient()?.id ?: 0,
                )
            binding.sendProgress.apply {
                // mutate gives this progress bar its own drawable state, so the tint does not
                // spread to other users of the same drawable.
                val drawable = indeterminateDrawable?.mutate()
                drawable?.setColorFilter(createColorFilter(secondaryColor))
                progressDrawable = drawable
                visibility = View.VISIBLE
            }
            event(
                EmailWidgetEvent.SendEmailButtonClicked(
                    emailBody,
                    attachmentsAdapter.currentList,
                    widget,
                ),
            )
        }
    }

    /**
     * Shown when the host marks the send as done. It clears the message and attachments, tints the
     * container with the success colour at 16% alpha and sets isSending so taps are ignored.
     */
    private fun showSentState(widget: Widget.CUEmailWidget) {
        binding.apply {
            sendProgress.isVisible = false
            sentIcon.isVisible = true
            sentIcon.setColorFilter(successColor)
            DrawableUtils.setTint(
                sendContainer.background.mutate(),
                DrawableUtils.withAlpha(successColor, 0.16f),
                0,
            )
            binding.sendButton.setTranslatedText(R.string.message_message_sent, -1)
            binding.sendButton.setTextColor(successColor)
            isSending = true
            yourMessageInput.text?.clear()
            updateAttachments(emptyList())
        }
        // After 5000 ms the host is told to clear the sent flag, so the next rebind does not show
        // this state again, and the button is restored here.
        itemView.postDelayed(
            {
                event(EmailWidgetEvent.ResetEmailSent(widget))
                resetSendButton()
            },
            5000,
        )
    }

    /**
     * A null error shows as an empty message. The button changes to a retry label and the inputs
     * unlock; isSending is still false on this path.
     */
    private fun showError(error: String?) {
        binding.apply {
            messageLayout.showError(error ?: "")
            sendProgress.isVisible = false
            binding.sendButton.setTranslatedText(R.string.label_try_again, -1)
            setInputsEnabled(true)
        }
    }

    /**
     * Restores the button look that bind sets: a 1 dp stroke in the secondary colour, a white fill
     * and the Send label.
     */
    private fun resetSendButton() {
        isSending = false
        binding.apply {
            sentIcon.isVisible = false
            sendContainer.isVisible = true
            DrawableUtils.setStroke(sendContainer.background.mutate(), secondaryColor, DrawableUtils.dp(1))
            DrawableUtils.setFillColor(sendContainer.background.mutate(), Color.WHITE)
            binding.sendButton.setTranslatedText(R.string.button_send, -1)
            binding.sendButton.setTextColor(secondaryColor)
        }
        setInputsEnabled(true)
    }

    private fun removeAttachment(attachment: EmailAttachment) {
        val list = attachmentsAdapter.currentList.toMutableList()
        list.remove(attachment)
        updateAttachments(list)
    }

    /**
     * An empty list gives 0.0.
     */
    private fun totalSizeMb(list: List<EmailAttachment>): Double = list.sumOf { it.sizeMb }

    /**
     * Uses binary megabytes: 1,048,576 bytes gives 1.0, and 5,242,880 gives 5.0.
     */
    private fun bytesToMb(bytes: Long): Double = bytes / 1024.0 / 1024.0

    /**
     * requestCode is ignored. New files are added after a copy of the current list, and URIs that
     * yield no file are skipped. Names are URL-encoded, so "my file.pdf" becomes "my+file.pdf".
     * Each item gets a random UUID, so picking the same file twice gives two items.
     */
    override fun onUrisPicked(
        requestCode: Int,
        listUri: List<Uri>,
    ) {
        val newList = ArrayList(attachmentsAdapter.currentList)
        listUri.forEach { uri ->
            val file = uri.buildFile(itemView.context)
            file?.let {
                newList.add(
                    EmailAttachment(
                        UUID.randomUUID().toString(),
                        URLEncoder.encode(file.name, "UTF-8"),
                        uri,
                        it,
                        itemView.context.read(uri).mimeType,
                        bytesToMb(it.length()),
                    ),
                )
            }
        }
        updateAttachments(newList)
        // Scrolls to the newest item; this is skipped for an empty list, where lastIndex would be
        // -1.
        if (newList.isNotEmpty()) {
            binding.attachmentsList.scrollToPosition(newList.lastIndex)
        }
    }

    /**
     * A nested class that holds only the binding. Any edit clears the message error set by
     * sendEmail or showError; the other two callbacks do nothing.
     */
    class MessageTextWatcher(
        private val binding: EmailWidgetBinding,
    ) : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int,
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int,
        ) {
            binding.messageLayout.clearError()
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    /**
     * Rebuilds the whole card on each call. Attachments are always reset to empty first, and the
     * sent and error states are applied last so they override the defaults.
     */
    fun bind(widget: Widget.CUEmailWidget) {
        val widgetData = widget.data
        val divider = ContextCompat.getDrawable(itemView.context, R.drawable.attachments_email_widget_divider)
        val spannedDescription =
            HtmlCompat.fromHtml(
                widgetData.description ?: "",
                HtmlCompat.FROM_HTML_MODE_LEGACY,
            )
        // The trimmed plain-text length is used to cut trailing whitespace, such as the newlines
        // after a closing paragraph, while subSequence keeps the link spans. For example, "Hi\n\n"
        // displays as "Hi".
        val cleanDescription = spannedDescription.toString().trimEnd()
        binding.apply {
            titleText.setText(widget.title)
            if (widgetData.description != null) {
                descriptionText.isVisible = true
                descriptionText.text = spannedDescription.subSequence(0, cleanDescription.length)
                // Makes links in the description respond to taps.
                descriptionText.movementMethod = LinkMovementMethod.getInstance()
            } else {
                descriptionText.isVisible = false
            }
            val icon = widgetData.icon
            channelIcon.isVisible = !icon.isNullOrEmpty()
            if (icon != null) {
                icon.loadImage(
                    channelIcon,
                    channelIcon.layoutParams.width,
                    channelIcon.layoutParams.height,
                )
            } else {
                channelIcon.setImageDrawable(null)
            }
            messageLayout.applyConfiguration(configurationCache as Configuration)

            subjectLabel.setTranslatedText(R.string.label_subject, -1)
            recipientAdapter.setAccentColor(secondaryColor)
            val recipients = widgetData.recipients.toMutableList()
            // Preselect the first recipient when none is checked.
            if (recipients.isNotEmpty() &&
                !widgetData.recipients.any { it.isChecked }
            ) {
                recipients.first().isChecked = true
            }
            recipientsList.layoutManager = FlexboxLayoutManager(recipientsList.context)
            recipientsList.adapter = recipientAdapter
            recipientAdapter.submitList(recipients)

            yourMessageLabel.setTranslatedText(R.string.label_your_message, -1)
            yourMessageInput.setBackgroundColor(DrawableUtils.withAlpha(textColor, 0.04f))
            yourMessageInput.setTranslatedHint(R.string.label_your_message_here, -1)

            sendContainer.isVisible = true
            DrawableUtils.setStroke(sendContainer.background.mutate(), secondaryColor, DrawableUtils.dp(1))
            DrawableUtils.setFillColor(sendContainer.background.mutate(), Color.WHITE)
            sendButton.setTranslatedText(R.string.button_send, -1)
            sendButton.setTextColor(secondaryColor)
            // The listener is replaced on each bind, so it always holds the widget from this call.
            sendContainer.setOnClickListener {
                if (!isSending) {
                    sendEmail(widget)
                }
            }
            messageLayout.setTextInputLayoutFocusChangedListener(this@CUEmailWidgetVH)
            yourMessageInput.addTextChangedListener(MessageTextWatcher(binding))

            contactUsAttachment.onClick {
                event.invoke(EmailWidgetEvent.MediaOptionClicked(this@CUEmailWidgetVH))
            }
            // The divider is added only once, so rebinding a recycled holder does not stack
            // dividers.
            if (divider != null && attachmentsList.itemDecorationCount == 0) {
                val decoration =
                    DividerItemDecoration(itemView.context, DividerItemDecoration.HORIZONTAL)
                decoration.setDrawable(divider)
                attachmentsList.addItemDecoration(decoration)
            }
            attachmentsList.layoutManager = attachmentsLayoutManager
            attachmentsList.adapter = attachmentsAdapter
            updateAttachments(emptyList())

            // The sent state is applied first, then any error, so an error message shows on top of
            // it.
            if (widget.isAttachmentsUpdated) showSentState(widget)
            widget.errorMessage?.let { showError(it) }
        }
    }

    /**
     * Dismissing the picker leaves the attachments unchanged.
     */
    override fun onPickerDismissed() {
    }

    /**
     * Gaining or losing focus clears the message error.
     */
    override fun onFocusChanged(hasFocus: Boolean) {
        binding.messageLayout.clearError()
    }

    /**
     * Enables or disables every input view and records the flag for the layout manager. It then
     * resubmits the attachments so each item carries the same flag.
     */
    private fun setInputsEnabled(enabled: Boolean) {
        binding.recipientsList.isEnabled = enabled
        binding.messageLayout.isEnabled = enabled
        binding.contactUsAttachment.isEnabled = enabled
        binding.sendButton.isEnabled = enabled
        binding.sendContainer.isEnabled = enabled
        binding.attachmentsList.isEnabled = enabled
        inputsEnabled = enabled
        updateAttachmentsEnabled(enabled)
    }

    private fun updateAttachmentsEnabled(enabled: Boolean) {
        // copy creates new item instances with the flag set, so the adapter receives changed items
        // rather than the old ones.
        val updated =
            attachmentsAdapter.currentList.toMutableList().map { item ->
                item.copy(isEnabled = enabled)
            }
        attachmentsAdapter.submitList(updated)
    }
}
