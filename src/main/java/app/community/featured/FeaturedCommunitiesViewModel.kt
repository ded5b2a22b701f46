/*
 * Pages through featured communities into one growing list, published as Resource states through
 * LiveData, and logs banner clicks to analytics. loadCommunities fetches the current page, and
 * loadNextPage moves the page counter forward before reloading without a loading state. The page
 * counter, item list and last-page flag are shared state that every launched load reads and
 * changes.
 */
package app.community.featured

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrinex.core.analytics.interactor.BannerAnalytics
import com.evrinex.core.analytics.model.InteractionParam
import com.evrinex.core.analytics.model.InteractionParamValue
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.community.interactor.GetFeaturedCommunities
import com.evrinex.core.community.model.CommunityItem
import com.evrinex.data.analytics.model.toFirebaseParam
import com.evrinex.data.analytics.model.toFirebaseParamValue
import com.evrinex.evrinex.core.common.view.ui.CoroutineViewModel
import kotlinx.coroutines.launch
import resource.Resource

class FeaturedCommunitiesViewModel(
    private val getFeaturedCommunities: GetFeaturedCommunities,
    private val bannerAnalytics: BannerAnalytics
) : CoroutineViewModel() {

    /**
     * The same list instance is passed to each Resource.Success, so later loads change the list
     * that observers already hold.
     */
    private var items: MutableList<CommunityItem> = mutableListOf()
    private var page = 1
    /**
     * Becomes true once a page comes back empty, which stops loadNextPage from requesting more.
     */
    private var isLastPage = false
    private val mutableState = MutableLiveData<Resource<List<CommunityItem>>>()
    val state: LiveData<Resource<List<CommunityItem>>>
        get() = mutableState

    fun loadCommunities(withLoading: Boolean = true) = viewModelScope.launch {
        if (withLoading) mutableState.value = Resource.Loading
        val result = getFeaturedCommunities(page)
        val defaultError = "Oops, something went wrong"
        // Failures leave items and isLastPage untouched; a failed next page is requested again later.
        if (result !is ExecutionResult.Success && page > 1) page -= 1
        mutableState.value = when (result) {
            is ExecutionResult.Success -> {
                // Page 1 replaces the list, while later pages first remove the trailing loader.
                // For example, 10 items plus a loader, followed by a second page of 10, gives 20
                // items plus a new loader.
                if (page == 1) items.clear()
                else items.removeAll { it.isLoader }
                items.addAll(result.data.map { CommunityItem(it) })
                isLastPage = result.data.isEmpty()
                // A trailing loader item shows that another page can be requested
                if (!isLastPage) items.add(CommunityItem(isLoader = true))
                Resource.Success(items)
            }
            is ExecutionResult.ApiError -> Resource.Failure(result.modifiedResponse ?: defaultError)
            is ExecutionResult.NetworkError -> Resource.Failure(result.errorMessage ?: defaultError)
        }
    }

    fun loadNextPage() {
        if (!isLastPage) {
            // Advanced before loading; loadCommunities moves it back if this page fails.
            page += 1
            loadCommunities(false)
        }
    }

    fun onBannerClick(url: String, title: String?) = viewModelScope.launch {
        // The bundle holds the mobile event category, the clicked URL and the title, which may be
        // null.
        val bundle = bundleOf(
            InteractionParam.EVENT_CATEGORY.toFirebaseParam() to InteractionParamValue.MOBILE.toFirebaseParamValue(),
            InteractionParam.LINK_URL.toFirebaseParam() to url,
            InteractionParam.ITEM_TITLE.toFirebaseParam() to title
        )
        bannerAnalytics.logBannerClick(bundle)
    }
}
