/*
 * Loads the selectable languages and switches the app language, publishing results as Resource
 * values through two LiveData fields. Loaded languages get their checked flags set against the
 * current translation locale. A language change clears cached profile data, then fetches the
 * profile in that language; on success the locale and refresh flag are updated before the profile
 * is published.
 */
package app.settings.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import resource.Resource
import app.util.AppCacheManager
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.language.interactor.GetLanguages
import com.evrinex.core.navigation.interactor.GetNavigationItems
import com.evrinex.core.profile.interactor.ProfileInteractors
import com.evrinex.core.profile.refactor.Profile
import com.evrinex.core.translate.model.Language
import com.evrinex.data.common.cache.DBCleaner
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.evrinex.core.common.view.ui.CoroutineViewModel
import kotlinx.coroutines.launch

class LanguagesViewModel(
    private val dbCleaner: DBCleaner,
    private val translationsManager: TranslationsManager,
    private val getLanguages: GetLanguages,
    private val profileInteractors: ProfileInteractors,
    private val getNavigationItems: GetNavigationItems,
    private val navigationUtils: AppCacheManager

) : CoroutineViewModel() {

    val languagesResult = MutableLiveData<Resource<List<Language>>>()
    val profileResult = MutableLiveData<Resource<Profile>>()

    /**
     * A failed request only publishes a Failure; the locale and refresh flag stay unchanged, so
     * the previous language remains in effect.
     */
    private fun loadProfile(language: String) = viewModelScope.launch {
        when (val result = profileInteractors.getMyProfile(language)) {
            is ExecutionResult.Success -> {
                // The locale comes from the returned profile rather than the requested argument,
                // and it is set before the navigation items are reloaded.
                translationsManager.locale = result.data.langCode
                navigationUtils.setNeedsRefresh(true)
                // Reload the navigation items for the new language before publishing the profile
                getNavigationItems(true)
                profileResult.value = Resource.Success(result.data)
            }
            is ExecutionResult.ApiError -> {
                profileResult.value = Resource.Failure(result.modifiedResponse)
            }
            is ExecutionResult.NetworkError -> {
                profileResult.value = Resource.Failure(result.errorMessage)
            }
        }
    }

    /**
     * Mutates the items in place: all are unchecked, then the first whose langCode equals the
     * current locale is checked, and none stays checked if nothing matches. Example: codes en and
     * de with locale de leave only de checked.
     */
    private fun markSelectedLanguage(list: List<Language>) {
        list.forEach { it.checked = false }
        val active = list.find { it.langCode == translationsManager.locale }
        active?.checked = true
    }

    fun loadLanguages(forceReload: Boolean = false) = viewModelScope.launch {
        // Observers see Loading before the request, and Success or Failure then replaces it.
        languagesResult.value = Resource.Loading

        when (val result = getLanguages(forceReload)) {
            is ExecutionResult.Success -> {
                markSelectedLanguage(result.data)
                languagesResult.value = Resource.Success(result.data)
            }
            is ExecutionResult.ApiError -> {
                languagesResult.value = Resource.Failure(result.modifiedResponse)
            }
            is ExecutionResult.NetworkError -> {
                languagesResult.value = Resource.Failure(result.errorMessage)
            }
        }
    }

    fun changeLanguage(language: String) {
        // Cached profile data is cleared synchronously before the coroutine starts, so it is gone
        // even if the new profile request fails.
        dbCleaner.clearProfile()
        dbCleaner.clearOnProfileUpdate()
        loadProfile(language)
    }
}
