package com.evrinex.data.config.cache

import com.evrinex.data.common.cache.DBManager

/**
 * The configuration cache under the name the Dagger factories use.
 */
class DBConfigurationReader(dbManager: DBManager) :
    ConfigurationCacheImpl(dbManager, ConfigCacheDataParser())
