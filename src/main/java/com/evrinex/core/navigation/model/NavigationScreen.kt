package com.evrinex.core.navigation.model

/**
 * The built-in screen a default navigation item opens.
 */
data class NavigationScreen(val screen: DefaultScreenName)
