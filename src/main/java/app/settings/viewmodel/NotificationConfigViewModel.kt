/*
 * Loads the notification preferences, keeps the whole Preferences object in memory, and exposes
 * the entries for one transport type as a flat display list with category and header rows. setType
 * must run before getPreferences, because every lookup picks the transport whose type equals the
 * stored type. getPreferences fills remotePreferences through toConfigState. setAllEnabled and
 * setItemEnabled then change that same object and call updatePreferences, which sends all of it
 * back. Results and failures reach observers through state, while hasEnabledItems carries the
 * outcome of a single-item toggle.
 */
package app.settings.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.settings.model.NotificationConfigItem
import com.evrinex.core.settings.model.Preferences
import com.evrinex.core.settings.model.Type
import com.evrinex.core.settings.usecase.GetNotificationConfig
import com.evrinex.core.settings.usecase.UpdateNotificationConfig
import com.evrinex.evrinex.core.common.view.ui.CoroutineViewModel
import kotlinx.coroutines.launch
import notificationsettings.NotificationListItem

class NotificationConfigViewModel(
    private val getNotificationConfig: GetNotificationConfig,
    private val updateNotificationConfig: UpdateNotificationConfig,
) : CoroutineViewModel() {

    /**
     * Set on every load that succeeds, to null as well, and then mutated by the setters; it is the
     * object updatePreferences sends, so edits made here are what get saved.
     */
    var remotePreferences: Preferences? = null
        private set
    /**
     * Stays null until setType is called, and lookups then match only transports that have no
     * type.
     */
    private var type: Type? = null

    val state: MutableLiveData<ConfigEvent> = MutableLiveData()
    val hasEnabledItems = MutableLiveData<Boolean>()

    /**
     * Walks the list with a bound that grows as rows are added. It inserts a CategoryItem before
     * the first entry and wherever the category type changes between neighbours, then puts a
     * HeaderItem on top. Example: categories A, A, B give header, A title, A1, A2, B title, B1. An
     * empty list skips the loop and yields just the header.
     */
    private fun addCategoryHeaders(items: List<NotificationListItem>): List<NotificationListItem> {
        val resultList = items.toMutableList()

        // Add CategoryItems where needed; the bound grows as headers are inserted
        var i = 0
        while (i < resultList.size) {
            if (i > 0) {
                val currentItem = resultList[i]
                val previousItem = resultList[i - 1]

                // After an insert, the next step sees the new CategoryItem as the previous row and
                // skips it, so each boundary gets one title; every row that is not a category is
                // cast to PreferenceItem.
                if (currentItem !is NotificationListItem.CategoryItem && previousItem !is NotificationListItem.CategoryItem) {
                    val currentCategoryType =
                        (currentItem as NotificationListItem.PreferenceItem).notificationConfigItem.categoryType
                    val prevCategoryType =
                        (previousItem as NotificationListItem.PreferenceItem).notificationConfigItem.categoryType

                    if (currentCategoryType != prevCategoryType) {
                        resultList.add(
                            i,
                            NotificationListItem.CategoryItem(
                                title = currentItem.notificationConfigItem.categoryTitle.orEmpty()
                            )
                        )
                    }
                }
            } else {
                // First category at top
                resultList.add(
                    0,
                    NotificationListItem.CategoryItem(
                        title = (resultList.first() as NotificationListItem.PreferenceItem).notificationConfigItem.categoryTitle.orEmpty()
                    )
                )
            }
            i++
        }

        // Now compute the global enabled state
        val hasEnabled = resultList
            .filterIsInstance<NotificationListItem.PreferenceItem>()
            .let { items ->
                items.isNotEmpty() && items.any { it.notificationConfigItem.isEnabled }
            }

        // Add header at the very top
        resultList.add(0, NotificationListItem.HeaderItem(enabled = hasEnabled))

        return resultList
    }


    /**
     * Caches the received object first, then picks the transport matching type and builds the
     * display list; a missing transport or config list at any step turns into an Error event.
     */
    private fun Preferences?.toConfigState() = this.also {
        remotePreferences = this
    }?.notifications?.find {
        it.transportType?.type == type
    }?.notificationConfig?.map {
        NotificationListItem.PreferenceItem(notificationConfigItem = it)
    }?.let {
        ConfigEvent.ConfigReceived(addCategoryHeaders(it))
    } ?: ConfigEvent.Error("")

    /**
     * Runs the fetch in viewModelScope and posts one event: the error message for API or network
     * failures, otherwise the result of toConfigState.
     */
    fun getPreferences() = viewModelScope.launch {
        state.setValue(
            when (val result = getNotificationConfig()) {
                is ExecutionResult.ApiError -> ConfigEvent.Error(result.modifiedResponse)
                is ExecutionResult.NetworkError -> ConfigEvent.Error(result.errorMessage)
                is ExecutionResult.Success -> result.data.toConfigState()
            }
        )
    }

    fun setAllEnabled(enabled: Boolean) {
        val config =
            remotePreferences?.notifications?.firstOrNull { it.transportType?.type == type }?.notificationConfig?.map {
                // apply changes the existing items, so remotePreferences already holds the new
                // flags before updatePreferences sends it.
                it.apply { it.isEnabled = enabled }
            }?.map {
                NotificationListItem.PreferenceItem(notificationConfigItem = it)
            }

        // Without a cached object or a matching transport, nothing is posted or sent.
        config?.let {
            state.setValue(ConfigEvent.ConfigUpdated(addCategoryHeaders(it)))
            updatePreferences()
        }
    }

    /**
     * Rebuilds the matching transport's list, swapping in the given item wherever its notification
     * type equals an entry's type; with Kotlin's nullable equals, two null types also count as a
     * match.
     */
    fun setItemEnabled(item: NotificationConfigItem) {
        val configList = mutableListOf<NotificationConfigItem>()
        remotePreferences?.notifications?.forEach {
            if (it.transportType?.type == type) {
                it.notificationConfig?.forEach { notificationConfigItem ->
                    if (item.notificationType?.type.equals(
                            notificationConfigItem.notificationType?.type
                        )
                    ) {
                        configList.add(item)
                    } else {
                        configList.add(notificationConfigItem)
                    }
                }
                it.notificationConfig = configList
            }
        }
        //hasEnabledItems = true if at least one item is enabled, false if all are off
        hasEnabledItems.setValue(configList.any { it.isEnabled }) // List is empty → false
        updatePreferences()
    }

    fun setType(type: Type?) {
        this.type = type
    }

    /**
     * Sends the whole cached object. Success posts nothing, so the screen keeps what it shows, and
     * a failure posts an Error to state; before any load it does nothing.
     */
    fun updatePreferences() = viewModelScope.launch {
        remotePreferences?.let {
            when (val result = updateNotificationConfig(it)) {
                is ExecutionResult.ApiError -> state.setValue(ConfigEvent.Error(result.modifiedResponse))
                is ExecutionResult.NetworkError -> state.setValue(ConfigEvent.Error(result.errorMessage))
                is ExecutionResult.Success -> Unit
            }
        }
    }
}
