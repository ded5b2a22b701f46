/*
 * Sends a file as an OkHttp request body, copying it in buffer-sized chunks and passing the
 * percentage sent to an UploadProgressListener. It then calls onFinish, or on any exception calls
 * onError and rethrows.
 */
package com.evrinex.core.upload.model

import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

/**
 * Streams the file and reports the percentage written to the listener.
 */
class ProgressRequestBody(
    private val file: File,
    private val mimeType: String,
    private val listener: UploadProgressListener
) : RequestBody() {

    override fun contentType() = mimeType.toMediaTypeOrNull()

    override fun contentLength(): Long = file.length()

    override fun writeTo(sink: BufferedSink) {
        val total = file.length()
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        var uploaded = 0L
        try {
            file.inputStream().use { input ->
                var read = input.read(buffer)
                while (read != -1) {
                    sink.write(buffer, 0, read)
                    uploaded += read
                    // This is an integer percentage of the length read at the start, for example
                    // 8192 * 100 / 20000 = 40 after the first 8192-byte chunk. The Long product
                    // keeps large files from overflowing. An empty file gets no updates but still
                    // reaches onFinish.
                    if (total > 0) listener.onProgressUpdate((uploaded * 100 / total).toInt())
                    read = input.read(buffer)
                }
            }
        } catch (e: Exception) {
            listener.onError()
            throw e
        }
        listener.onFinish()
    }
}
