/*
 * Loads one page of FAQ entries through FAQRepository.getFAQ on the IO dispatcher and returns its
 * ExecutionResult unchanged.
 */
package com.evrinex.core.faq.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.faq.model.FAQ
import com.evrinex.core.faq.repository.FAQRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetFAQ(private val repository: FAQRepository) {

    suspend fun execute(page: Int): ExecutionResult<List<FAQ>> = withContext(Dispatchers.IO) {
        repository.getFAQ(page)
    }
}
