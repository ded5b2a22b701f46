package com.evrinex.core.config.model

/**
 * The server configuration of the app, as loaded at start-up and kept by ConfigurationsManager.
 */
data class Configuration(
    val config: Config,
)
