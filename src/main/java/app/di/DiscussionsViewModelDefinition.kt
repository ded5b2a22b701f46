/*
 * Builds a DiscussionsViewModel around the GetAvailableDiscussions interactor resolved from the
 * Koin scope, and drops any parameters passed at injection.
 */
package app.di

import app.discussions.viewmodel.DiscussionsViewModel
import com.evrinex.core.discussions.interactor.GetAvailableDiscussions
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val discussionsViewModelDefinition: Function2<Scope, ParametersHolder, DiscussionsViewModel> =
    { scope, _ ->
        DiscussionsViewModel(getAvailableDiscussions = scope.get<GetAvailableDiscussions>())
    }
