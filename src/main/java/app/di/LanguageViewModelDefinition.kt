/*
 * Koin definition that builds a SettingsViewModel from two dependencies resolved from the scope.
 * The parameters are ignored.
 */
package app.di

import app.settings.viewmodel.SettingsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LanguageViewModelDefinition : (Scope, ParametersHolder) -> SettingsViewModel {
    /**
     * The positional scope.get() calls take their types from the constructor, so reordering the
     * constructor changes what gets resolved.
     */
    override fun invoke(scope: Scope, p2: ParametersHolder): SettingsViewModel =
        SettingsViewModel(scope.get(), scope.get())
}
