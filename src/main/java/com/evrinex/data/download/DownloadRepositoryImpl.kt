/*
 * Downloads a file from a URL through the service.
 */
package com.evrinex.data.download

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.download.DownloadRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall
import okhttp3.ResponseBody

class DownloadRepositoryImpl(
    private val service: EvrinexService
) : DownloadRepository {

    /**
     * The ResponseBody is returned unmapped, so the caller must read it and close it.
     */
    override fun downloadFile(url: String): ExecutionResult<ResponseBody> =
        apiCall { service.downloadFile(url) }.toResource { it }
}
