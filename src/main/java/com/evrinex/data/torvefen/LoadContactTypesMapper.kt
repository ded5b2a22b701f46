/*
 * Maps every contact type entity in the collection to a ContactType and stores the result as the
 * repository's type cache.
 */
package com.evrinex.data.torvefen

import com.evrinex.core.torvefen.model.ContactType
import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.torvefen.entity.ContactTypeEntity

internal class LoadContactTypesMapper(
    private val repository: OpportunityManagerRepositoryImpl
) : (HydraEntityCollection<ContactTypeEntity>) -> List<ContactType> {

    override fun invoke(collection: HydraEntityCollection<ContactTypeEntity>): List<ContactType> {
        val types = collection.hydraCollection.map { it.toContactTypeModel() }
        // Stored as a separate mutable list; an empty collection leaves an empty cache.
        repository.cachedTypes = types.toMutableList()
        return types
    }
}
