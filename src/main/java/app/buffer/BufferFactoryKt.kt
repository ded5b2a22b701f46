/*
 * Allocates direct buffers in native byte order; a float buffer's size counts floats, so 10 gives
 * 40 backing bytes.
 */
package app.buffer

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

internal fun allocateByteBuffer(size: Int): ByteBuffer =
    ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder()).apply { limit(capacity()) }

internal fun allocateFloatBuffer(size: Int): FloatBuffer =
    allocateByteBuffer(size * Float.SIZE_BYTES).asFloatBuffer()
