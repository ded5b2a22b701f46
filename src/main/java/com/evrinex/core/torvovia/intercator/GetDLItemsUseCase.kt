/*
 * Loads one page of the children of parentId in the given order on the IO dispatcher; page and
 * order reach the repository unchecked, so their valid values are whatever it accepts.
 */
package com.evrinex.core.torvovia.intercator

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.core.torvovia.repository.TorvoViaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetDLItemsUseCase(
    private val repository: TorvoViaRepository
) {
    suspend fun execute(parentId: String, page: Int, order: String): ExecutionResult<List<TorvoViaItem>> =
        withContext(Dispatchers.IO) {
            repository.getDLItems(parentId, page, order)
        }
}
