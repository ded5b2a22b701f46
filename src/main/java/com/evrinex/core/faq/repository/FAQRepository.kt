/*
 * FAQ data source: a paged list, a single entry by Int id, and unpaged lists by group id or by
 * slug.
 */
package com.evrinex.core.faq.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.faq.model.FAQ

interface FAQRepository {
    fun getFAQ(page: Int): ExecutionResult<List<FAQ>>

    fun getFAQDetails(faqId: Int): ExecutionResult<FAQ>

    fun getFAQGroup(groupId: String): ExecutionResult<List<FAQ>>

    fun getFAQBySlug(slug: String): ExecutionResult<List<FAQ>>
}
