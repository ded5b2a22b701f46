/*
 * Builds a CommunityDiscussionsViewModel whose only dependency, the GetDiscussionsByCommunityId
 * interactor, comes from the Koin scope. Injection parameters are ignored, so no community id is
 * passed in here.
 */
package app.di

import app.discussions.viewmodel.CommunityDiscussionsViewModel
import com.evrinex.core.discussions.interactor.GetDiscussionsByCommunityId
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val communityDiscussionsViewModelDefinition: Function2<Scope, ParametersHolder, CommunityDiscussionsViewModel> =
    { scope, _ ->
        CommunityDiscussionsViewModel(getDiscussionsByCommunityId = scope.get<GetDiscussionsByCommunityId>())
    }
