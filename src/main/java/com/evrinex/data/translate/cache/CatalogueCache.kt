package com.evrinex.data.translate.cache

import com.evrinex.core.translate.model.Catalogue

interface CatalogueCache {

    fun get(langCode: String): Catalogue?

    /**
     * Replaces the stored catalogue of the same language.
     */
    fun put(catalogue: Catalogue)
}
