package com.evrinex.core.navigation.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.navigation.model.NavigationItem

interface NavigationRepository {

    /**
     * The stored menu, or the server's when [forceRefresh] is set or nothing is stored yet.
     */
    fun getNavigationItems(forceRefresh: Boolean): ExecutionResult<List<NavigationItem>>
}
