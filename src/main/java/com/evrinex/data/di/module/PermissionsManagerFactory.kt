/*
 * A Koin factory that constructs PermissionsManager from the UserDataManager and
 * ConfigurationsManager bindings.
 */
package com.evrinex.data.di.module

import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.user.manager.PermissionsManager
import com.evrinex.data.user.manager.UserDataManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PermissionsManagerFactory : (
        Scope,
        ParametersHolder,
) -> PermissionsManager {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): PermissionsManager {
        // KoinDataModule declares neither dependency. Another loaded module must provide both, or
        // resolution fails when PermissionsManager is first requested.
        return PermissionsManager(
            userManager = scope.get<UserDataManager>(),
            configManager = scope.get<ConfigurationsManager>(),
        )
    }
}
