/*
 * Fetches communities through the CommunitiesViewModel base: after the base fetchCommunities step
 * runs, the override requests the base class's current page from getMyCommunities and passes the
 * result to handleFetchResult.
 */
package community.viewmodel

import androidx.lifecycle.viewModelScope
import com.evrinex.core.community.interactor.CommunityInteractors
import kotlinx.coroutines.launch

class MyCommunitiesViewModel(
    private val interactors: CommunityInteractors,
) : CommunitiesViewModel(interactors) {

    override fun fetchCommunities(isRefreshing: Boolean) = viewModelScope.launch {
        super.fetchCommunities(isRefreshing)

        val result = interactors.getMyCommunities(page)

        handleFetchResult(result)
    }
}
