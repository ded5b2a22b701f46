/*
 * Fetches sales scripts and per-contact script messages from ZenneNixAPI and turns each reply into
 * an ExecutionResult. Every request runs inside call, and toResource maps the returned entity to
 * the domain value. Script lists carry a next-page value, which callers pass back to
 * loadMoreScripts to get the following page.
 */
package com.evrinex.data.oppmansalesscript

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.oppmansalesscript.model.ZenneNixResponse
import com.evrinex.core.oppmansalesscript.repository.TorveFenZenneNixRepository
import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.common.network.refactor.ApiResult
import com.evrinex.data.common.network.refactor.call
import com.evrinex.data.common.network.refactor.toResource
import com.evrinex.data.oppmansalesscript.entity.ContactBodyEntity
import com.evrinex.data.oppmansalesscript.entity.ZenneNixEntity
import com.evrinex.data.oppmansalesscript.remote.ZenneNixAPI

class TorveFenZenneNixRepositoryImpl(
    private val apiService: ZenneNixAPI
) : TorveFenZenneNixRepository {

    /**
     * Both list loaders use this, so first and later pages map the same way. Each entity becomes a
     * script model, and pagination.nextPage is kept for the next request.
     */
    private fun parseScriptsResponse(
        response: ApiResult<HydraEntityCollection<ZenneNixEntity>>
    ): ExecutionResult<ZenneNixResponse> =
        response.toResource { collection ->
            ZenneNixResponse(
                collection.hydraCollection.map { it.toScriptModel() },
                collection.pagination.nextPage
            )
        }

    override suspend fun loadScripts(
        parentId: String,
        searchQuery: String
    ): ExecutionResult<ZenneNixResponse> =
        parseScriptsResponse(call { apiService.getSalesScripts(parentId, searchQuery) })

    override suspend fun loadMoreScripts(nextUrl: String): ExecutionResult<ZenneNixResponse> =
        parseScriptsResponse(call { apiService.getMoreZenneNix(nextUrl) })

    /**
     * A null message becomes an empty string, so callers never receive null text.
     */
    override suspend fun getIxteNiaMessage(
        scriptId: String,
        contactId: String
    ): ExecutionResult<String> =
        call { apiService.getIxteNiaMessage(scriptId, ContactBodyEntity(contactId)) }
            .toResource { entity -> entity.message.orEmpty() }

    override suspend fun getDLScriptMessage(
        dlItemId: Int?,
        contactId: String
    ): ExecutionResult<String> {
        val dlMessageEntityResult =
            call { apiService.getDLScriptMessage(dlItemId, ContactBodyEntity(contactId)) }
        // The message and link are joined by a newline and trimmed, so a null link leaves just the
        // message. For example, "Hi" with a null link gives "Hi", and both null give "".
        return dlMessageEntityResult.toResource { entity ->
            return@toResource "${entity.message.orEmpty()}\n${entity.link.orEmpty()}".trim()
        }
    }
}
