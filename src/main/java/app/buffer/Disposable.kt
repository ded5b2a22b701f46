package app.buffer

/**
 * Implemented by buffers that hold resources needing explicit release.
 *
 * @see disposeBuffer
 */
interface Disposable {
    fun dispose()
}
