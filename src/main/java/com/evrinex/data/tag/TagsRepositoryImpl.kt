/*
 * Serves tags from the local cache while its entry is unexpired, otherwise fetches them from the
 * service, caching the raw collection before mapping it to models.
 */
package com.evrinex.data.tag

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.tag.model.Tag
import com.evrinex.core.tag.repository.TagsRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall
import com.evrinex.data.tag.cache.TagCache
import com.evrinex.data.tag.entity.TagEntity

class TagsRepositoryImpl(
    private val tagCache: TagCache,
    private val service: EvrinexService
) : TagsRepository {

    override fun getTags(): ExecutionResult<List<Tag>> {
        // isExpired deletes an expired row as a side effect, so the fetch below starts from an
        // empty table.
        if (tagCache.isCached() && !tagCache.isExpired()) {
            val cached = tagCache.get()?.hydraCollection?.map(TagEntity::toModel)
            if (cached != null) return ExecutionResult.Success(cached)
        }
        return apiCall { service.getTags() }
            .toResource { data ->
                tagCache.put(data)
                data.hydraCollection.map(TagEntity::toModel)
            }
    }
}
