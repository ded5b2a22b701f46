/*
 * Maps a collection of label entities to ContactLabel models and replaces the repository's label
 * cache with them.
 */
package com.evrinex.data.torvefen

import com.evrinex.core.torvefen.model.ContactLabel
import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.torvefen.entity.ContactLabelEntity

internal class LoadContactLabelsMapper(
    private val repository: OpportunityManagerRepositoryImpl
) : (HydraEntityCollection<ContactLabelEntity>) -> List<ContactLabel> {

    override fun invoke(collection: HydraEntityCollection<ContactLabelEntity>): List<ContactLabel> {
        val labels = collection.hydraCollection.map { it.toContactLabelModel() }
        // A mutable copy, so AddLabelMapper can append to the cache without altering the returned
        // list.
        repository.cachedLabels = labels.toMutableList()
        return labels
    }
}
