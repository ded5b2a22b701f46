/*
 * Runs home screen start-up work against the server and posts whether the user may go on. Creating
 * the view model re-registers the device's push token only while the stored update flag asks for
 * it, and then always checks whether a password reset is required. Both run as separate coroutines
 * in viewModelScope, so the order in which they finish is not fixed. updateUserTrackId is called
 * separately and only touches analytics.
 */
package home.viewmodel

import androidx.lifecycle.viewModelScope
import app.util.NotificationPrefs
import app.util.SingleLiveEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.device.interactor.RegisterDevice
import com.evrinex.core.device.model.DeviceData
import com.evrinex.core.firebase.intercator.DeleteFirebaseTokenUseCase
import com.evrinex.core.firebase.intercator.GetDeviceToken
import com.evrinex.core.profile.interactor.ProfileInteractors
import com.evrinex.core.tscentral.GetRequiresReset
import com.evrinex.data.common.cache.DBCleaner
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.evrinex.core.common.view.ui.CoroutineViewModel
import kotlinx.coroutines.launch

class HomeScreenViewModel(
    private val notificationUtils: NotificationPrefs,
    private val registerDevice: RegisterDevice,
    private val getDeviceToken: GetDeviceToken,
    private val profileInteractors: ProfileInteractors,
    private val translationsManager: TranslationsManager,
    private val analytics: FirebaseAnalytics,
    private val getRequiresReset: GetRequiresReset,
    private val deleteFirebaseTokenUseCase: DeleteFirebaseTokenUseCase,
    private val dbCleaner: DBCleaner,
) : CoroutineViewModel() {

    /**
     * Posted only by checkRequiresReset: true after the sign-out steps have run, and false for a
     * false answer or any failed call.
     */
    val registrationState = SingleLiveEvent<Boolean>()

    init {
        if (notificationUtils.needToUpdateFirebase) {
            register()
        }
        checkRequiresReset()
    }

    /**
     * A user the server requires to reset the password is signed out before true is posted; any
     * other answer lets home load.
     */
    fun checkRequiresReset() = viewModelScope.launch {
        val result = getRequiresReset()
        if (result is ExecutionResult.Success && result.data) {
            deleteFirebaseTokenUseCase()
            dbCleaner.clearOnLogout()
        }
        registrationState.value = result is ExecutionResult.Success && result.data
    }

    fun register() = viewModelScope.launch {
        val token = getDeviceToken.execute()
        // The result sets the stored flag at the end of this block. Because init reads that flag,
        // a registration that did not succeed is tried again the next time this view model is
        // created.
        registerDevice.execute(DeviceData("3.7.0", token)).apply {
            if (this is ExecutionResult.Success) {
                notificationUtils.needToUpdateFirebase = false
            } else if (this is ExecutionResult.ApiError) {

                notificationUtils.needToUpdateFirebase = false

            } else if (this is ExecutionResult.NetworkError) {

                notificationUtils.needToUpdateFirebase = false
            }
            // The update flag stays set unless the registration succeeded
            notificationUtils.needToUpdateFirebase = this !is ExecutionResult.Success
        }
    }

    fun updateUserTrackId() = viewModelScope.launch {
        // The profile is requested in the current translation locale. Only a successful result
        // sets the analytics user id and the marker user property, both to the profile's trackId;
        // other results leave analytics unchanged.
        profileInteractors.getMyProfile(locale = translationsManager.getLocale()).apply {
            if (this is ExecutionResult.Success) {
                analytics.setUserId(data.trackId)
                analytics.setUserProperty("marker", data.trackId)
            } else if (this is ExecutionResult.ApiError) {

            } else if (this is ExecutionResult.NetworkError) {

            }
        }
    }
}
