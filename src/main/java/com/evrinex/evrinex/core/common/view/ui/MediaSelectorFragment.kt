package com.evrinex.evrinex.core.common.view.ui

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import app.filepicker.FilePickerCallback
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.senegence.android.senedots.R

/**
 * Bottom sheet that lets the user pick media from the device. "media_selector_event_type" tells
 * what is picked: 333 a video, any other value an image. The picked uris go to the fragment that
 * showed the sheet, or else the activity, when it is a FilePickerCallback, with the event type as
 * request code; closing the sheet without a pick calls onPickerDismissed.
 */
class MediaSelectorFragment : BottomSheetDialogFragment() {

    private var picked = false

    private val eventType: Int
        get() = arguments?.getInt("media_selector_event_type") ?: 0

    private val callback: FilePickerCallback?
        get() = parentFragment as? FilePickerCallback ?: activity as? FilePickerCallback

    private val pickLauncher = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris: List<Uri> ->
        if (uris.isNotEmpty()) {
            picked = true
            callback?.onUrisPicked(eventType, uris)
        }
        dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = (16 * resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        val gallery = TextView(context).apply {
            text = getString(R.string.label_media_gallery)
            setPadding(0, padding, 0, padding)
            setOnClickListener { pickLauncher.launch(if (eventType == 333) "video/*" else "image/*") }
        }
        root.addView(gallery)
        return root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!picked) callback?.onPickerDismissed()
    }
}
