package com.evrinex.core.translate.usecase

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.translate.model.Catalogue
import com.evrinex.core.translate.repository.CatalogueRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * This [GetCatalogueUseCase] is responsible for requesting a new translations catalogue [Catalogue] from the [CatalogueRepository].
 * Note that the use case is responsible to determine in which thread the request should be executed.
 */
class GetCatalogueUseCase(private val catalogueRepository: CatalogueRepository) {

    /**
     * The repository call runs on the IO dispatcher, so callers may invoke this from the main
     * thread. Errors come back inside the result unchanged.
     */
    suspend fun execute(langCode: String): ExecutionResult<Catalogue> {
        return withContext(Dispatchers.IO) {
            catalogueRepository.getCatalogue(langCode)
        }
    }
}
