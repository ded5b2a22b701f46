/*
 * Releases a buffer's held resources only when it implements Disposable; any other buffer is left
 * untouched.
 */
package app.buffer

import java.nio.Buffer

fun Buffer.disposeBuffer() {
    if (this is Disposable) dispose()
}
