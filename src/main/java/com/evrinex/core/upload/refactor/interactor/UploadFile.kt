/*
 * Uploads a file in three dependent steps through UploadRepository: it fetches signed S3 POST data
 * for a type and file name, sends the file to S3 with that data, and then saves the file record.
 * Each step runs only if the previous one returned Success. An ApiError or NetworkError is
 * returned unchanged and stops the chain. The whole chain runs on the IO dispatcher.
 */
package com.evrinex.core.upload.refactor.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.upload.refactor.model.RWFile
import com.evrinex.core.upload.refactor.model.S3PostSigned
import com.evrinex.core.upload.refactor.repository.UploadRepository
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UploadFile(
    private val repository: UploadRepository
) {
    /**
     * onProgressChange defaults to a no-op and is forwarded only to the S3 upload step.
     */
    suspend operator fun invoke(
        typeConfig: String,
        fileName: String,
        file: File,
        mimeType: String,
        onProgressChange: (Int) -> Unit = {}
    ) = withContext(Dispatchers.IO) {
        fetchS3PostSigned(typeConfig, fileName, file, mimeType, onProgressChange)
    }

    private fun fetchS3PostSigned(
        typeConfig: String,
        fileName: String,
        file: File,
        mimeType: String,
        onProgressChange: (Int) -> Unit
    ): ExecutionResult<RWFile> {
        return when (val result = repository.fetchS3PostSigned(typeConfig, fileName)) {
            is ExecutionResult.Success -> uploadFileToS3(result.data, file, mimeType, onProgressChange)
            is ExecutionResult.ApiError -> result
            is ExecutionResult.NetworkError -> result
        }
    }

    private fun uploadFileToS3(
        signed: S3PostSigned,
        file: File,
        mimeType: String,
        onProgressChange: (Int) -> Unit
    ): ExecutionResult<RWFile> {
        // saveFile receives the same signed data that was used for the upload, and the upload's
        // own Success payload is discarded.
        return when (val result = repository.uploadFileToS3(signed, file, mimeType, onProgressChange)) {
            is ExecutionResult.Success -> saveFile(signed, file, mimeType)
            is ExecutionResult.ApiError -> result
            is ExecutionResult.NetworkError -> result
        }
    }

    private fun saveFile(s3PostSigned: S3PostSigned, file: File, mimeType: String): ExecutionResult<RWFile> {
        return repository.saveFile(s3PostSigned, file, mimeType)
    }

}
