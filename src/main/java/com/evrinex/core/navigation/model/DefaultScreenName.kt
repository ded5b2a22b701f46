package com.evrinex.core.navigation.model

/**
 * The screens a navigation item can open. UNKNOWN stands for a screen this app does not have.
 */
enum class DefaultScreenName {
    HOME,
    COMMUNITIES,
    DIGITAL_LIBRARY,
    ACTIVITY,
    CONTACT_US,
    DISCUSSIONS,
    FAQ,
    LEADERBOARDS,
    MANAGEMENT,
    MESSAGES,
    PROGRESS,
    PREFERENCES,
    CUSTOM_CONTENT,
    CUSTOM_FAQ,
    CUSTOM_REPORT,
    REPORTS,
    OPP_MAN,
    MORE,
    UNKNOWN
}
