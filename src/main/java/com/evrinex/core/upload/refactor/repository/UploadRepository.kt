package com.evrinex.core.upload.refactor.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.upload.model.ProgressRequestBody
import com.evrinex.core.upload.refactor.model.RWFile
import com.evrinex.core.upload.refactor.model.S3PostSigned
import java.io.File

/**
 * Extends the older empty UploadRepository, so an instance fits where that type is required, as in
 * GetFile. fetchS3PostSigned is the only call shown that produces the S3PostSigned taken by
 * uploadFileToS3 and saveFile.
 */
interface UploadRepository : com.evrinex.core.upload.repository.UploadRepository {

    fun fetchS3PostSigned(typeConfig: String, fileName: String): ExecutionResult<S3PostSigned>

    fun uploadFileToS3(
        signed: S3PostSigned,
        file: File,
        mimeType: String,
        onProgressChange: (Int) -> Unit
    ): ExecutionResult<Unit>

    fun saveFile(s3PostSigned: S3PostSigned, file: File, mimeType: String): ExecutionResult<RWFile>

    fun updateAvatar(fileName: String, body: ProgressRequestBody): ExecutionResult<RWFile>

    fun updateCover(fileName: String, body: ProgressRequestBody): ExecutionResult<RWFile>
}
