/*
 * Models the menu entries as a sealed hierarchy. NavigationMenuItem wraps a server item and reads
 * its title, icon and default flag from it. More, the spacer and logout are fixed entries whose
 * other values are constants. withSelection gives the copy to show when selection or label display
 * changes, and the spacer and logout return themselves unchanged.
 */
package app.navigation2

import com.evrinex.core.navigation.model.DefaultScreenName
import com.evrinex.core.navigation.model.NavigationItem

/**
 * An entry of the bottom bar or of the "More" list. Server items open their screen through the
 * router; More, the spacer and logout are fixed entries.
 */
sealed class MenuItem2 {
    abstract val uuid: String
    abstract val screenName: DefaultScreenName
    abstract val title: String?
    abstract val icon: String?
    abstract val isSelected: Boolean
    abstract val isEnabled: Boolean
    abstract val isBottomBar: Boolean
    abstract val showLabel: Boolean

    /**
     * By this base rule, items outside the bottom bar, that is the More list, get the arrow.
     */
    open val isArrowUpEnabled: Boolean
        get() = !isBottomBar

    /**
     * Only NavigationMenuItem overrides this, taking the navigation item's flag.
     */
    open fun isDefault(): Boolean = false

    /**
     * A null or blank title counts as no label, so the spacer never has one.
     */
    fun hasLabel(): Boolean = !title.isNullOrBlank()

    /**
     * The data classes return a changed copy and leave the receiver as it was.
     */
    abstract fun withSelection(isSelected: Boolean, showLabels: Boolean): MenuItem2

    sealed interface CommonMenuItem {
        val title: String?
        val icon: String?
        val isSelected: Boolean
    }

    sealed class ScreenMenuItem : MenuItem2()

    data class NavigationMenuItem(
        val navigationItem: NavigationItem,
        override val screenName: DefaultScreenName,
        override val uuid: String,
        override val isBottomBar: Boolean,
        override val isSelected: Boolean = false,
        override val isEnabled: Boolean = true,
        override val showLabel: Boolean = true,
    ) : MenuItem2(), CommonMenuItem {
        /**
         * Read through from the navigation item, so copies made by withSelection keep these
         * values.
         */
        override val title: String? get() = navigationItem.title
        override val icon: String? get() = navigationItem.icon

        override fun isDefault(): Boolean = navigationItem.isDefault

        override fun withSelection(isSelected: Boolean, showLabels: Boolean) =
            copy(isSelected = isSelected, showLabel = showLabels)
    }

    data class MoreMenuItem(
        override val title: String?,
        override val uuid: String,
        override val isSelected: Boolean = false,
        override val isEnabled: Boolean = true,
        override val showLabel: Boolean = true,
    ) : ScreenMenuItem() {
        override val screenName get() = DefaultScreenName.MORE
        override val icon: String? get() = null
        /**
         * More always sits on the bar, so isArrowUpEnabled is false for it.
         */
        override val isBottomBar get() = true

        override fun withSelection(isSelected: Boolean, showLabels: Boolean) =
            copy(isSelected = isSelected, showLabel = showLabels)
    }

    /**
     * Disabled, never selected and without a title or label; selection changes leave it as it is.
     */
    data class EmptyMenuItem(override val uuid: String) : ScreenMenuItem() {
        override val screenName get() = DefaultScreenName.UNKNOWN
        override val title: String? get() = null
        override val icon: String? get() = null
        override val isSelected get() = false
        override val isEnabled get() = false
        override val isBottomBar get() = false
        override val showLabel get() = false

        override fun withSelection(isSelected: Boolean, showLabels: Boolean) = this
    }

    data class LogoutMenuItem(
        override val title: String?,
        override val uuid: String,
        override val isEnabled: Boolean = true,
    ) : ScreenMenuItem() {
        override val screenName get() = DefaultScreenName.UNKNOWN
        override val icon: String? get() = null
        override val isSelected get() = false
        override val isBottomBar get() = false
        /**
         * Logout always shows its title and can never be selected.
         */
        override val showLabel get() = true

        override fun withSelection(isSelected: Boolean, showLabels: Boolean) = this
    }
}
