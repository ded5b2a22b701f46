/*
 * Drives sign-in: signIn runs the default sign-in use case, and on success registers the device
 * and routes the user, while API or network failures put a message into a private error LiveData
 * read through errorMessage2. Routing sets the translation locale, fetches languages, then
 * publishes the user's access token to one of three LiveData streams based on activation, email
 * verification and rules agreement. A fully set-up user needs navigation items first, so the first
 * such route calls loadNavigation, which routes again once they load.
 */
package app.access.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.viewModelScope
import app.util.NullSafeMutableLiveData
import com.evrinex.core.auth.bbodyAuth.interactor.BBodySignIn
import com.evrinex.core.auth.defaultAuth.interactor.DefaultSignIn
import com.evrinex.core.auth.defaultAuth.model.Auth
import com.evrinex.core.auth.ssoAuth.interactor.SSOLinkSignIn
import com.evrinex.core.auth.yanbalAuth.interactor.YanbalSignIn
import com.evrinex.core.auth.youngliving.YoungLivingSignIn
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.device.interactor.RegisterDevice
import com.evrinex.core.device.model.DeviceData
import com.evrinex.core.firebase.intercator.GetDeviceToken
import com.evrinex.core.language.interactor.GetLanguages
import com.evrinex.core.navigation.interactor.GetNavigationItems
import com.evrinex.core.user.model.User
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.evrinex.core.common.view.ui.CoroutineViewModel
import kotlinx.coroutines.launch

@SuppressLint("NullSafeMutableLiveData")
class SignInViewModel(
    private val defaultSignIn: DefaultSignIn,
    private val yanbalSignIn: YanbalSignIn,
    private val bbodySignIn: BBodySignIn,
    private val ssoLinkSignIn: SSOLinkSignIn,
    private val youngLivingSignIn: YoungLivingSignIn,
    private val translationManager: TranslationsManager,
    private val getDeviceToken: GetDeviceToken,
    private val registerDevice: RegisterDevice,
    private val getNavigationItems: GetNavigationItems,
    private val getLanguages: GetLanguages
) : CoroutineViewModel() {

    val readyToken = NullSafeMutableLiveData<String>()
    val verificationToken = NullSafeMutableLiveData<String>()
    val rulesToken = NullSafeMutableLiveData<String>()
    val languageState = NullSafeMutableLiveData<String>()
    private val errorMessage = NullSafeMutableLiveData<String>()

    /**
     * Stays false until navigation items load; while false, a fully set-up user goes through
     * loadNavigation instead of straight to readyToken.
     */
    private var navigationLoaded = false

    private var userPending: Boolean

    init {
        userPending = true
    }

    private fun loadNavigation(user: User) = viewModelScope.launch {
        when (val result = getNavigationItems.invoke(true)) {
            is ExecutionResult.Success -> {
                navigationLoaded = true
                // Second routing pass now sees navigationLoaded as true and posts readyToken, but
                // it also sets the locale and launches the language load again.
                routeUser(user)
            }
            is ExecutionResult.ApiError -> errorMessage.value = result.modifiedResponse
            is ExecutionResult.NetworkError -> errorMessage.value = result.errorMessage
        }
    }

    private fun loadLanguages() = viewModelScope.launch {
        getLanguages.invoke()
    }

    private fun handleSignInResult(result: ExecutionResult<User>) {
        when (result) {
            is ExecutionResult.Success -> {
                // Launches its own coroutine, so routing goes ahead without waiting for device
                // registration to finish.
                registerDevice()
                routeUser(result.data)
            }
            is ExecutionResult.ApiError -> errorMessage.value = result.modifiedResponse
            is ExecutionResult.NetworkError -> errorMessage.value = result.errorMessage
        }
    }

    private fun registerDevice() = viewModelScope.launch {
        val appVersion = "3.7.0"
        val deviceToken = getDeviceToken.execute()
        val deviceData = DeviceData(appVersion = appVersion, deviceToken = deviceToken)
        registerDevice.execute(deviceData)
    }

    fun signIn(auth: Auth) = viewModelScope.launch {
        handleSignInResult(defaultSignIn.execute(auth))
    }

    private fun routeUser(user: User) {
        userPending = true
        translationManager.locale = user.languageCode
        loadLanguages()
        // The three conditions are exclusive and cover every flag combination, so each user lands
        // in exactly one branch and one token stream.
        when {
            user.isActivated && user.isEmailVerified && user.isRulesAgreed -> {
                if (!navigationLoaded) {
                    loadNavigation(user)
                } else {
                    readyToken.value = user.accessToken
                }
            }
            user.isActivated && user.isEmailVerified && !user.isRulesAgreed -> {
                rulesToken.value = user.accessToken
            }
            // For example, an activated user with an unverified email goes here even if rules are
            // agreed, because verification is checked before rules.
            !user.isActivated || !user.isEmailVerified -> {
                verificationToken.value = user.accessToken
            }
        }
    }

    /**
     * Exposes the same holder that sign-in and navigation failures write to, so observers get both
     * kinds of error.
     */
    val errorMessage2 get() = errorMessage
    /**
     * Lets callers mark navigation as already loaded, so routing skips loadNavigation, or clear
     * the flag to force a reload.
     */
    fun setNavigationLoaded(isLoaded: Boolean) {
        navigationLoaded = isLoaded
    }

}
