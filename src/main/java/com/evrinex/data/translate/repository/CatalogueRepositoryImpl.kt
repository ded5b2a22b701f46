/*
 * Fetches a language's translation catalogue from the server and writes it to the shared catalogue
 * cache as part of mapping the response. Later lookups by that language code then read the fetched
 * messages from the cache without another call.
 */
package com.evrinex.data.translate.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.translate.model.Catalogue
import com.evrinex.core.translate.repository.CatalogueRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall
import com.evrinex.data.translate.cache.CatalogueCache

/**
 * The cache is written inside the toResource mapping, so a catalogue is stored only when that
 * lambda runs on a response body.
 */
class CatalogueRepositoryImpl(
    private val service: EvrinexService,
    private val catalogueCache: CatalogueCache
) : CatalogueRepository {

    /**
     * The server answers with the messages of the language: key to translated text.
     */
    override fun getCatalogue(langCode: String): ExecutionResult<Catalogue> =
        apiCall { service.getCatalogue(langCode) }.toResource { messages ->
            Catalogue(langCode, messages).also(catalogueCache::put)
        }
}
