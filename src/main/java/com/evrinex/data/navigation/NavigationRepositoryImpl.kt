/*
 * Serves the navigation menu from NavigationCache unless a refresh is forced, and otherwise
 * fetches it from the service, stores the raw entities and maps them to core items.
 */
package com.evrinex.data.navigation

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.navigation.model.NavigationItem
import com.evrinex.core.navigation.repository.NavigationRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall
import com.evrinex.data.navigation.cache.NavigationCache
import com.evrinex.data.navigation.entity.NavigationItemEntity

class NavigationRepositoryImpl(
    private val service: EvrinexService,
    private val navigationCache: NavigationCache
) : NavigationRepository {

    override fun getNavigationItems(forceRefresh: Boolean): ExecutionResult<List<NavigationItem>> {
        // A cache miss, where get returns null, falls through to the network even when
        // forceRefresh is false.
        if (!forceRefresh) {
            navigationCache.get()?.let { cached ->
                return ExecutionResult.Success(cached.map(NavigationItemEntity::toModel))
            }
        }
        return apiCall { service.getNavigationItems() }.toResource {
            // The raw entities are cached rather than the mapped models, so cached reads go
            // through the same toModel mapping as fresh ones.
            navigationCache.put(it.hydraCollection)
            it.hydraCollection.map(NavigationItemEntity::toModel)
        }
    }
}
