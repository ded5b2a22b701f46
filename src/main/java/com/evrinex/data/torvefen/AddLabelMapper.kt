/*
 * Maps a label entity to a ContactLabel and adds it to the repository's label cache.
 */
package com.evrinex.data.torvefen

import com.evrinex.core.torvefen.model.ContactLabel
import com.evrinex.data.torvefen.entity.ContactLabelEntity

internal class AddLabelMapper(
    private val repository: OpportunityManagerRepositoryImpl
) : (ContactLabelEntity) -> ContactLabel {

    override fun invoke(it: ContactLabelEntity): ContactLabel {
        val label = it.toContactLabelModel()
        // With a null cache, the label is returned but not cached.
        repository.cachedLabels?.add(label)
        return label
    }
}
