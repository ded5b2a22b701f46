/*
 * Builds a ContactDetailsViewModel by resolving its six dependencies from a Koin scope. The
 * two-argument invoke has the shape Koin expects for a definition, but it forwards only the scope,
 * so injection parameters are ignored.
 */
package app.di

import com.evrinex.core.torvefen.interactor.AddActivityEvent
import com.evrinex.core.torvefen.interactor.DeleteActivityEvent
import com.evrinex.core.torvefen.interactor.LoadActivityHistory
import com.evrinex.core.torvefen.interactor.LoadContactDetails
import com.evrinex.data.profile.refactor.CurrentProfileManager
import presentation.contactdetails.ContactDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object ActivityHistoryViewModelDefinition : Function2<Scope, ParametersHolder,
    ContactDetailsViewModel> {
  /**
   * The String argument resolves only if the scope holds a String definition under the qualifier
   * named "baseUrl". An unqualified String definition would not match it.
   */
  operator fun invoke(scope: Scope, ): ContactDetailsViewModel =
      ContactDetailsViewModel(scope.get<LoadContactDetails>(), scope.get<LoadActivityHistory>(),
      scope.get<CurrentProfileManager>(), scope.get<AddActivityEvent>(), scope.get<DeleteActivityEvent>(),
      scope.get<String>(named("baseUrl")))

  override operator fun invoke(p1: Scope, p2: ParametersHolder): ContactDetailsViewModel =
      invoke(p1,
      )
}
