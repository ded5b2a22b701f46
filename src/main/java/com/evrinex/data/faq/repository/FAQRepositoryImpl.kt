/*
 * Loads FAQ entries from the service in four ways: a page, one entry by id, a group by id, or a
 * slug.
 */
package com.evrinex.data.faq.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.faq.model.FAQ
import com.evrinex.core.faq.repository.FAQRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall
import com.evrinex.data.faq.entity.FAQEntity

class FAQRepositoryImpl(private val evrinexService: EvrinexService) : FAQRepository {

    override fun getFAQ(page: Int): ExecutionResult<List<FAQ>> =
        apiCall { evrinexService.getFAQ(page) }.toResource { it.hydraCollection.map(FAQEntity::toModel) }

    /**
     * The details call returns one entity, which is mapped directly.
     */
    override fun getFAQDetails(faqId: Int): ExecutionResult<FAQ> =
        apiCall { evrinexService.getFAQDetails(faqId) }.toResource { it.toModel() }

    /**
     * Group and slug lookups also return a list. Each entry of hydraCollection is mapped, even for
     * a single slug.
     */
    override fun getFAQGroup(groupId: String): ExecutionResult<List<FAQ>> =
        apiCall { evrinexService.getFAQGroup(groupId) }.toResource { it.hydraCollection.map(FAQEntity::toModel) }

    override fun getFAQBySlug(slug: String): ExecutionResult<List<FAQ>> =
        apiCall { evrinexService.getFAQBySlug(slug) }.toResource { it.hydraCollection.map(FAQEntity::toModel) }
}
