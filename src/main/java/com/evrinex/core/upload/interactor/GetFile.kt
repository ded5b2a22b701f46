package com.evrinex.core.upload.interactor

import com.evrinex.core.common.executor.PostExecutionThread
import com.evrinex.core.common.executor.ThreadExecutor
import com.evrinex.core.upload.repository.UploadRepository

/**
 * Use case over the uploads repository, run on the thread executor and answered on the
 * post-execution thread.
 */
class GetFile(
    private val uploadRepository: UploadRepository,
    private val threadExecutor: ThreadExecutor,
    private val postExecutionThread: PostExecutionThread,
)
