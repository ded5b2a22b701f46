package app.core

import android.content.Intent

/**
 * Helper for building a generic file-picker [Intent].
 */
object FilePickerIntent {

    /**
     * Creates a [Intent.ACTION_GET_CONTENT] intent.
     *
     * @param mimeTypes Optional list of accepted MIME types. When null or empty the picker
     *   accepts all file types.
     * @param isMultiple Whether the user may pick more than one file at a time.
     * @return A ready-to-launch [Intent].
     */
    fun buildIntent(mimeTypes: Array<String>? = null, isMultiple: Boolean = false): Intent {
        return Intent(Intent.ACTION_GET_CONTENT).apply {
            // The broad type lets EXTRA_MIME_TYPES do the narrowing. CATEGORY_OPENABLE limits
            // results to URIs that can be opened as streams.
            type = "*/*"
            if (!mimeTypes.isNullOrEmpty()) {
                putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            }
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, isMultiple)
            addCategory(Intent.CATEGORY_OPENABLE)
        }
    }
}
