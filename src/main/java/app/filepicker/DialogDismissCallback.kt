/*
 * Lets a dialog tell its owner that it has been dismissed.
 */
package app.filepicker

interface DialogDismissCallback {
    fun onDialogDismissed()
}
