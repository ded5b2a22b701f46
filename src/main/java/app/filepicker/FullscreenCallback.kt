package app.filepicker

/**
 * Receives the fullscreen and player events of a web page shown in the app. Each receiver
 * overrides only the events it reacts to.
 */
interface FullscreenCallback {
    /** The page's player is ready to be shown. */
    fun showPlayer() {}

    /** Fullscreen content was hidden, so the inline content can be shown again. */
    fun onFullscreenHidden() {}

    /** Fullscreen content was closed; by default the same as [onFullscreenHidden]. */
    fun onFullscreenClosed() = onFullscreenHidden()

    /** The page asked to open url in a popup. */
    fun openPopup(url: String) {}
}
