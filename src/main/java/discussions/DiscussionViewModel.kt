/*
 * Loads one discussion and runs its like, unlike, flag and unflag actions, publishing each step
 * through LiveData. load must run first: it fills current, the in-memory copy every action reads,
 * and until a load succeeds every action returns without doing anything. Each action launches in
 * viewModelScope, calls the matching use case and maps the ExecutionResult to a Resource or
 * FlagState. On success an action replaces current with an updated copy instead of reloading, so
 * the counts shown come from local arithmetic.
 */
package discussions

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util.SingleLiveEvent
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.discussions.interactor.GetDiscussionById
import com.evrinex.core.discussions.model.Discussion
import com.evrinex.core.flag.interactor.FlagDiscussion
import com.evrinex.core.flag.interactor.GetFlagReasons
import com.evrinex.core.flag.interactor.UnFlagDiscussion
import com.evrinex.core.flag.model.FlagBody
import com.evrinex.core.flag.model.FlagReason
import com.evrinex.core.like.LikeDiscussion
import com.evrinex.core.like.UnlikeDiscussion
import com.evrinex.data.user.manager.PermissionsManager
import com.evrinex.evrinex.core.common.view.ui.CoroutineViewModel
import discussionstate.DiscussionActionsState
import discussionstate.DiscussionFlagEvent
import kotlinx.coroutines.launch
import likes.FlagState
import resource.Resource

/**
 * One discussion with its like and flag actions. The discussion id comes in under
 * "discussion_id_extra".
 */
class DiscussionViewModel(
    private val permissionsManager: PermissionsManager,
    private val getDiscussionById: GetDiscussionById,
    private val getFlagReasons: GetFlagReasons,
    private val flagDiscussion: FlagDiscussion,
    private val unFlagDiscussion: UnFlagDiscussion,
    private val likeDiscussion: LikeDiscussion,
    private val unlikeDiscussion: UnlikeDiscussion,
) : CoroutineViewModel() {

    /**
     * Goes Loading, then Success with the discussion or Failure with the error text, which becomes
     * empty when null.
     */
    val discussion = MutableLiveData<Resource<Discussion>>()
    val flagReasons = MutableLiveData<Resource<List<FlagReason>>>()
    val flagEvents = SingleLiveEvent<DiscussionFlagEvent>()
    /**
     * Whether the discussion is flagged, with Loading while a flag or unflag call runs.
     */
    val flaggedState = MutableLiveData<Resource<Boolean>>()
    /**
     * Carries the like state: whether the discussion is liked and its like count, set in load and
     * after each like or unlike.
     */
    val flagState = MutableLiveData<FlagState>()
    val actionsState = MutableLiveData<DiscussionActionsState>()

    /**
     * Set only by a successful load or action; every action returns early while it is null.
     */
    private var current: Discussion? = null

    fun currentDiscussion(): Discussion? = current

    fun load(extras: Bundle?) {
        // A null bundle returns at once; a bundle without the key yields 0 from getInt, and that
        // id is requested.
        val discussionId = extras?.getInt("discussion_id_extra") ?: return
        // Set synchronously before the discussion arrives; the like button and the like count both
        // follow the same read permission.
        actionsState.value = DiscussionActionsState(
            isLikeEnabled = permissionsManager.isCanReadPostRate,
            isLikesCountVisible = permissionsManager.isCanReadPostRate,
            isFlagVisible = permissionsManager.isFlagEnable,
            isCommentsVisible = permissionsManager.isCommentsEnabled(false),
        )
        viewModelScope.launch {
            discussion.value = Resource.Loading
            // Success also seeds flaggedState and the like state from the loaded data; a failure
            // leaves current null if no earlier load succeeded, so the actions stay inert.
            discussion.value = when (val result = getDiscussionById(discussionId)) {
                is ExecutionResult.Success -> {
                    current = result.data
                    flaggedState.value = Resource.Success(result.data.isFlagged)
                    flagState.value = FlagState.Success(result.data.isLiked, result.data.likesCount)
                    Resource.Success(result.data)
                }
                is ExecutionResult.ApiError -> Resource.Failure(result.modifiedResponse.orEmpty())
                is ExecutionResult.NetworkError -> Resource.Failure(result.errorMessage.orEmpty())
            }
        }
    }

    /**
     * A flagged discussion is unflagged; otherwise the flag reasons are shown, loaded first if
     * needed.
     */
    fun onFlagIconClicked() {
        val item = current ?: return
        viewModelScope.launch {
            // A flagged discussion is unflagged straight away, without asking for a reason.
            if (item.isFlagged) {
                flaggedState.value = Resource.Loading
                flaggedState.value = when (val result = unFlagDiscussion(item.id)) {
                    is ExecutionResult.Success -> {
                        // Counts are adjusted locally: a discussion with 3 flags that is unflagged
                        // now holds 2.
                        current = item.copy(isFlagged = false, flagsCount = item.flagsCount - 1)
                        Resource.Success(false)
                    }
                    is ExecutionResult.ApiError -> Resource.Failure(result.modifiedResponse.orEmpty())
                    is ExecutionResult.NetworkError -> Resource.Failure(result.errorMessage.orEmpty())
                }
                return@launch
            }
            // Reasons already loaded are reused; a Loading or Failure value leads to a new
            // request.
            val loaded = (flagReasons.value as? Resource.Success)?.data
            if (loaded != null) {
                flagEvents.value = DiscussionFlagEvent.ShowFlagReasons(loaded)
                return@launch
            }
            flagReasons.value = Resource.Loading
            // On success the reasons event is sent before the Success value is stored.
            flagReasons.value = when (val result = getFlagReasons()) {
                is ExecutionResult.Success -> {
                    flagEvents.value = DiscussionFlagEvent.ShowFlagReasons(result.data)
                    Resource.Success(result.data)
                }
                is ExecutionResult.ApiError -> Resource.Failure(result.modifiedResponse.orEmpty())
                is ExecutionResult.NetworkError -> Resource.Failure(result.errorMessage.orEmpty())
            }
        }
    }

    /**
     * Takes the reason chosen from the list; on success the discussion becomes flagged and
     * flagsCount rises by one, e.g. 0 becomes 1.
     */
    fun onFlagSubmitted(body: FlagBody) {
        val item = current ?: return
        viewModelScope.launch {
            flaggedState.value = Resource.Loading
            flaggedState.value = when (val result = flagDiscussion(item.id, body)) {
                is ExecutionResult.Success -> {
                    current = item.copy(isFlagged = true, flagsCount = item.flagsCount + 1)
                    Resource.Success(true)
                }
                is ExecutionResult.ApiError -> Resource.Failure(result.modifiedResponse.orEmpty())
                is ExecutionResult.NetworkError -> Resource.Failure(result.errorMessage.orEmpty())
            }
        }
    }

    fun onLikeClicked() {
        val item = current ?: return
        viewModelScope.launch {
            // Idle stands in while the request runs; likes have no separate loading state.
            flagState.value = FlagState.Idle
            // The call is chosen from the like state held when tapped: a liked discussion is
            // unliked, any other is liked.
            val result = if (item.isLiked) unlikeDiscussion(item.id) else likeDiscussion(item.id)
            // On failure Error repeats the liked flag and count from before the tap, together with
            // the message, which is passed on even when null.
            flagState.value = when (result) {
                is ExecutionResult.Success -> {
                    // Example: liked with 5 likes, unlike succeeds, now not liked with 4; not
                    // liked with 5, like succeeds, now liked with 6.
                    val count = item.likesCount + if (item.isLiked) -1 else 1
                    current = item.copy(isLiked = !item.isLiked, likesCount = count)
                    FlagState.Success(!item.isLiked, count)
                }
                is ExecutionResult.ApiError -> FlagState.Error(item.isLiked, item.likesCount, result.modifiedResponse)
                is ExecutionResult.NetworkError -> FlagState.Error(item.isLiked, item.likesCount, result.errorMessage)
            }
        }
    }
}
