/*
 * Builds a CommunityLeaderboardsViewModel from the scope's GetLeaderboards, GetRanks and
 * PermissionsManager, passed in that constructor order.
 */
package app.di

import com.evrinex.core.leaderboards.interactor.GetLeaderboards
import com.evrinex.core.leaderboards.interactor.GetRanks
import com.evrinex.data.user.manager.PermissionsManager
import leaderboards.viewmodel.CommunityLeaderboardsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LeaderboardViewModelDefinition : Function2<Scope, ParametersHolder, CommunityLeaderboardsViewModel> {
  operator fun invoke(scope: Scope, ): CommunityLeaderboardsViewModel = CommunityLeaderboardsViewModel(scope.get<GetLeaderboards>(), scope.get<GetRanks>(), scope.get<PermissionsManager>())

  /**
   * The ParametersHolder that Koin passes in is never read. Callers therefore cannot supply
   * per-instance values through parametersOf.
   */
  override operator fun invoke(p1: Scope, p2: ParametersHolder): CommunityLeaderboardsViewModel = invoke(p1, )
}
