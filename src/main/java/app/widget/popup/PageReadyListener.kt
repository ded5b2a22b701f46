package app.widget.popup

/**
 * Told when a web page has finished loading.
 */
interface PageReadyListener {
    fun onPageReady()
}
