/*
 * Koin factory building a MenuCommunitiesHostViewModel from a translationManager and a
 * permissionsManager, both looked up by type in the given scope; parameters are ignored.
 */
package app.di

import community.viewmodel.MenuCommunitiesHostViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TranslationsViewModelFactory : (Scope, ParametersHolder) -> MenuCommunitiesHostViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): MenuCommunitiesHostViewModel =
        MenuCommunitiesHostViewModel(
            translationManager = scope.get(),
            permissionsManager = scope.get()
        )
}
