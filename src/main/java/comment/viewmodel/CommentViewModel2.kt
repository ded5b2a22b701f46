/*
 * Keeps one list of loaded comments, items, and republishes it after every change. Paging loads,
 * sent comments, likes, flags and deletions all edit items and then call publish, which emits the
 * list as entries and puts the count in uiState. handleExtras must come first: it sets the
 * discussion or task id that every load and send needs, and it starts the first load. Failures go
 * through fail, which keeps the current items next to the message. One-off actions, such as
 * scrolling to a sent comment or showing flag reasons, go out on events.
 */
package comment.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.SingleLiveEvent
import com.evrinex.core.comment.interactor.CommentInteractors
import com.evrinex.core.comment.model.Comment
import com.evrinex.core.comment.model.CommentBody
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.flag.interactor.FlagComment
import com.evrinex.core.flag.interactor.GetFlagReasons
import com.evrinex.core.flag.interactor.UnFlagComment
import com.evrinex.core.flag.model.FlagBody
import com.evrinex.core.like.LikeComment
import com.evrinex.core.like.UnlikeComment
import com.evrinex.data.profile.refactor.CurrentProfileManager
import com.evrinex.data.user.manager.PermissionsManager
import commentmodel.CommentEntry
import commentmodel.CommentsConfig
import commentmodel.CommentsEvent
import commentmodel.CommentsUiState
import kotlinx.coroutines.launch
import resource.Resource

/**
 * View model of the comments screen: comments, likes and flags, for the current profile.
 *
 * The thread is a discussion's ("discussion_id_extra") or a task's ("user_task_id_extra"), loaded
 * page by page from page 1. Replies are sent with the replied comment as parent and shown under it.
 */
class CommentViewModel2(
    private val likeComment: LikeComment,
    private val unLikeComment: UnlikeComment,
    private val flagComment: FlagComment,
    private val unFlagComment: UnFlagComment,
    private val permissionsManager: PermissionsManager,
    private val getFlagReasons: GetFlagReasons,
    private val currentProfileManager: CurrentProfileManager,
    private val commentInteractors: CommentInteractors,
) : ViewModel() {

    private val _comments = MutableLiveData<Resource<List<CommentEntry>>>()
    val comments: LiveData<Resource<List<CommentEntry>>> get() = _comments

    private val _events = SingleLiveEvent<CommentsEvent>()
    val events: LiveData<CommentsEvent> get() = _events

    private val _uiState = MutableLiveData<CommentsUiState>()
    val uiState: LiveData<CommentsUiState> get() = _uiState

    /**
     * Tracks the progress of sendComment separately from the list.
     */
    private val _commentState = MutableLiveData<Resource<Comment>>()
    val commentState: LiveData<Resource<Comment>> get() = _commentState

    /**
     * When both ids are set, loads and sends use the discussion.
     */
    private var discussionId: Int? = null
    private var userTaskId: Int? = null
    /**
     * The last page loaded successfully; loadMore asks for the one after it.
     */
    private var page = 1
    private var isLoading = false
    /**
     * Set when a page comes back empty; refresh clears it.
     */
    private var isLastPage = false
    /**
     * Set by replyTo and cleared only after a successful send, so a failed send remains a reply.
     */
    private var replyTarget: Comment? = null
    /**
     * The single source of the list; the CommentEntry wrappers are rebuilt from it on each
     * publish.
     */
    private val items = mutableListOf<Comment>()

    fun handleExtras(extras: Bundle?) {
        // Null extras leave everything unset and load nothing.
        extras ?: return
        // Each id is taken only when its key is present, since getInt gives 0 for a missing key.
        if (extras.containsKey(DISCUSSION_ID_EXTRA)) discussionId = extras.getInt(DISCUSSION_ID_EXTRA)
        if (extras.containsKey(USER_TASK_ID_EXTRA)) userTaskId = extras.getInt(USER_TASK_ID_EXTRA)
        val commentingEnabled = permissionsManager.isCommentsEnabled(true)
        _uiState.value = CommentsUiState(
            config = CommentsConfig(
                currentUserId = currentProfileManager.currentUser?.id,
                canFlag = permissionsManager.isFlagEnable,
                canReply = commentingEnabled,
            ),
            isCommentingDisabled = !commentingEnabled,
            commentsCount = 0,
        )
        refresh()
    }

    fun refresh() {
        // Starts over from page 1; the old items stay until the new first page succeeds.
        page = 1
        isLastPage = false
        isLoading = false
        load(page)
    }

    fun loadMore() {
        // For example, after page 2 has loaded, this asks for page 3. Nothing happens while a load
        // runs or after an empty page.
        if (isLoading || isLastPage) return
        load(page + 1)
    }

    private fun load(requestedPage: Int) = viewModelScope.launch {
        isLoading = true
        // Only the first page shows the loading state, so paging does not blank the list.
        if (requestedPage == 1) _comments.value = Resource.Loading
        val result = discussionId?.let { commentInteractors.getDiscussionComments.execute(it, requestedPage) }
            ?: userTaskId?.let { commentInteractors.getTaskComments.execute(it, requestedPage) }
            ?: return@launch
        when (result) {
            is ExecutionResult.Success -> {
                // page moves only on success, so the next loadMore asks for a failed page again.
                page = requestedPage
                if (requestedPage == 1) items.clear()
                isLastPage = result.data.isEmpty()
                // Skips ids already loaded: with items 5 and 6 and a page of 6 and 7, only 7 is
                // added.
                items.addAll(result.data.filter { new -> items.none { it.id == new.id } })
                publish()
            }
            is ExecutionResult.ApiError -> fail(result.modifiedResponse)
            is ExecutionResult.NetworkError -> fail(result.errorMessage)
        }
        isLoading = false
    }

    /**
     * The next comment sent is a reply to comment.
     */
    fun replyTo(comment: Comment) {
        replyTarget = comment
    }

    /**
     * For example, replying to comment 9, whose parentId is 3, sends parent 3. Replying to top
     * comment 3 also sends 3, and with no reply target the parent is null.
     */
    fun sendComment(text: String) {
        val parent = replyTarget
        // A reply to a reply goes to the top comment of that thread.
        val body = CommentBody(text, parent?.let { it.parentId ?: it.id })
        viewModelScope.launch {
            _commentState.value = Resource.Loading
            val result = discussionId?.let { commentInteractors.sendCommentToDiscussion.execute(it, body) }
                ?: userTaskId?.let { commentInteractors.sendCommentToTask.execute(it, body) }
                ?: return@launch
            when (result) {
                is ExecutionResult.Success -> {
                    replyTarget = null
                    // The list is updated and published before the success and scroll events, so
                    // the scroll target already exists when the screen scrolls.
                    val position = insertSent(result.data)
                    publish()
                    _commentState.value = Resource.Success(result.data)
                    _events.value = CommentsEvent.ScrollTo(position)
                }
                is ExecutionResult.ApiError -> _commentState.value = Resource.Failure(result.modifiedResponse)
                is ExecutionResult.NetworkError -> _commentState.value = Resource.Failure(result.errorMessage)
            }
        }
    }

    /**
     * Puts a sent comment in the list: a reply after its thread's last reply, a new comment on top.
     * Returns its position.
     */
    private fun insertSent(comment: Comment): Int {
        val parentId = comment.parentId
        // A top-level comment, or a reply whose parent is not loaded, goes in at position 0.
        val parentIndex = if (parentId == null) -1 else items.indexOfFirst { it.id == parentId }
        if (parentIndex == -1) {
            items.add(0, comment)
            return 0
        }
        // For example, take items A(1), R(parent 1), R(parent 1), B(2). A new reply to 1 finds its
        // parent at 0, skips the two replies and goes in at 3, before B, and A's repliesCount
        // grows by one.
        var position = parentIndex + 1
        while (position < items.size && items[position].parentId == parentId) position++
        items.add(position, comment)
        val parent = items[parentIndex]
        items[parentIndex] = parent.copy(repliesCount = parent.repliesCount + 1)
        return position
    }

    /**
     * likeComment(id) here calls the injected LikeComment, because this function takes two
     * arguments. Which call runs follows the passed comment's isLiked, while the flip uses the
     * stored copy. The count never goes below 0.
     */
    fun likeComment(comment: Comment, id: Int) = viewModelScope.launch {
        val result = if (comment.isLiked) unLikeComment(id) else likeComment(id)
        when (result) {
            is ExecutionResult.Success -> replace(id) {
                val liked = !it.isLiked
                it.copy(isLiked = liked, likesCount = (it.likesCount + if (liked) 1 else -1).coerceAtLeast(0))
            }
            is ExecutionResult.ApiError -> fail(result.modifiedResponse)
            is ExecutionResult.NetworkError -> fail(result.errorMessage)
        }
    }

    fun deleteComment(comment: Comment) = viewModelScope.launch {
        when (val result = commentInteractors.deleteComment.execute(comment.id)) {
            is ExecutionResult.Success -> {
                // The replies of a deleted comment go with it.
                items.removeAll { it.id == comment.id || it.parentId == comment.id }
                // Deleting a reply lowers its parent's repliesCount, but not below 0.
                comment.parentId?.let { parentId ->
                    replace(parentId) { it.copy(repliesCount = (it.repliesCount - 1).coerceAtLeast(0)) }
                }
                // Needed because replace publishes only when the parent is loaded, and a top-level
                // deletion calls no replace.
                publish()
            }
            is ExecutionResult.ApiError -> fail(result.modifiedResponse)
            is ExecutionResult.NetworkError -> fail(result.errorMessage)
        }
    }

    /**
     * Flags comment with an already chosen reason.
     */
    fun reportComment(reason: FlagBody, comment: Comment) = flagComment(reason, comment)

    /**
     * report true loads the flag reasons for the user to pick from; false withdraws the flag.
     */
    fun showReport(report: Boolean, comment: Comment) = viewModelScope.launch {
        // True emits ShowFlagReasons with the reasons and the comment; false withdraws the flag
        // and clears isFlagged locally.
        if (report) {
            when (val result = getFlagReasons()) {
                is ExecutionResult.Success -> _events.value = CommentsEvent.ShowFlagReasons(result.data, comment)
                is ExecutionResult.ApiError -> fail(result.modifiedResponse)
                is ExecutionResult.NetworkError -> fail(result.errorMessage)
            }
        } else {
            when (val result = unFlagComment(comment.id)) {
                is ExecutionResult.Success -> replace(comment.id) { it.copy(isFlagged = false) }
                is ExecutionResult.ApiError -> fail(result.modifiedResponse)
                is ExecutionResult.NetworkError -> fail(result.errorMessage)
            }
        }
    }

    /**
     * The inner flagComment(comment.id, flagBody) resolves to the injected FlagComment by its
     * argument types, not to this function.
     */
    fun flagComment(flagBody: FlagBody, comment: Comment) = viewModelScope.launch {
        when (val result = flagComment(comment.id, flagBody)) {
            is ExecutionResult.Success -> replace(comment.id) { it.copy(isFlagged = true) }
            is ExecutionResult.ApiError -> fail(result.modifiedResponse)
            is ExecutionResult.NetworkError -> fail(result.errorMessage)
        }
    }

    /**
     * An id that is not in items changes nothing and publishes nothing.
     */
    private fun replace(id: Int, change: (Comment) -> Comment) {
        val index = items.indexOfFirst { it.id == id }
        if (index == -1) return
        items[index] = change(items[index])
        publish()
    }

    /**
     * Falls back to a default CommentsUiState when handleExtras has not set one yet. commentsCount
     * counts replies too.
     */
    private fun publish() {
        _comments.value = Resource.Success(items.map(::CommentEntry))
        _uiState.value = (_uiState.value ?: CommentsUiState()).copy(commentsCount = items.size)
    }

    /**
     * Keeps the current items in the Failure, so the list stays available alongside the error.
     */
    private fun fail(message: String?) {
        _comments.value = Resource.Failure(message, items.map(::CommentEntry))
    }

    private companion object {
        const val DISCUSSION_ID_EXTRA = "discussion_id_extra"
        const val USER_TASK_ID_EXTRA = "user_task_id_extra"
    }
}
