/*
 * Loads the language list from the service. Later calls are answered from memory unless
 * forceReload is set.
 */
package com.evrinex.data.language.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.language.repository.LanguagesRepository
import com.evrinex.core.translate.model.Language
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall
import com.evrinex.data.language.entity.LanguageEntity

/**
 * Keeps the last loaded list in memory for the life of the repository.
 */
class LanguagesRepositoryImpl(private val service: EvrinexService) : LanguagesRepository {

    @Volatile
    private var languages: List<Language>? = null

    override fun getLanguages(forceReload: Boolean): ExecutionResult<List<Language>> {
        // An empty list is kept too, so it is also served without reloading.
        if (!forceReload) languages?.let { return ExecutionResult.Success(it) }
        return apiCall { service.getLanguages() }.toResource {
            // The list is stored only here, so a call that does not reach this block keeps the
            // previous list.
            it.hydraCollection.map(LanguageEntity::toModel).also { list -> languages = list }
        }
    }
}
