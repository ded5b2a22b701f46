/*
 * Links the core notification settings to EvrinexService and NotificationConfigCache, converting
 * with the PreferencesMapper functions.
 */
package com.evrinex.data.settings.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.settings.NotificationConfigRepository
import com.evrinex.core.settings.model.Preferences
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall
import com.evrinex.data.settings.cache.NotificationConfigCache
import com.evrinex.data.settings.toEntity
import com.evrinex.data.settings.toModel

/**
 * Every answer of the server is kept in the cache; the cached settings are used when the server
 * cannot be reached.
 */
class NotificationConfigRepositoryImpl(
    private val service: EvrinexService,
    private val cache: NotificationConfigCache,
) : NotificationConfigRepository {

    override fun getNotificationConfig(): ExecutionResult<Preferences> {
        val result = apiCall { service.getNotificationConfig() }.toResource {
            cache.put(it)
            it.toModel()
        }
        // Only a network error falls back to the cache. Other failures, and a network error when
        // the cache is empty, are returned as they are.
        if (result is ExecutionResult.NetworkError) {
            cache.get()?.let { return ExecutionResult.Success(it.toModel()) }
        }
        return result
    }

    override fun updateNotificationConfig(preferences: Preferences): ExecutionResult<Preferences> =
        apiCall { service.updateNotificationConfig(preferences.toEntity()) }.toResource {
            // The cache takes the server's answer, not the preferences that were sent, so later
            // offline reads show what the server returned.
            cache.put(it)
            it.toModel()
        }
}
