/*
 * States of the menu: idle, menu items loaded, or an error.
 */
package app.navigation2

sealed class NavigationState() {
    object Idle : NavigationState()
    data class MenuItemsReceived(val items: List<MenuItem2>) : NavigationState() {
    }
    /**
     * The message may be null.
     */
    data class Error(val message: String?) : NavigationState()
}
