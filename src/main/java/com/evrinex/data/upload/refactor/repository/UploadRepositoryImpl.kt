/*
 * Drives file uploads in three steps. fetchS3PostSigned gets a presigned S3 post target from the
 * API, and uploadFileToS3 then posts the file straight to S3 together with the signed form fields.
 * saveFile then registers the stored object with the API and returns the file model. The last two
 * steps reuse the url, fields and key of the same signed target, so they must run in that order on
 * one target. Avatar and cover updates skip S3 and send the file to the API as a multipart part.
 */
package com.evrinex.data.upload.refactor.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.upload.model.ProgressRequestBody
import com.evrinex.core.upload.model.UploadProgressListener
import com.evrinex.core.upload.refactor.model.RWFile
import com.evrinex.core.upload.refactor.model.S3PostSigned
import com.evrinex.core.upload.refactor.repository.UploadRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.UnauthorizedEvrinexService
import com.evrinex.data.common.network.refactor.apiCall
import com.evrinex.data.upload.entity.FileEntity
import com.evrinex.data.upload.entity.S3PostSignedEntity
import com.evrinex.data.upload.entity.SaveFileEntity
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The S3 post goes through the unauthorized service: S3 rejects the app's bearer token.
 */
class UploadRepositoryImpl(
    private val service: EvrinexService,
    private val unauthorizedService: UnauthorizedEvrinexService
) : UploadRepository {

    override fun fetchS3PostSigned(typeConfig: String, fileName: String): ExecutionResult<S3PostSigned> =
        apiCall { service.getS3PostSigned(typeConfig, fileName) }.toResource(S3PostSignedEntity::toModel)

    override fun uploadFileToS3(
        signed: S3PostSigned,
        file: File,
        mimeType: String,
        onProgressChange: (Int) -> Unit
    ): ExecutionResult<Unit> {
        // Routes upload progress to onProgressChange. The error and finish callbacks do nothing
        // here, so the outcome is known only from the returned result.
        val body = ProgressRequestBody(file, mimeType, object : UploadProgressListener {
            override fun onProgressUpdate(progress: Int) = onProgressChange(progress)
            override fun onError() {}
            override fun onFinish() {}
        })
        // Each signed field is sent as its own text/plain form part, because an S3 POST upload
        // checks these fields against its signed policy.
        val fields = signed.fields.mapValues { it.value.toRequestBody("text/plain".toMediaTypeOrNull()) }
        // The file is sent under the form field name file, with its name taken from the file on
        // disk.
        val part = MultipartBody.Part.createFormData("file", file.name, body)
        // Any successful answer maps to Unit, because the S3 response body is not read.
        return apiCall { unauthorizedService.uploadFileToS3(signed.url, fields, part) }.toResource { }
    }

    /**
     * The key comes from the signed target and the size is read from the file on disk when the
     * call is made. The file therefore has to be the same one that was posted to S3 with that
     * target.
     */
    override fun saveFile(s3PostSigned: S3PostSigned, file: File, mimeType: String): ExecutionResult<RWFile> =
        apiCall { service.saveUploadedFile(SaveFileEntity(s3PostSigned.key, file.name, mimeType, file.length())) }
            .toResource(FileEntity::toModel)

    /**
     * The caller builds the progress body, which is sent under the field name file, as in
     * updateCover.
     */
    override fun updateAvatar(fileName: String, body: ProgressRequestBody): ExecutionResult<RWFile> =
        apiCall { service.updateAvatar(MultipartBody.Part.createFormData("file", fileName, body)) }
            .toResource(FileEntity::toModel)

    override fun updateCover(fileName: String, body: ProgressRequestBody): ExecutionResult<RWFile> =
        apiCall { service.updateCover(MultipartBody.Part.createFormData("file", fileName, body)) }
            .toResource(FileEntity::toModel)
}
