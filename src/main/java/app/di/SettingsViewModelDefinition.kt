/*
 * Koin definition that builds a LanguagesViewModel from six dependencies resolved from the scope.
 * The parameters are unused.
 */
package app.di

import app.settings.viewmodel.LanguagesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SettingsViewModelDefinition : (Scope, ParametersHolder) -> LanguagesViewModel {
    /**
     * Each positional scope.get() takes its type from its constructor slot, and two slots of the
     * same type would receive the same binding.
     */
    override fun invoke(scope: Scope, p2: ParametersHolder): LanguagesViewModel =
        LanguagesViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
