package navhost

/**
 * The navigation controller of a nav host fragment, under the name the screens use for it.
 */
typealias NavigationHost = androidx.navigation.NavController
