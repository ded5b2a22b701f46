package com.evrinex.core.torvefen.model

/**
 * Social profile links found among a device contact's websites; value is the communication
 * method type they are imported as.
 */
enum class UrlType(val value: String) {
    INSTAGRAM("instagram"),
    LINKEDIN("linkedin"),
    FACEBOOK("facebook"),
}
