package com.evrinex.core.language.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.language.repository.LanguagesRepository
import com.evrinex.core.translate.model.Language
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Returns the languages the user can choose, loading them on the IO dispatcher.
 */
class GetLanguages(private val languagesRepository: LanguagesRepository) {

    suspend operator fun invoke(forceReload: Boolean = false): ExecutionResult<List<Language>> =
        withContext(Dispatchers.IO) {
            languagesRepository.getLanguages(forceReload)
        }
}
