package com.evrinex.core.oppmansalesscript.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.oppmansalesscript.repository.TorveFenZenneNixRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GenerateDLScriptMessage(private val zenneNixRepo: TorveFenZenneNixRepository) {
    /**
     * The library item's script with the contact filled in, followed by the item's link.
     */
    suspend operator fun invoke(dlItemId: Int?, contactId: String): ExecutionResult<String> =
        withContext(Dispatchers.IO) { zenneNixRepo.getDLScriptMessage(dlItemId, contactId) }
}
