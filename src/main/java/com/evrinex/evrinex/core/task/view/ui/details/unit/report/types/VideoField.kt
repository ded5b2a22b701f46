/*
 * Sets up the shared media field for videos. Its "+" button asks the MediaPickerCallback for a
 * video, and setMedia stores the picked uri and MIME type.
 */
package com.evrinex.evrinex.core.task.view.ui.details.unit.report.types

import android.content.Context
import android.net.Uri
import com.evrinex.core.task.model.config.UnitField
import picker.MediaPickerCallback

/**
 * A report field for one video.
 */
class VideoField(
    context: Context,
    field: UnitField,
    private val listener: MediaPickerCallback?
) : MediaField(context, field) {

    init {
        setChooseText("+")
    }

    override fun onChooseClick() {
        listener?.onVideoFieldRequested(this)
    }

    fun setMedia(uri: Uri, mimeType: String) = setSelection(uri, mimeType)
}
