/*
 * Builds a NavigationViewModel from the GetNavigationItems, TranslationsHolder and AppCacheManager
 * looked up in the scope. TranslationsHolder is a different type from the TranslationsManager
 * injected elsewhere, so it needs its own definition.
 */
package app.di

import com.evrinex.core.navigation.interactor.GetNavigationItems
import app.navigation2.NavigationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import translation.TranslationsHolder
import app.util.AppCacheManager

internal object NavigationViewModelDefinition : Function2<Scope, ParametersHolder, NavigationViewModel> {
  operator fun invoke(scope: Scope, ): NavigationViewModel = NavigationViewModel(scope.get<GetNavigationItems>(), scope.get<TranslationsHolder>(), scope.get<AppCacheManager>())

  override operator fun invoke(p1: Scope, p2: ParametersHolder): NavigationViewModel = invoke(p1, )
}
