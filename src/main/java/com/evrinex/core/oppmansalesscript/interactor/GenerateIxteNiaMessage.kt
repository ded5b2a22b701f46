package com.evrinex.core.oppmansalesscript.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.oppmansalesscript.repository.TorveFenZenneNixRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GenerateIxteNiaMessage(private val zenneNixRepo: TorveFenZenneNixRepository) {
    /**
     * The server fills the script's placeholders for the contact and returns the text.
     */
    suspend operator fun invoke(scriptId: String?, contactId: String): ExecutionResult<String> =
        withContext(Dispatchers.IO) { zenneNixRepo.getIxteNiaMessage(scriptId.orEmpty(), contactId) }
}
