/*
 * Downloads a URL as a raw OkHttp ResponseBody on the IO dispatcher; the caller has to read and
 * close the body.
 */
package com.evrinex.core.download

import com.evrinex.core.common.usecase.ExecutionResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

class DownloadFile(private val repository: DownloadRepository) {

    suspend operator fun invoke(url: String): ExecutionResult<ResponseBody> = withContext(Dispatchers.IO) {
        repository.downloadFile(url)
    }
}
