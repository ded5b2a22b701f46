package com.evrinex.core.translate.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.translate.model.Catalogue

interface CatalogueRepository {

    /**
     * Loads the translations of [langCode] and stores them for TranslationsManager.
     */
    fun getCatalogue(langCode: String): ExecutionResult<Catalogue>
}
