/*
 * Uploads a cover file through UploadRepository on the IO dispatcher, with the file wrapped in a
 * ProgressRequestBody that reports progress back to this instance.
 */
package com.evrinex.core.upload.refactor.interactor

import com.evrinex.core.upload.model.ProgressRequestBody
import com.evrinex.core.upload.model.UploadProgressListener
import com.evrinex.core.upload.refactor.repository.UploadRepository
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateCover(
    private val repository: UploadRepository
) : UploadProgressListener {
    override fun onProgressUpdate(progress: Int) {
    }

    override fun onError() {
    }

    override fun onFinish() {
    }

    /**
     * The repository's updateCover result is returned as is; fileName and the File travel as
     * separate arguments.
     */
    suspend fun execute(fileName: String, cover: File, mimeType: String) = withContext(Dispatchers.IO) {
        repository.updateCover(fileName, ProgressRequestBody(cover, mimeType, this@UpdateCover))
    }
}
