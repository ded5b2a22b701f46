package com.evrinex.core.language.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.translate.model.Language

interface LanguagesRepository {

    /**
     * The languages loaded before, or the server's when [forceReload] is set or none are loaded.
     */
    fun getLanguages(forceReload: Boolean): ExecutionResult<List<Language>>
}
