/*
 * Looks up FAQ entries by slug through FAQRepository.getFAQBySlug on the IO dispatcher. The result
 * is a list, not a single entry.
 */
package com.evrinex.core.faq.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.faq.model.FAQ
import com.evrinex.core.faq.repository.FAQRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetFAQSlug(private val repository: FAQRepository) {

    suspend fun execute(slug: String): ExecutionResult<List<FAQ>> = withContext(Dispatchers.IO) {
        repository.getFAQBySlug(slug)
    }
}
