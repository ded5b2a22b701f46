/*
 * Builds one page of activities: each entity is mapped in order and paired with the collection's
 * next-page value.
 */
package com.evrinex.data.torvefen

import com.evrinex.core.torvefen.model.ActivitiesResponse
import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.torvefen.entity.ActivityEventEntity

internal object ParseActivitiesResponseMapper : (HydraEntityCollection<ActivityEventEntity>) -> ActivitiesResponse {
    override fun invoke(collection: HydraEntityCollection<ActivityEventEntity>): ActivitiesResponse {
        val activities = collection.hydraCollection.map { it.toActivityEvent() }
        // Passed through unchanged from the pagination data.
        val nextPage = collection.pagination.nextPage
        return ActivitiesResponse(activities, nextPage)
    }
}
