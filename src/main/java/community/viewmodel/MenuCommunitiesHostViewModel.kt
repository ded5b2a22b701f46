/*
 * Builds the tab titles for the communities menu host and relays tab clicks through
 * SingleLiveEvent fields. start resolves translated labels in a coroutine: the "your" tab always
 * comes first, and the "available" tab is added second only when the user may manage their own
 * community membership, so the list holds one or two titles. Clicks are sent with postValue, which
 * may be called from any thread.
 */
package community.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.SingleLiveEvent
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.data.user.manager.PermissionsManager
import com.senegence.android.senedots.R
import kotlinx.coroutines.launch

class MenuCommunitiesHostViewModel(
    private val translationManager: TranslationsManager,
    private val permissionsManager: PermissionsManager
) : ViewModel() {

    val tabNames: SingleLiveEvent<List<String>>
        get() = tabNamesField
    private val tabNamesField = SingleLiveEvent<List<String>>()

    val availableTabClicks: SingleLiveEvent<Unit>
        get() = availableTabClicksField
    private val availableTabClicksField = SingleLiveEvent<Unit>()

    val yourTabClicks: SingleLiveEvent<Unit>
        get() = yourTabClicksField
    private val yourTabClicksField = SingleLiveEvent<Unit>()

    fun start() = viewModelScope.launch {
        val list = mutableListOf(
            translationManager.getTranslationValueByKey(R.string.label_tab_community_your)
        )
        if (permissionsManager.canManageOwnCommunityMembership()) {
            list.add(translationManager.getTranslationValueByKey(R.string.label_tab_community_available))
        }

        // Assigned through value rather than postValue, which works because viewModelScope runs on
        // the main dispatcher.
        tabNames.value = list
    }

    fun emitAvailableClick() {
        availableTabClicksField.postValue(Unit)
    }

    fun emitYourClick() {
        yourTabClicksField.postValue(Unit)
    }
}
