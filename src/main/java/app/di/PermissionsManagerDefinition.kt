package app.di

import com.evrinex.data.user.manager.PermissionsManager
import app.torvovia.viewmodel.TorvoViaMenuViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds TorvoViaMenuViewModel, whose only dependency is PermissionsManager. The two-argument
 * invoke drops injection parameters.
 */
internal object PermissionsManagerDefinition : Function2<Scope, ParametersHolder,
    TorvoViaMenuViewModel> {
  operator fun invoke(scope: Scope, ): TorvoViaMenuViewModel =
      TorvoViaMenuViewModel(scope.get<PermissionsManager>())

  override operator fun invoke(p1: Scope, p2: ParametersHolder): TorvoViaMenuViewModel = invoke(p1,
      )
}
