package com.evrinex.core.upload.repository

/**
 * The uploads repository under the name the older use cases read; the refactored
 * [com.evrinex.core.upload.refactor.repository.UploadRepository] is the one with the calls.
 */
interface UploadRepository
