/*
 * Assembles one CommentInteractors bundle for Koin. Each of the nine comment interactors is built
 * around a CommentRepository taken from the same scope, and the finished bundle is returned as a
 * single object that callers can inject instead of the separate interactors.
 */
package com.evrinex.core.di

import com.evrinex.core.comment.interactor.CommentInteractors
import com.evrinex.core.comment.interactor.DeleteComment
import com.evrinex.core.comment.interactor.GetDiscussionCommentReplies
import com.evrinex.core.comment.interactor.GetDiscussionComments
import com.evrinex.core.comment.interactor.GetDiscussionCommentsPreview
import com.evrinex.core.comment.interactor.GetTaskCommentReplies
import com.evrinex.core.comment.interactor.GetTaskComments
import com.evrinex.core.comment.interactor.GetTaskCommentsPreview
import com.evrinex.core.comment.interactor.SendCommentToDiscussion
import com.evrinex.core.comment.interactor.SendCommentToTask
import com.evrinex.core.comment.repository.CommentRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CommentInteractorsDefinition : Function2<Scope, ParametersHolder, CommentInteractors> {
    /**
     * The repository is looked up again for each argument. Whether all nine interactors share one
     * instance therefore depends on how CommentRepository is registered, as a single or as a
     * factory. The arguments are positional, so any change must keep the CommentInteractors
     * constructor's parameter order.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): CommentInteractors =
        CommentInteractors(
            DeleteComment(scope.get<CommentRepository>()),
            GetDiscussionCommentReplies(scope.get<CommentRepository>()),
            GetDiscussionComments(scope.get<CommentRepository>()),
            GetDiscussionCommentsPreview(scope.get<CommentRepository>()),
            GetTaskCommentReplies(scope.get<CommentRepository>()),
            GetTaskComments(scope.get<CommentRepository>()),
            GetTaskCommentsPreview(scope.get<CommentRepository>()),
            SendCommentToDiscussion(scope.get<CommentRepository>()),
            SendCommentToTask(scope.get<CommentRepository>()),
        )
}
