/*
 * Fetches the content at a URL as an OkHttp response body.
 */
package com.evrinex.core.download

import com.evrinex.core.common.usecase.ExecutionResult
import okhttp3.ResponseBody

interface DownloadRepository {
    fun downloadFile(url: String): ExecutionResult<ResponseBody>
}
