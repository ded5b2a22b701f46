/*
 * ProgressRequestBody reports a percentage as it writes, then calls either onFinish or onError,
 * never both.
 */
package com.evrinex.core.upload.model

interface UploadProgressListener {
    fun onProgressUpdate(progress: Int)
    fun onError()
    fun onFinish()
}
