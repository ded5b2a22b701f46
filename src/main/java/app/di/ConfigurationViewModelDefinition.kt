/*
 * Creates an AppConfigStore from the ConfigurationsManager and TranslationsManager resolved in the
 * scope. The result type is AppConfigStore, and no view model is built here. The two-argument
 * invoke drops injection parameters.
 */
package app.di

import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.util.AppConfigStore

internal object ConfigurationViewModelDefinition : Function2<Scope, ParametersHolder, AppConfigStore> {
  operator fun invoke(scope: Scope, ): AppConfigStore = AppConfigStore(scope.get<ConfigurationsManager>(), scope.get<TranslationsManager>())

  override operator fun invoke(p1: Scope, p2: ParametersHolder): AppConfigStore = invoke(p1, )
}
