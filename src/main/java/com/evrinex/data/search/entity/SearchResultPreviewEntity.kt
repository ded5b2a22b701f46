/*
 * Typed search preview entries. Each holds the number of matches and a list of items for one
 * result kind, and converts to the matching SearchResultPreview subclass wrapping SearchResults.
 * createSearchTypeAdapter picks the subclass from the entry's type field. Every subclass follows
 * one pattern: a missing items list becomes empty, each item goes through its own toModel, and
 * totalItems is passed on unchanged.
 */
package com.evrinex.data.search.entity

import com.evrinex.core.search.model.SearchResultPreview
import com.evrinex.core.search.model.SearchResults
import com.evrinex.data.badge.entity.BadgeEntity
import com.evrinex.data.community.entity.CommunityEntity
import com.evrinex.data.discussions.entity.DiscussionEntity
import com.evrinex.data.faq.entity.FAQEntity
import com.evrinex.data.torvovia.entity.TorvoViaItemEntity

/**
 * One entry of the search preview; the "type" field names the subclass.
 */
sealed class SearchResultPreviewEntity {
    /**
     * Kept apart from the size of items. Because it is a non-null Int with no default, Gson leaves
     * it 0 when the field is absent.
     */
    abstract val totalItems: Int

    /**
     * Runs only after the adapter has picked the subclass, so each override knows its item type.
     */
    abstract fun toModel(): SearchResultPreview

    /**
     * User hits convert through SearchUserEntity, which leaves the language code empty.
     */
    data class UserPreviewEntity(
        override val totalItems: Int,
        val items: List<SearchUserEntity>?
    ) : SearchResultPreviewEntity() {
        override fun toModel() = SearchResultPreview.SearchResultUserPreview(
            SearchResults(items.orEmpty().map { it.toModel() }, totalItems)
        )
    }

    data class DiscussionPreviewEntity(
        override val totalItems: Int,
        val items: List<DiscussionEntity>?
    ) : SearchResultPreviewEntity() {
        override fun toModel() = SearchResultPreview.SearchResultDiscussionPreview(
            SearchResults(items.orEmpty().map { it.toModel() }, totalItems)
        )
    }

    data class CommunityPreviewEntity(
        override val totalItems: Int,
        val items: List<CommunityEntity>?
    ) : SearchResultPreviewEntity() {
        override fun toModel() = SearchResultPreview.SearchResultCommunityPreview(
            SearchResults(items.orEmpty().map { it.toModel() }, totalItems)
        )
    }

    data class BadgePreviewEntity(
        override val totalItems: Int,
        val items: List<BadgeEntity>?
    ) : SearchResultPreviewEntity() {
        override fun toModel() = SearchResultPreview.SearchResultBadgePreview(
            SearchResults(items.orEmpty().map { it.toModel() }, totalItems)
        )
    }

    /**
     * Items are SearchUserTaskEntity pairs of a user task and an image model, not bare tasks.
     */
    data class UserTaskPreviewEntity(
        override val totalItems: Int,
        val items: List<SearchUserTaskEntity>?
    ) : SearchResultPreviewEntity() {
        override fun toModel() = SearchResultPreview.SearchResultUserTaskPreview(
            SearchResults(items.orEmpty().map { it.toModel() }, totalItems)
        )
    }

    /**
     * Document hits arrive as TorvoViaItemEntity items.
     */
    data class DocumentsPreviewEntity(
        override val totalItems: Int,
        val items: List<TorvoViaItemEntity>?
    ) : SearchResultPreviewEntity() {
        override fun toModel() = SearchResultPreview.SearchResultDocumentsPreview(
            SearchResults(items.orEmpty().map { it.toModel() }, totalItems)
        )
    }

    data class FAQPreviewEntity(
        override val totalItems: Int,
        val items: List<FAQEntity>?
    ) : SearchResultPreviewEntity() {
        override fun toModel() = SearchResultPreview.SearchResultFAQPreview(
            SearchResults(items.orEmpty().map { it.toModel() }, totalItems)
        )
    }
}
