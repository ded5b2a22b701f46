/*
 * Builds a UserCommunitiesViewModel from CommunityInteractors and UserDataManager, both looked up
 * in the scope and passed in constructor order. Injection parameters given to the two-argument
 * invoke are discarded.
 */
package app.di

import com.evrinex.core.community.interactor.CommunityInteractors
import com.evrinex.data.user.manager.UserDataManager
import community.viewmodel.UserCommunitiesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CommunityUserViewModelDefinition : Function2<Scope, ParametersHolder,
    UserCommunitiesViewModel> {
  operator fun invoke(scope: Scope, ): UserCommunitiesViewModel =
      UserCommunitiesViewModel(scope.get<CommunityInteractors>(), scope.get<UserDataManager>())

  override operator fun invoke(p1: Scope, p2: ParametersHolder): UserCommunitiesViewModel =
      invoke(p1, )
}
