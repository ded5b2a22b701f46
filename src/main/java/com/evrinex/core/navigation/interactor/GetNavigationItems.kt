package com.evrinex.core.navigation.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.navigation.model.NavigationItem
import com.evrinex.core.navigation.repository.NavigationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Returns the menu items; forceRefresh loads them from the server even when stored.
 */
class GetNavigationItems(private val navigationRepository: NavigationRepository) {

    suspend operator fun invoke(forceRefresh: Boolean): ExecutionResult<List<NavigationItem>> =
        withContext(Dispatchers.IO) {
            navigationRepository.getNavigationItems(forceRefresh)
        }
}
