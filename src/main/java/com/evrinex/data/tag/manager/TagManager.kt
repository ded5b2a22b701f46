package com.evrinex.data.tag.manager

import com.evrinex.core.tag.model.Tag
import com.evrinex.data.tag.cache.TagCache
import com.evrinex.data.tag.entity.TagEntity

/**
 * Synchronous access to the tags last loaded by the tags repository, for views that name tags by
 * hydraId.
 */
class TagManager(private val tagCache: TagCache) {

    /**
     * Empty until the tags have been loaded once; expiry is ignored here.
     */
    fun getTags(): List<Tag> =
        tagCache.get()?.hydraCollection?.map(TagEntity::toModel).orEmpty()

    fun clearCache() {
        tagCache.cleanAll()
    }
}
