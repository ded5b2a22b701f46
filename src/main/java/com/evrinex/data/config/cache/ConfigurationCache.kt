package com.evrinex.data.config.cache

import com.evrinex.data.config.entity.ConfigurationEntity

interface ConfigurationCache {

    fun get(): ConfigurationEntity?

    /**
     * Stores a freshly loaded configuration. The navigation version already stored is kept, so it
     * keeps naming the navigation the app has loaded until updateNavigationVersion is called.
     */
    fun put(configuration: ConfigurationEntity)

    fun updateNavigationVersion(version: String)
}
