package com.evrinex.data.config.manager

import com.evrinex.core.config.model.Configuration
import com.evrinex.data.config.cache.ConfigurationCache
import com.evrinex.data.config.entity.ConfigurationEntity

/**
 * Gives the app the stored server configuration. Null until a configuration has been loaded once.
 */
open class ConfigurationsManager(private val configurationCache: ConfigurationCache) {

    private var mapped: Pair<ConfigurationEntity, Configuration>? = null

    /**
     * The model is mapped again only when the cache holds a different entity.
     */
    val configuration: Configuration?
        get() {
            val entity = configurationCache.get() ?: return null
            mapped?.takeIf { it.first === entity }?.let { return it.second }
            return entity.toModel().also { mapped = entity to it }
        }

    @JvmName("configurationOrNull")
    fun getConfiguration(): Configuration? = configuration

    fun updateNavigationVersion(version: String) {
        configurationCache.updateNavigationVersion(version)
    }
}
