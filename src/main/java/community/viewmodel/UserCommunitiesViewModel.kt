/*
 * Narrows the shared community list to one user's communities: the user id is read from the launch
 * bundle before the base load runs, and each fetch requests that user's current page and passes
 * the result to the inherited handler.
 */
package community.viewmodel

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.evrinex.core.community.interactor.CommunityInteractors
import com.evrinex.data.user.manager.UserDataManager
import kotlinx.coroutines.launch

class UserCommunitiesViewModel(
    private val interactors: CommunityInteractors,
    private val userDataManager: UserDataManager
) : CommunitiesViewModel(interactors) {

    private var userId = -1

    override fun loadInitialCommunities(bundle: Bundle?) {
        bundle?.let {
            userId = it.getInt("user_id_extra", -1)
        }
        super.loadInitialCommunities(bundle)
    }

    override fun fetchCommunities(refresh: Boolean) = viewModelScope.launch {
        super.fetchCommunities(refresh)
        val usersCommunitiesResult = interactors.getUsersCommunities(userId, page)
        handleFetchResult(usersCommunitiesResult)
    }

    /**
     * False when no current user is known, and also while userId is still -1 unless the current
     * user's id is -1.
     */
    fun isOwnProfile() = userDataManager.getCurrentUser()?.let { userId == it.id } ?: false
}
