/*
 * Builds an AvailableCommunitiesViewModel around the CommunityInteractors resolved from the scope.
 */
package app.di

import com.evrinex.core.community.interactor.CommunityInteractors
import community.viewmodel.AvailableCommunitiesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CommunityInteractorsDefinition : Function2<Scope, ParametersHolder, AvailableCommunitiesViewModel> {
  operator fun invoke(scope: Scope, ): AvailableCommunitiesViewModel =
      AvailableCommunitiesViewModel(scope.get<CommunityInteractors>())

  /**
   * Koin calls this two-argument form. The ParametersHolder is dropped, so values passed with
   * parametersOf never reach the view model.
   */
  override operator fun invoke(p1: Scope, p2: ParametersHolder): AvailableCommunitiesViewModel = invoke(p1, )
}
