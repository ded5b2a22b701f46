/*
 * Koin definition that builds an ActivityHistoryViewModel, taking two dependencies from the
 * calling scope by type and a third by name.
 */
package app.di

import app.activityhistory.ActivityHistoryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Definition file for [ActivityHistoryViewModel]
 */
internal object ActivityHistoryDefinition : (Scope, ParametersHolder) -> ActivityHistoryViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ActivityHistoryViewModel {
        // The third argument must be the String registered under the "baseUrl" qualifier; an
        // unqualified String would not match.
        return ActivityHistoryViewModel(
            scope.get(),
            scope.get(),
            scope.get(named("baseUrl")),
        )
    }
}
