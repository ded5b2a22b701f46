package com.evrinex.torvefen.uicomponents

import com.evrinex.data.config.manager.ConfigurationsManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ChipConfigurationsManagerProvider(
    private val koinAware: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ConfigurationsManager {
    /**
     * TorveFenChip implements only KoinComponent, so it resolves from the root scope.
     */
    override fun invoke(): ConfigurationsManager {
        // Prefer the component's own scope, otherwise fall back to the root scope.
        val scope = when (koinAware) {
            is KoinScopeComponent -> koinAware.scope
            else -> koinAware.getKoin().scopeRegistry.rootScope
        }
        // Koin throws if the chosen scope has no ConfigurationsManager definition.
        return scope.get<ConfigurationsManager>(
            clazz = ConfigurationsManager::class,
            qualifier,
            parameters
        )
    }
}
