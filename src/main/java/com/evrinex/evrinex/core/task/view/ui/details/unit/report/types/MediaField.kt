package com.evrinex.evrinex.core.task.view.ui.details.unit.report.types

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.evrinex.core.task.model.config.UnitField

/**
 * A report field that holds one picked file: its label, a button that asks for a file, the name
 * of the picked file and a button that discards it. The uri and MIME type are the field's value.
 */
abstract class MediaField(context: Context, val field: UnitField) : LinearLayout(context) {

    var uri: Uri? = null
        private set
    var mimeType: String? = null
        private set

    private val fileName = TextView(context)
    private val chooseButton = Button(context)
    private val discardButton = ImageButton(context)

    init {
        orientation = VERTICAL
        addView(TextView(context).apply { text = field.label })
        addView(chooseButton)
        addView(LinearLayout(context).apply {
            orientation = HORIZONTAL
            addView(fileName, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(discardButton)
        })
        chooseButton.setOnClickListener { onChooseClick() }
        discardButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        discardButton.setOnClickListener { onDiscardClick() }
        showSelection()
    }

    /**
     * Asks the screen for a file; the answer comes back through setMedia or setFile.
     */
    protected abstract fun onChooseClick()

    protected fun setChooseText(text: CharSequence) {
        chooseButton.text = text
    }

    fun setSelection(uri: Uri?, mimeType: String) {
        this.uri = uri
        this.mimeType = if (uri != null) mimeType else null
        showSelection()
    }

    /**
     * Drops the picked file.
     */
    fun onDiscardClick() {
        setSelection(null, "")
    }

    /**
     * Puts the field back to its empty state after a cancelled pick.
     */
    fun reset() {
        if (uri == null) showSelection()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        chooseButton.isEnabled = enabled
        discardButton.isEnabled = enabled
    }

    private fun showSelection() {
        val current = uri
        fileName.text = current?.let { displayName(it) } ?: ""
        discardButton.visibility = if (current != null) View.VISIBLE else View.GONE
    }

    private fun displayName(uri: Uri): String {
        return try {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                ?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }
        } catch (e: Exception) {
            null
        } ?: uri.lastPathSegment ?: uri.toString()
    }
}
