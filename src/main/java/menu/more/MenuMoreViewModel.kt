/*
 * Backs the more menu screen: on creation it fetches navigation items, maps them through the
 * translations holder, and publishes either the mapped items or an error in state. onTokenChanged
 * starts a logout chain that deletes the Firebase token. After that it either clears cookies and
 * the local database and publishes Idle, or, in the bbody flavor after a successful deletion,
 * hands off to a remote sign-out that sets state itself.
 */
package menu.more

import android.webkit.CookieManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.navigation2.NavigationState
import com.evrinex.core.auth.bbodyAuth.interactor.BBodySignOut
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.firebase.intercator.DeleteFirebaseTokenUseCase
import com.evrinex.core.navigation.interactor.GetNavigationItems
import com.evrinex.core.user.model.User
import com.evrinex.data.common.cache.DBCleaner
import com.evrinex.data.user.manager.UserDataManager
import com.evrinex.evrinex.core.common.view.ui.CoroutineViewModel
import com.senegence.android.senedots.BuildConfig
import mapper.TranslationsHolder
import kotlinx.coroutines.launch

class MenuMoreViewModel(private val getNavigationItems: GetNavigationItems,
                        private val navigationMapper: TranslationsHolder,
                        private val deleteFirebaseTokenUseCase: DeleteFirebaseTokenUseCase,
                        private val dropSession: BBodySignOut,
                        private val dbCleaner: DBCleaner,
                        userManager: UserDataManager) : CoroutineViewModel() {

    /**
     * Holds the screen state. The coroutines here run in viewModelScope on the main thread, so
     * they assign value directly instead of posting it.
     */
    val state = MutableLiveData<NavigationState>()
    private val currentUser: User? by lazy { userManager.getCurrentUser() }

    private val tokenListener: (String) -> Unit = {
        onTokenChanged()
    }

    init {
        // Items load as soon as the view model is built, so observers of state get the menu
        // without asking. loadItems stays public for reloads.
        loadItems()
    }

    private fun deleteFirebaseToken() = viewModelScope.launch {
        // Failed deletions still fall through to clearLocalSession, so an API or network error
        // does not keep the user signed in locally.
        state.value = when (val result = deleteFirebaseTokenUseCase()) {
            is ExecutionResult.Success -> {
                if (BuildConfig.FLAVOR == "bbody") {
                    // The remote sign-out publishes its own state
                    dropAkamaiSession()
                    // Returning here skips the assignment to state. On this path the local cookies
                    // and database are not cleared.
                    return@launch
                }
                clearLocalSession()
            }
            is ExecutionResult.ApiError -> clearLocalSession()
            is ExecutionResult.NetworkError -> clearLocalSession()
        }
    }

    fun onTokenChanged() {
        deleteFirebaseToken()
    }

    private fun clearLocalSession(): NavigationState {
        // Cookie removal runs asynchronously and reports through onCookiesRemoved. The database is
        // cleared right after, without waiting for it.
        CookieManager.getInstance().removeAllCookies(::onCookiesRemoved)
        dbCleaner.clearOnLogout()
        return NavigationState.Idle
    }

    private fun dropAkamaiSession() = viewModelScope.launch {
        state.value = when (val result = dropSession()) {
            is ExecutionResult.Success -> NavigationState.Idle
            is ExecutionResult.ApiError -> NavigationState.Error(result.modifiedResponse)
            is ExecutionResult.NetworkError -> NavigationState.Error(result.errorMessage)
        }
    }

    fun loadItems()= viewModelScope.launch {
        // ApiError puts modifiedResponse and NetworkError puts errorMessage into the Error state,
        // the same mapping dropAkamaiSession uses.
        state.value = when (val result = getNavigationItems(false)) {
            is ExecutionResult.Success -> NavigationState.MenuItemsReceived(navigationMapper.mapItems(result.data))
            is ExecutionResult.ApiError -> NavigationState.Error(result.modifiedResponse)
            is ExecutionResult.NetworkError -> NavigationState.Error(result.errorMessage)
        }
    }

    // The result of the cookie removal is ignored
    private fun onCookiesRemoved(value: Boolean?) {}

}
