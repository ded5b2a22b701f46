/*
 * Holds the signed-in user's activation status in LiveData. It starts from the locally stored
 * user; refresh replaces it with the server copy, resend asks for the confirmation e-mail again,
 * and markActivated sets the locale and loads navigation. Each call runs its interactor in
 * viewModelScope and routes ApiError and NetworkError into the single errorMessage stream. Screens
 * observe the Flow-suffixed functions, and the resend-success and navigation streams are signals
 * that carry no data.
 */
package app.access.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util.SingleLiveEvent
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.navigation.interactor.GetNavigationItems
import com.evrinex.core.signup.iteractor.ResendEmail
import com.evrinex.core.user.interactor.GetMyDetailsRemote
import com.evrinex.core.user.model.User
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.data.user.manager.UserDataManager
import com.evrinex.evrinex.core.common.view.ui.CoroutineViewModel
import kotlinx.coroutines.launch

/**
 * Activation status: the signed-in user's e-mail confirmation and approval, re-read from the
 * server on demand, and the confirmation e-mail sent again on request.
 */
class MyDetailsViewModel(
    private val getMyDetailsRemote: GetMyDetailsRemote,
    private val resendEmail: ResendEmail,
    private val getNavigationItems: GetNavigationItems,
    private val translationsManager: TranslationsManager,
    userDataManager: UserDataManager
) : CoroutineViewModel() {

    /**
     * Empty until the init block or a refresh sets it; markActivated reads it to pick the locale.
     */
    private val user = MutableLiveData<User>()
    /**
     * Shared by all three calls, so observers cannot tell which one failed; the text may be null.
     */
    private val errorMessage = MutableLiveData<String?>()
    private val progress = MutableLiveData<Boolean>()
    private val resendSuccess = SingleLiveEvent<Unit>()
    private val navigation = SingleLiveEvent<Unit>()

    init {
        // The stored user is shown until the server answers.
        userDataManager.getCurrentUser()?.let { user.value = it }
    }

    fun userFlow(): LiveData<User> = user

    fun errorMessageFlow(): LiveData<String?> = errorMessage

    fun contactUsSuccessFlow(): LiveData<Unit> = resendSuccess

    fun navigationFlow(): LiveData<Unit> = navigation

    /**
     * On failure, the user already shown stays in place.
     */
    fun refresh() = viewModelScope.launch {
        when (val result = getMyDetailsRemote.execute()) {
            is ExecutionResult.Success -> user.value = result.data
            is ExecutionResult.ApiError -> errorMessage.value = result.modifiedResponse
            is ExecutionResult.NetworkError -> errorMessage.value = result.errorMessage
        }
    }

    /**
     * Progress is switched on here and switched off on success or through hideProgress.
     */
    fun resend() = viewModelScope.launch {
        progress.value = true
        when (val result = resendEmail.execute()) {
            is ExecutionResult.Success -> {
                progress.value = false
                resendSuccess.value = Unit
            }
            is ExecutionResult.ApiError -> errorMessage.value = result.modifiedResponse
            is ExecutionResult.NetworkError -> errorMessage.value = result.errorMessage
        }
    }

    fun hideProgress() {
        progress.value = false
    }

    /**
     * The activated user gets the locale of their language and the navigation before home opens.
     */
    fun markActivated() = viewModelScope.launch {
        // Without a loaded user the locale is left unchanged, but navigation is still fetched.
        user.value?.let { translationsManager.locale = it.languageCode }
        // Only success emits the navigation signal; a failure emits just the error.
        when (val result = getNavigationItems(true)) {
            is ExecutionResult.Success -> navigation.value = Unit
            is ExecutionResult.ApiError -> errorMessage.value = result.modifiedResponse
            is ExecutionResult.NetworkError -> errorMessage.value = result.errorMessage
        }
    }
}
