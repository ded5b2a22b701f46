/*
 * Creates a folder through the repository, running the blocking call on the IO dispatcher so the
 * caller's thread is not held; the result, including for a null parentId, comes back unchanged.
 */
package com.evrinex.core.torvovia.intercator

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.core.torvovia.repository.TorvoViaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateFolderUseCase(
    private val repository: TorvoViaRepository
) {
    suspend fun execute(name: String, parentId: Int?): ExecutionResult<TorvoViaItem> = withContext(Dispatchers.IO) {
        repository.createFolder(name, parentId)
    }
}
