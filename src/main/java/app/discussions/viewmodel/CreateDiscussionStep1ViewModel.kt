/*
 * Holds the community picker state for the first step of creating a discussion. initFromBundle
 * restores any previously selected IDs from a bundle, then loads the user's communities and checks
 * each one whose hydraId is among them. clearSelection, selectAll and toggleCommunity change both
 * selectedIds and each Community's isChecked flag. Each then republishes the same list as Success
 * so observers redraw. selectedIds holds the selection callers read; communities is the loaded
 * list that the index-based toggle works against.
 */
package app.discussions.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.community.interactor.GetAllMyCommunities
import com.evrinex.core.community.model.Community
import com.evrinex.evrinex.core.common.view.ui.CoroutineViewModel
import kotlinx.coroutines.launch
import resource.Resource

class CreateDiscussionStep1ViewModel(private val getAllMyCommunities : GetAllMyCommunities) : CoroutineViewModel() {

    private val mutableResult = MutableLiveData<Resource<List<Community>>>()

    var selectedIds = mutableListOf<String>() // final selected IDs
        private set
    private var communities = mutableListOf<Community>() // all loaded communities

    val communitiesLiveData: LiveData<Resource<List<Community>>> get() = mutableResult

    private fun fetchCommunities() {
        viewModelScope.launch {
            mutableResult.value = Resource.Loading
            when (val result = getAllMyCommunities()) {
                is ExecutionResult.Success -> {
                    // Replaced on each successful load, so toggleCommunity indices refer to the
                    // list most recently published.
                    communities = result.data.toMutableList()
                    // Apply selection automatically
                    communities.forEach { it.isChecked = selectedIds.contains(it.hydraId) }
                    mutableResult.value = Resource.Success(communities)
                }

                is ExecutionResult.ApiError -> mutableResult.value = Resource.Failure(result.modifiedResponse ?: "")
                is ExecutionResult.NetworkError -> mutableResult.value = Resource.Failure(result.errorMessage ?: "")
            }
        }
    }

    fun initFromBundle(bundle: Bundle?) {
        bundle?.getStringArrayList("selected_community_extra_id")?.let {
            // When the bundle is null or lacks this key, the current selection is kept as it is.
            selectedIds = it
        }
        fetchCommunities()
    }

    fun clearSelection() {
        selectedIds = mutableListOf()
        communities.forEach { it.isChecked = false }
        mutableResult.value = Resource.Success(communities)
    }

    fun selectAll() {
        selectedIds = communities.map { it.hydraId }.toMutableList()
        communities.forEach { it.isChecked = true }
        mutableResult.value = Resource.Success(communities)
    }

    /**
     * index must be a valid position in the published list. Toggling a checked community removes
     * its hydraId; for example, toggling checked A once drops A from selectedIds.
     */
    fun toggleCommunity(index: Int) {
        val community = communities[index]
        community.isChecked = !community.isChecked
        if (community.isChecked) selectedIds.add(community.hydraId) else selectedIds.remove(community.hydraId)
        mutableResult.value = Resource.Success(communities)
    }
}
