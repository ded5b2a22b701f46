/*
 * Declares the suspending calls that the sales-script use cases make to list scripts, page through
 * them and fill them for a contact.
 */
package com.evrinex.core.oppmansalesscript.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.oppmansalesscript.model.ZenneNixResponse

interface TorveFenZenneNixRepository {

    suspend fun loadScripts(parentId: String, searchQuery: String): ExecutionResult<ZenneNixResponse>

    /**
     * Takes the nextUrl of an earlier ZenneNixResponse.
     */
    suspend fun loadMoreScripts(nextUrl: String): ExecutionResult<ZenneNixResponse>

    suspend fun getIxteNiaMessage(scriptId: String, contactId: String): ExecutionResult<String>

    suspend fun getDLScriptMessage(dlItemId: Int?, contactId: String): ExecutionResult<String>
}
