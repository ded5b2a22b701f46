/*
 * Koin definition for CommentViewModel2. It wires like, unlike, flag and unflag actions, the
 * flag-reason lookup, permissions, the current profile and shared comment interactors from the
 * scope.
 */
package app.di

import comment.viewmodel.CommentViewModel2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CommentViewModelDefinition2 : (Scope, ParametersHolder) -> CommentViewModel2 {
    /**
     * Every dependency comes from the scope and the parameters are ignored, so each instance gets
     * whatever the module binds for these types.
     */
    override fun invoke(scope: Scope, p2: ParametersHolder): CommentViewModel2 = CommentViewModel2(
        likeComment = scope.get(),
        unLikeComment = scope.get(),
        flagComment = scope.get(),
        unFlagComment = scope.get(),
        permissionsManager = scope.get(),
        getFlagReasons = scope.get(),
        currentProfileManager = scope.get(),
        commentInteractors = scope.get(),
    )
}
