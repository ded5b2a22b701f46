/*
 * Loads menu data through GetNavigationItems, maps it with TranslationsHolder and publishes it as
 * LiveData. The whole menu and every error go to menuState, while a single looked-up item goes to
 * singleMenuItem. The menu loads once when the ViewModel is built and again whenever
 * refreshIfNeeded finds the cache manager's flag set.
 */
package app.navigation2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.mapper.TranslationsHolder
import app.util.AppCacheManager
import app.util.SingleLiveEvent
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.navigation.interactor.GetNavigationItems
import com.evrinex.core.navigation.model.DefaultScreenName
import com.evrinex.evrinex.core.common.view.ui.CoroutineViewModel
import kotlinx.coroutines.launch

class NavigationViewModel(
    private val getNavigationItems: GetNavigationItems,
    private val navigationMapper: TranslationsHolder,
    private val navigationUtils: AppCacheManager
) : CoroutineViewModel() {

    val menuState = MutableLiveData<NavigationState>()
    val singleMenuItem = SingleLiveEvent<MenuItem2>()

    init {
        getBottomMenuItems()
    }

    fun refreshIfNeeded() {
        if (navigationUtils.isRefreshNeeded()) {
            // The flag is cleared before the reload starts, so a later call does not start a
            // second load, and a failed load does not set it back.
            navigationUtils.setRefreshNeeded(false)
            getBottomMenuItems()
        }
    }

    /**
     * Returns the launched Job; viewModelScope runs on the main dispatcher, which allows
     * menuState.value to be set directly.
     */
    fun getBottomMenuItems() = viewModelScope.launch {
        when (val result = getNavigationItems.invoke(false)) {
            is ExecutionResult.Success -> menuState.value =
                NavigationState.MenuItemsReceived(
                    navigationMapper.mapMenuItems(
                        menuData = result.data,
                    )
                )
            is ExecutionResult.ApiError -> menuState.value =
                NavigationState.Error(result.modifiedResponse)
            is ExecutionResult.NetworkError -> menuState.value =
                NavigationState.Error(result.errorMessage)
        }
    }

    fun loadSingleMenuItem(screenName: DefaultScreenName) = viewModelScope.launch {
        // On failure the error goes to menuState and singleMenuItem is left unset, so its
        // observers receive nothing.
        when (val result = getNavigationItems.invoke(false)) {
            is ExecutionResult.Success -> singleMenuItem.value =
                navigationMapper.mapSingleMenuItem(
                    menuData = result.data,
                    screenName = screenName,
                )
            is ExecutionResult.ApiError -> menuState.value =
                NavigationState.Error(result.modifiedResponse)
            is ExecutionResult.NetworkError -> menuState.value =
                NavigationState.Error(result.errorMessage)
        }
    }

}
