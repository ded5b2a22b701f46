/*
 * Drives a profile screen by turning interactor results into ProfileEvent values posted on a
 * single LiveData that the view observes. initialize picks the path: the signed-in user's own
 * profile goes through loadMyProfile, and any other id goes through loadDefaultData. Either path
 * stores the loaded Profile and then fetches communities for profileId. loadBadgeWidget checks the
 * widget permission and then hands off to loadFeed, which chooses the own, general or empty feed.
 * Every request runs in viewModelScope and maps ApiError and NetworkError to ProfileEvent.Error,
 * using ERROR_MESSAGE when the result carries no text.
 */
package profile.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.events.ProfileEvent
import com.evrinex.core.chat.interactor.GetOrCreateConversation
import com.evrinex.core.chat.model.ConversationBody
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.community.interactor.CommunityInteractors
import com.evrinex.core.feed.interactor.FeedInteractors
import com.evrinex.core.profile.interactor.ProfileInteractors
import com.evrinex.core.profile.refactor.Profile
import com.evrinex.core.user.interactor.GetCustomAttributes
import com.evrinex.core.user.model.CustomAttribute
import com.evrinex.core.widget.interactor.GetUsersBadgeWidget
import com.evrinex.data.profile.refactor.CurrentProfileManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.data.user.manager.PermissionsManager
import com.evrinex.data.user.manager.UserDataManager
import com.evrinex.evrinex.core.common.view.ui.CoroutineViewModel
import com.evrinex.evrinex.core.profile.model.AvatarArgs
import java.io.File
import kotlinx.coroutines.launch

class ProfileViewModel(
    private val userDataManager: UserDataManager,
    private val permissionsManager: PermissionsManager,
    private val translationsManager: TranslationsManager,
    private val currentProfileManager: CurrentProfileManager,
    private val profileInteractors: ProfileInteractors,
    private val feedInteractors: FeedInteractors,
    private val communityInteractors: CommunityInteractors,
    private val getCustomAttributes: GetCustomAttributes,
    private val getOrCreateConversation: GetOrCreateConversation,
    private val getUsersBadgeWidget: GetUsersBadgeWidget
) : CoroutineViewModel() {

    /**
     * A single stream for every event type, so a later event replaces an earlier one that the
     * observer has not yet read.
     */
    private val state = MutableLiveData<ProfileEvent>()

    /**
     * Holds 0 when initialize gets null. loadMyProfile overwrites it with the id returned by the
     * server.
     */
    private var profileId = 0

    private var currentUserId = 0

    /**
     * The last Profile loaded by any of the three profile calls. It is null until one of them
     * succeeds.
     */
    private var profile: Profile? = null

    private var pageNumber = 1

    private fun reloadProfile(profileId: Int?) {
        // The id is stored before either branch runs, because loadCommunities and the feed checks
        // read the field rather than a parameter.
        this.profileId = profileId ?: 0

        if (profileId == null) {
            loadMyProfile(translationsManager.locale)
            return
        }

        // The signed-in user's own profile goes through the "my profile" endpoint
        if (userDataManager.currentUser?.id == profileId) {
            loadMyProfile(translationsManager.locale)
        } else {
            // Example: the signed-in user is 5 and profileId is 7, so this fetches profile 7 and
            // its communities.
            loadDefaultData()
        }
    }

    private fun loadFeed() {
        // When the signed-in user's id equals profileId and the own feed is enabled, page 1 of the
        // own feed loads. When the ids differ and the general feed is enabled, page 1 of that
        // user's feed loads. Every other case posts an empty UserFeed.
        when {
            shouldLoadOwnFeed() -> getOwnFeed(1)
            shouldLoadGeneralFeed() -> loadUsersFeed(1)
            else -> showEmptyFeed()
        }
    }

    private fun shouldLoadGeneralFeed(): Boolean {
        return userDataManager.currentUser?.id != profileId && permissionsManager.isGeneralFeedEnabled
    }

    private fun shouldLoadOwnFeed(): Boolean {
        return userDataManager.currentUser?.id == profileId && permissionsManager.isOwnFeedEnabled
    }

    private fun canReadAnotherUserWidget(): Boolean {
        // The own-profile check here reads currentProfileManager, while the feed checks read
        // userDataManager. Reading your own profile's widget needs no permission.
        return currentProfileManager.currentUser?.id == profileId
                || (currentProfileManager.currentUser?.id != profileId
                && permissionsManager.canReadAnotherUserWidget())
    }

    private fun loadDefaultData() {
        // Communities and profile are fetched in separate coroutines, so their events can reach
        // the observer in either order.
        loadCommunities()
        viewModelScope.launch {
            state.setValue(
                when (val result = profileInteractors.getProfileById(profileId)) {
                    is ExecutionResult.ApiError -> ProfileEvent.Error(result.modifiedResponse ?: ERROR_MESSAGE)
                    is ExecutionResult.NetworkError -> ProfileEvent.Error(result.errorMessage ?: ERROR_MESSAGE)
                    is ExecutionResult.Success -> {
                        // The profile is cached before the event is built, so an observer that
                        // calls getProfile while handling ProfileDataReceived sees the new data.
                        setProfile(result.data)
                        ProfileEvent.ProfileDataReceived(result.data)
                    }
                }
            )
        }
    }

    private fun showEmptyFeed() = viewModelScope.launch {
        // Posts an empty list, so the screen shows no feed items instead of waiting for a feed
        // event.
        state.setValue(ProfileEvent.UserFeed(ArrayList()))
    }

    fun getOwnFeed(page: Int) {
        viewModelScope.launch {
            state.setValue(
                when (val result = feedInteractors.getOwnFeed.execute(page)) {
                    is ExecutionResult.Success -> ProfileEvent.OwnFeed(result.data)
                    is ExecutionResult.ApiError -> ProfileEvent.Error(result.modifiedResponse ?: ERROR_MESSAGE)
                    is ExecutionResult.NetworkError -> ProfileEvent.Error(result.errorMessage ?: ERROR_MESSAGE)
                }
            )
        }
    }

    fun getProfile(): Profile? = profile

    fun getState(): MutableLiveData<ProfileEvent> = state

    fun getProfileId() = profileId

    /**
     * The default id comes from the cached profile when the call is made. It becomes 0 if no
     * profile has loaded yet.
     */
    fun loadBadgeWidget(userId: Int = profile?.id ?: 0) = viewModelScope.launch {
        // Without permission, the widget request is skipped and the feed still loads.
        if (!canReadAnotherUserWidget()) loadFeed()
        else {
            state.setValue(
                when (val result = getUsersBadgeWidget.execute(userId)) {
                    is ExecutionResult.Success -> {
                        // The feed request is launched before the widget event is posted. On a
                        // widget error, the feed is not requested at all.
                        loadFeed()
                        ProfileEvent.WidgetsReceived(result.data)
                    }
                    is ExecutionResult.ApiError -> ProfileEvent.Error(result.modifiedResponse ?: ERROR_MESSAGE)
                    is ExecutionResult.NetworkError -> ProfileEvent.Error(result.errorMessage ?: ERROR_MESSAGE)
                }
            )
        }
    }

    fun loadCommunities() {
        viewModelScope.launch {
            state.setValue(
                when (val result = communityInteractors.getUsersCommunities(profileId, 1)) {
                    is ExecutionResult.ApiError -> ProfileEvent.Error(result.modifiedResponse ?: ERROR_MESSAGE)
                    is ExecutionResult.NetworkError -> ProfileEvent.Error(result.errorMessage ?: ERROR_MESSAGE)
                    is ExecutionResult.Success -> ProfileEvent.UsersCommunities(result.data)
                }
            )
        }
    }

    fun loadUsersFeed(page: Int) {
        viewModelScope.launch {
            state.setValue(
                when (val result = feedInteractors.getUsersFeed.execute(profileId, page)) {
                    is ExecutionResult.ApiError -> ProfileEvent.Error(result.modifiedResponse ?: ERROR_MESSAGE)
                    is ExecutionResult.NetworkError -> ProfileEvent.Error(result.errorMessage ?: ERROR_MESSAGE)
                    is ExecutionResult.Success -> ProfileEvent.UserFeed(result.data)
                }
            )
        }
    }

    fun showAvatar(args: AvatarArgs) {
        // When neither permission is held, nothing is posted and the call has no effect.
        if (permissionsManager.canManageProfile()
            || permissionsManager.canUpdateAvatar()
        ) state.setValue(ProfileEvent.ProfileToAvatarDestination(args))
    }

    fun setProfile(profile: Profile?) {
        this.profile = profile
    }

    fun setProfileId(profileId: Int) {
        this.profileId = profileId
    }

    fun initialize(userId: Int?) {
        // Resets paging before a new profile is chosen.
        pageNumber = 1
        reloadProfile(userId)
        // Runs after reloadProfile has started. If there is no current user, the previous
        // currentUserId is kept.
        currentProfileManager.currentUser?.let { currentUserId = it.id }
    }

    fun startConversation(participants: List<String>) {
        viewModelScope.launch {
            state.setValue(
                when (val result = getOrCreateConversation.execute(ConversationBody(participants))) {
                    is ExecutionResult.ApiError -> ProfileEvent.Error(result.modifiedResponse ?: ERROR_MESSAGE)
                    is ExecutionResult.NetworkError -> ProfileEvent.Error(result.errorMessage ?: ERROR_MESSAGE)
                    is ExecutionResult.Success -> ProfileEvent.GetOrCreateConversation(result.data)
                }
            )
        }
    }

    fun getCurrentUserId() = currentUserId

    fun updateAvatar(fileName: String, avatar: File, mimeType: String) = viewModelScope.launch {
        state.setValue(
            when (val result = profileInteractors.updateAvatar.execute(fileName, avatar, mimeType)) {
                is ExecutionResult.ApiError -> ProfileEvent.Error(result.modifiedResponse ?: ERROR_MESSAGE)
                is ExecutionResult.NetworkError -> ProfileEvent.Error(result.errorMessage ?: ERROR_MESSAGE)
                is ExecutionResult.Success -> {
                    // Reloads the own profile with the current locale, so the cached Profile
                    // reflects the new avatar.
                    loadMyProfile()
                    ProfileEvent.UpdateAvatar(result.data)
                }
            }
        )
    }

    fun loadDataAttributes() {
        viewModelScope.launch {
            state.setValue(
                when (val result = getCustomAttributes.execute()) {
                    is ExecutionResult.ApiError -> ProfileEvent.Error(result.modifiedResponse ?: ERROR_MESSAGE)
                    is ExecutionResult.NetworkError -> ProfileEvent.Error(result.errorMessage ?: ERROR_MESSAGE)
                    is ExecutionResult.Success -> {
                        val attrs = ArrayList<CustomAttribute>()
                        // Keeps only the definitions whose name matches one of the profile's
                        // attributes, copying the profile's value onto that definition object.
                        // Output follows the profile's attribute order, and a name repeated in
                        // either list adds one entry per match. Example: the profile has [age=30]
                        // and the definitions are [age, city], giving [age with value 30]. When no
                        // profile is cached, the list is empty.
                        getProfile()?.userDataAttributes?.forEach { attribute ->
                            result.data.forEach { item ->
                                if (item.name == attribute.name) {
                                    item.value = attribute.value
                                    attrs.add(item)
                                }
                            }
                        }
                        ProfileEvent.CustomAttributes(attrs)
                    }
                }
            )
        }
    }

    fun loadMyProfile(locale: String = translationsManager.locale) = viewModelScope.launch {
        state.setValue(
            when (val result = profileInteractors.getMyProfile(locale)) {
                is ExecutionResult.Success -> {
                    // profileId must be updated before loadCommunities, or the communities request
                    // would use the old id, such as 0 after initialize(null).
                    setProfileId(result.data.id)
                    // The server's language code becomes the locale for later requests that use
                    // the default argument.
                    translationsManager.locale = result.data.langCode
                    loadCommunities()
                    setProfile(result.data)
                    ProfileEvent.GetMyProfile(result.data)
                }
                is ExecutionResult.ApiError -> ProfileEvent.Error(result.modifiedResponse ?: ERROR_MESSAGE)
                is ExecutionResult.NetworkError -> ProfileEvent.Error(result.errorMessage ?: ERROR_MESSAGE)
            }
        )
    }

    fun loadMyProfileNoCache(locale: String) = viewModelScope.launch {
        state.setValue(
            when (val result = profileInteractors.getMyProfileNoCache(locale)) {
                is ExecutionResult.Success -> {
                    // Unlike loadMyProfile, this leaves profileId alone, fetches no communities
                    // and posts ProfileDataReceived instead of GetMyProfile.
                    setProfile(result.data)
                    translationsManager.locale = result.data.langCode
                    ProfileEvent.ProfileDataReceived(result.data)
                }
                is ExecutionResult.ApiError -> ProfileEvent.Error(result.modifiedResponse ?: ERROR_MESSAGE)
                is ExecutionResult.NetworkError -> ProfileEvent.Error(result.errorMessage ?: ERROR_MESSAGE)
            }
        )
    }

    companion object {
        /**
         * Fallback text used whenever an error result carries no message of its own.
         */
        private const val ERROR_MESSAGE = "Oops, something went wrong"
    }
}
