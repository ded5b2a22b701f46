/*
 * Groups the nine comment use cases into one object that can be passed as a single dependency. It
 * holds no state and adds no behaviour.
 */
package com.evrinex.core.comment.interactor

class CommentInteractors(
    val deleteComment: DeleteComment,
    val getDiscussionCommentReplies: GetDiscussionCommentReplies,
    val getDiscussionComments: GetDiscussionComments,
    val getDiscussionCommentsPreview: GetDiscussionCommentsPreview,
    val getTaskCommentReplies: GetTaskCommentReplies,
    val getTaskComments: GetTaskComments,
    val getTaskCommentsPreview: GetTaskCommentsPreview,
    val sendCommentToDiscussion: SendCommentToDiscussion,
    val sendCommentToTask: SendCommentToTask,
)
