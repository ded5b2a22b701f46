/*
 * Submits a new discussion built from a title, content and the community IDs carried over from the
 * first step. save reads selectedCommunityIds when its coroutine runs, so
 * restoreSelectedCommunities must be called first or the body gets an empty list. save publishes
 * Loading and calls createDiscussion. It then maps Success to the created Discussion, and either
 * error kind to Failure with its message or an empty string.
 */
package app.discussions.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.discussions.interactor.CreateDiscussion
import com.evrinex.core.discussions.model.Discussion
import com.evrinex.core.discussions.model.DiscussionBody
import com.evrinex.evrinex.core.common.view.ui.CoroutineViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import resource.Resource

class CreateDiscussionStep2ViewModel(
    private val createDiscussion : CreateDiscussion
) : CoroutineViewModel() {

    private val mutableResult = MutableLiveData<Resource<Discussion>>()
    val result: LiveData<Resource<Discussion>> get() = mutableResult

    var selectedCommunityIds: ArrayList<String> = arrayListOf()
        private set


    fun restoreSelectedCommunities(bundle: Bundle?) {
        bundle?.getStringArrayList("selected_community_extra_id")?.let {
            selectedCommunityIds = it
        }
    }

    /**
     * The returned Job lets a caller wait for or cancel the request.
     */
    fun save(title: String, content: String): Job =
        viewModelScope.launch {
            mutableResult.value = Resource.Loading
            val body = DiscussionBody(selectedCommunityIds, content, title)

            mutableResult.value = when(val result = createDiscussion.invoke(body)) {
                is ExecutionResult.Success -> Resource.Success(result.data)
                is ExecutionResult.ApiError -> Resource.Failure(result.modifiedResponse ?: "")
                is ExecutionResult.NetworkError -> Resource.Failure(result.errorMessage ?: "")
            }
        }
}
