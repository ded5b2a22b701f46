/*
 * Sets up the shared media field for any file. Its "+" button asks the MediaPickerCallback for a
 * file, and setFile stores the answer; a null uri leaves the field empty.
 */
package com.evrinex.evrinex.core.task.view.ui.details.unit.report.types

import android.content.Context
import android.net.Uri
import com.evrinex.core.task.model.config.UnitField
import picker.MediaPickerCallback

/**
 * A report field for one file of any type.
 */
class FileField(
    context: Context,
    field: UnitField,
    private val listener: MediaPickerCallback?
) : MediaField(context, field) {

    init {
        setChooseText("+")
    }

    override fun onChooseClick() {
        listener?.onFileFieldRequested(this)
    }

    fun setFile(uri: Uri?, mimeType: String) = setSelection(uri, mimeType)
}
