/*
 * Koin factory building a PushReadViewModel whose markAsRead dependency is resolved by type from
 * the scope; parameters are ignored.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import push.PushReadViewModel

internal object PushReadViewModelFactory : (Scope, ParametersHolder) -> PushReadViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PushReadViewModel =
        PushReadViewModel(
            markAsRead = scope.get()
        )
}
