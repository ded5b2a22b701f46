/*
 * Builds a CommentViewModel from the PermissionsManager and the grouped CommentInteractors, both
 * resolved from the Koin scope. Named arguments keep the wiring independent of the constructor's
 * parameter order.
 */
package app.di

import com.evrinex.core.comment.interactor.CommentInteractors
import com.evrinex.data.user.manager.PermissionsManager
import comment.CommentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val commentViewModelDefinition: Function2<Scope, ParametersHolder, CommentViewModel> =
    { scope, _ ->
        CommentViewModel(
            permissionsManager = scope.get<PermissionsManager>(),
            commentInteractors = scope.get<CommentInteractors>()
        )
    }
