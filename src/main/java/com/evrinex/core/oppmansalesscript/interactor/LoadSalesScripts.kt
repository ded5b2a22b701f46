/*
 * Loads sales scripts on the IO dispatcher. invoke fetches the first page under a parent, and
 * loadMore follows the nextUrl that an earlier response returned.
 */
package com.evrinex.core.oppmansalesscript.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.oppmansalesscript.model.ZenneNixResponse
import com.evrinex.core.oppmansalesscript.repository.TorveFenZenneNixRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadSalesScripts(private val zenneNixRepo: TorveFenZenneNixRepository) {

    /**
     * A null parentId is sent as an empty string; searchQuery defaults to empty.
     */
    suspend operator fun invoke(parentId: String?, searchQuery: String = ""): ExecutionResult<ZenneNixResponse> =
        withContext(Dispatchers.IO) { zenneNixRepo.loadScripts(parentId.orEmpty(), searchQuery) }

    suspend fun loadMore(nextUrl: String): ExecutionResult<ZenneNixResponse> =
        withContext(Dispatchers.IO) { zenneNixRepo.loadMoreScripts(nextUrl) }
}
