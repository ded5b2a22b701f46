/*
 * Builds a DiscussionViewModel from seven scope lookups: permissions, fetching a discussion by id,
 * flag reasons, flag and unflag, and like and unlike. Injection parameters passed to the
 * two-argument invoke are dropped.
 */
package app.di

import com.evrinex.core.discussions.interactor.GetDiscussionById
import com.evrinex.core.flag.interactor.FlagDiscussion
import com.evrinex.core.flag.interactor.GetFlagReasons
import com.evrinex.core.flag.interactor.UnFlagDiscussion
import com.evrinex.core.like.LikeDiscussion
import com.evrinex.core.like.UnlikeDiscussion
import com.evrinex.data.user.manager.PermissionsManager
import discussions.DiscussionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DiscussionViewModelDefinition : Function2<Scope, ParametersHolder,
    DiscussionViewModel> {
  /**
   * Flag, unflag, like and unlike are separate resolved types passed in pairs. Because the
   * arguments are positional, any reordering of the constructor must be mirrored here.
   */
  operator fun invoke(scope: Scope, ): DiscussionViewModel = DiscussionViewModel(scope.get<PermissionsManager>(), scope.get<GetDiscussionById>(), scope.get<GetFlagReasons>(), scope.get<FlagDiscussion>(), scope.get<UnFlagDiscussion>(), scope.get<LikeDiscussion>(), scope.get<UnlikeDiscussion>())

  override operator fun invoke(p1: Scope, p2: ParametersHolder): DiscussionViewModel = invoke(p1,
      )
}
