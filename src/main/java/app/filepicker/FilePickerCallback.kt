package app.filepicker

import android.net.Uri

/**
 * Callback for receiving picked files.
 */
interface FilePickerCallback {
    /**
     * requestCode identifies which pick request produced these uris.
     */
    fun onUrisPicked(requestCode: Int, uris: List<Uri>)
    fun onPickerDismissed()
}
