/*
 * Builds a CommunityViewModel from the scope's CommunityInteractors. This is the same single
 * dependency that the AvailableCommunitiesViewModel definition resolves, but it yields a different
 * view model type, and injection parameters are ignored.
 */
package app.di

import com.evrinex.core.community.interactor.CommunityInteractors
import community.CommunityViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CommunityViewModelDefinition : Function2<Scope, ParametersHolder,
    CommunityViewModel> {
  operator fun invoke(scope: Scope, ): CommunityViewModel =
      CommunityViewModel(scope.get<CommunityInteractors>())

  override operator fun invoke(p1: Scope, p2: ParametersHolder): CommunityViewModel =
      invoke(p1, )
}
