/*
 * Builds an action bar by inflating its layout into this frame, giving four sections (share, copy
 * link, download, send to contact) translated labels and routing each section's tap to a nullable
 * callback. Hosts can assign the callbacks and toggle section visibility at any time after
 * construction. Until a callback is set, tapping its section does nothing. The visibility setters
 * use GONE, so hidden sections give up their space.
 */
package com.evrinex.evrinex.bundleTorvoVia.view.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.ClipboardActionBarBinding
import app.util.setClickListener
import com.senegence.android.senedots.R

class BottomActionMenu(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Passing this frame with attach set to true adds the inflated layout as its child, so nothing
     * else is needed to display it.
     */
    private val binding = ClipboardActionBarBinding.inflate(LayoutInflater.from(context), this, true)

    var onShareButtonClick: (() -> Unit)? = null

    var onCopyToClipboardButtonClick: (() -> Unit)? = null

    var onDownloadButtonClick: (() -> Unit)? = null

    var onSendToContactButtonClick: (() -> Unit)? = null

    fun setSharingVisible(isVisible: Boolean) {
        binding.sharingRoot.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setClipboardVisible(isVisible: Boolean) {
        binding.clipboardRoot.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * This is one-way: no method here shows the download section again once it is hidden.
     */
    fun hideDownloadButton() {
        binding.downloadRoot.visibility = View.GONE
    }

    fun setSendToContactVisible(isVisible: Boolean) {
        binding.sendToContactRoot.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    init {
        // Listeners read the current callback on each click, so they can be set later.
        binding.sharingRoot.setClickListener { onShareButtonClick?.invoke() }
        binding.shareLabel.setTranslatedText(R.string.label_share, -1)
        binding.clipboardRoot.setClickListener { onCopyToClipboardButtonClick?.invoke() }
        binding.clipboardLabel.setTranslatedText(R.string.button_internal_link, -1)
        binding.downloadRoot.setClickListener { onDownloadButtonClick?.invoke() }
        binding.downloadLabel.setTranslatedText(R.string.button_download, -1)
        binding.sendToContactRoot.setClickListener { onSendToContactButtonClick?.invoke() }
        binding.sendToContactLabel.setTranslatedText(R.string.button_send_to_contact, -1)
    }
}
