package com.evrinex.data.config.manager

import com.evrinex.data.common.serializer.Serializer
import com.evrinex.data.config.cache.DBConfigurationReader

/**
 * ConfigurationsManager under the name the Dagger factories use. The reader parses the stored
 * configuration itself, so the serializer is not needed.
 */
class ConfigurationManager(
    configurationReader: DBConfigurationReader,
    @Suppress("UNUSED_PARAMETER") serializer: Serializer,
) : ConfigurationsManager(configurationReader)
