/*
 * Runs the app start-up sequence and reports each outcome through LiveData or one-shot events.
 * getConfiguration fetches the configuration and notes whether the navigation version changed.
 * getCatalogue collects one catalogue per configured locale. When the last one arrives, the
 * Android version from the configuration is checked, and that check may go on to getMyDetails.
 * getMyDetails resolves the user from cache, from the server or by re-authenticating, and
 * routeUser turns that user into exactly one navigation event.
 */
package app.initial

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util.SingleLiveEvent
import app.util.VersionChecker
import com.evrinex.core.auth.defaultAuth.interactor.DefaultSignIn
import com.evrinex.core.auth.defaultAuth.model.Auth
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.config.model.Configuration
import com.evrinex.core.config.usecase.GetConfigurationUseCase
import com.evrinex.core.language.interactor.GetLanguages
import com.evrinex.core.navigation.interactor.GetNavigationItems
import com.evrinex.core.translate.model.Catalogue
import com.evrinex.core.translate.usecase.GetCatalogueUseCase
import com.evrinex.core.user.interactor.GetMyDetailsUseCase
import com.evrinex.core.user.model.User
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.user.manager.UserDataManager
import com.evrinex.evrinex.core.common.view.ui.CoroutineViewModel
import kotlinx.coroutines.launch

@SuppressLint("NullSafeMutableLiveData")
class InitialViewModel(
        private val getConfiguration: GetConfigurationUseCase,
        private val getCatalogue: GetCatalogueUseCase,
        private val sendAuthRequest: DefaultSignIn,
        private val getMyDetails: GetMyDetailsUseCase,
        private val userManager: UserDataManager,
        private val getNavigationItems: GetNavigationItems,
        private val configurationManager: ConfigurationsManager,
        private val getLanguages: GetLanguages) : CoroutineViewModel() {

	// live data
	val configurationLiveData : MutableLiveData<Configuration> = MutableLiveData()
	val catalogueLiveData : MutableLiveData<List<Catalogue>> = MutableLiveData()
	val userLiveData : MutableLiveData<User> = MutableLiveData()
	val flagLiveData : MutableLiveData<Boolean> = MutableLiveData()
	val errorLiveData: MutableLiveData<String> = MutableLiveData()

    // single live events
    val loginEvent = SingleLiveEvent<Unit>()
    val homeEvent = SingleLiveEvent<Unit>()
    val activationEvent = SingleLiveEvent<Unit>()
    val rulesEvent = SingleLiveEvent<Unit>()

    /**
     * Set by getConfiguration when the stored and fetched navigation versions differ, and cleared
     * only after getNavigation succeeds; while true, a fully onboarded user gets navigation
     * fetched before homeEvent.
     */
    var navigationUpdateNeeded = false

	/**
	 * Grows by one on each successful getCatalogue and is replaced with an empty list by
	 * getConfiguration; its size is compared with the locale count to detect completion.
	 */
	private var catalogues = ArrayList<Catalogue>()

    /**
     * Launches language loading on every call, then picks one event: fully onboarded goes home (or
     * fetches navigation first), not activated or not email-verified goes to activation regardless
     * of rules, and activated plus verified without rules goes to rules.
     */
    private fun routeUser(user : User) {

        // load languages
        loadLanguages()

	    // if a user is activated, account is verified
	    // and user has confirmed rules agreement
	    if (user.isActivated && user.isEmailVerified && user.isRulesAgreed) {

		    // if navigation update is needed,
			if (navigationUpdateNeeded) {

				// load navigation
				getNavigation(user)
			} else {
				homeEvent.call()
			}

	    } else if (!user.isActivated || !user.isEmailVerified) {

		    // user is not activated, so we will send user back
			// for account activation
            activationEvent.call()
	    } else if (user.isActivated && user.isEmailVerified && !user.isRulesAgreed) {
		    // user has an account, has confirmed email but has not yet accepted
		    // game rules - we will send him to rules and regulations
            rulesEvent.call()
	    }
    }

    /**
     * Fire-and-forget: the result of getLanguages is discarded.
     */
    private fun loadLanguages() = viewModelScope.launch {
        getLanguages()
    }

    private fun getNavigation(user: User) = viewModelScope.launch {

	    // Without a configuration or a navigation version the coroutine ends here and no routing
	    // event is emitted.
	    val config = configurationLiveData.value ?: return@launch
		val version = config.config?.navigationVersion ?: return@launch

		when(val result = getNavigationItems(true)) {
			is ExecutionResult.Success ->  {
				// Cleared before calling routeUser again, so the second pass emits homeEvent
				// instead of fetching navigation again.
				navigationUpdateNeeded = false
				configurationManager.updateNavigationVersion(version)
				// route user based on activation business logic
				routeUser(user)
			}
			is ExecutionResult.NetworkError -> {
				errorLiveData.value = result.errorMessage
			}
			is ExecutionResult.ApiError -> {
				errorLiveData.value = result.modifiedResponse
			}
		}
    }

	/**
	 * An invalid version leads straight to the user lookup; a valid one only posts needsUpdate to
	 * flagLiveData and calls nothing further here.
	 */
	private fun checkAppVersion(version: String) {

		val isValid = VersionChecker.isValid(version)
		val needsUpdate = VersionChecker.isUpdateRequired(version)

		if (!isValid) {
			getMyDetails()
		} else {
			flagLiveData.value = needsUpdate
		}
	}

    /**
     *  get active user
     */
    fun getMyDetails() = viewModelScope.launch {

        // With no cached user there is nothing to refresh, so the user is sent to login.
        if (!userManager.isCached()) {
            loginEvent.call()
            return@launch
        }

        // A fresh cache holding a user is routed without any network call.
        if (!userManager.isExpired()) {
            val user = userManager.getCurrentUser()
            if (user != null) {
                userLiveData.value = user
                // proceed user if user cache has not expired
                routeUser(user)
                return@launch
            }
        }

        // if user cache has expired or holds no user, fetch my-details from server
        when(val result = getMyDetails.execute()) {
            is ExecutionResult.Success -> {
                // update user ref-token
                result.data.refreshToken?.run {
                    // update auth token
                    authenticate(Auth(this, "refresh_token"))
                    // When a refresh token comes back, routing is handed to authenticate's success
                    // branch, so routeUser below runs only when the token is null; userLiveData is
                    // not set on that path.
                    return@launch
                }
                routeUser(result.data)
            }
            is ExecutionResult.NetworkError -> {
                loginEvent.call()
            }
            is ExecutionResult.ApiError -> {
                loginEvent.call()
            }
        }
    }

    /**
     *default auth
     */
    fun authenticate(authBody: Auth) = viewModelScope.launch {

        // Success posts the user and routes it; either failure posts the error message and then
        // falls back to login.
        when(val result = sendAuthRequest.execute(authBody)) {
            is ExecutionResult.Success -> {
                userLiveData.value = result.data
	            routeUser(result.data)
            }
            is ExecutionResult.NetworkError -> {
                errorLiveData.value = result.errorMessage
                loginEvent.call()
            }
            is ExecutionResult.ApiError -> {
                errorLiveData.value = result.modifiedResponse
                loginEvent.call()
            }
        }
    }

    /**
     * get [Catalogue] for specified [langCode]
     */
    fun getCatalogue(langCode : String) = viewModelScope.launch {

        when(val result = getCatalogue.execute(langCode)) {
            is ExecutionResult.Success -> {

                // Catalogues are appended in the order their requests finish, not in locale order.
                catalogues.add(result.data)
	            val config = configurationLiveData.value
				val size = catalogues.size

	            val locales = configurationLiveData.value?.config?.locales ?: return@launch

	            // Example: with 3 locales, the third successful fetch makes size 3, so the list is
	            // posted and the version check runs. A failed fetch is never counted, so that
	            // equality is never reached.
	            if (size == locales.size) {

		            catalogueLiveData.value = catalogues

		            // Falls back to "3.7.0" when the configuration carries no Android version
		            // parameter.
		            val androidVersion = config?.config?.parameters?.androidVersion?.value ?: "3.7.0"
		            checkAppVersion(androidVersion)
	            }
            }
            is ExecutionResult.NetworkError -> {
                errorLiveData.value = result.errorMessage
            }
            is ExecutionResult.ApiError -> {
                errorLiveData.value = result.modifiedResponse
            }
        }
    }

    /**
     *  load configuration
     */
    fun getConfiguration() = viewModelScope.launch {

	    // The stored configuration is read before fetching, so oldVersion is the previously saved
	    // navigation version.
	    val config = configurationManager.getConfiguration()

	    val oldVersion = config?.config?.navigationVersion

		// A new list is assigned instead of clearing the old one, so a list already posted to
		// catalogueLiveData is not emptied, and counting restarts from zero.
		this@InitialViewModel.catalogues = ArrayList()

        when(val result = getConfiguration.execute()) {
            is ExecutionResult.Success -> {

	            val newVersion = result.data.config.navigationVersion

	            // A null old version, as when nothing is stored yet, differs from any non-null new
	            // version and therefore also triggers a navigation update.
	            if (oldVersion != newVersion) {
		            navigationUpdateNeeded = true
	            }

                configurationLiveData.value = result.data
            }
            is ExecutionResult.NetworkError -> {
                errorLiveData.value = result.errorMessage
            }
            is ExecutionResult.ApiError -> {
                errorLiveData.value = result.modifiedResponse
            }
        }
    }
}
