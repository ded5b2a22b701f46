package com.evrinex.core.navigation.model

/**
 * Where a link is opened: the device browser or inside the app.
 */
enum class OpenIn {
    BROWSER,
    APP
}
