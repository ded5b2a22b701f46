/*
 * Fetches the language list and reports, through languageState, the native name of the language
 * whose code matches the current locale. API and network failures become Failure resources
 * carrying the error text.
 */
package app.settings.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.language.interactor.GetLanguages
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.evrinex.core.common.view.ui.CoroutineViewModel
import kotlinx.coroutines.launch
import resource.Resource

class SettingsViewModel(
    private val translationsManager: TranslationsManager,
    private val getLanguages: GetLanguages,
    ) : CoroutineViewModel() {

    val languageState: MutableLiveData<Resource<String>> = MutableLiveData()

    /**
     * refresh is passed straight to getLanguages; the call runs in viewModelScope and posts
     * exactly one value.
     */
    fun getCurrentLanguage(refresh: Boolean = false) = viewModelScope.launch {
        when (val result = getLanguages(refresh)) {
            is ExecutionResult.ApiError -> languageState.setValue(Resource.Failure(result.modifiedResponse))
            is ExecutionResult.NetworkError -> languageState.setValue(Resource.Failure(result.errorMessage))
            is ExecutionResult.Success -> result.data.find { it.langCode == translationsManager.getLocale() }?.nativeValue?.let {
                languageState.setValue(Resource.Success(it))
            } ?: languageState.setValue(Resource.Success(""))
        }
    }
}
