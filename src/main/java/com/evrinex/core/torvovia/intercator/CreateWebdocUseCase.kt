/*
 * Creates a webdoc from a name and content under parentId, moving the repository call onto the IO
 * dispatcher; an exception from the repository propagates out of withContext to the caller.
 */
package com.evrinex.core.torvovia.intercator

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.core.torvovia.repository.TorvoViaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateWebdocUseCase(
    private val repository: TorvoViaRepository
) {
    suspend fun execute(name: String, content: String, parentId: Int?): ExecutionResult<TorvoViaItem> =
        withContext(Dispatchers.IO) {
            repository.createWebdoc(name, content, parentId)
        }
}
