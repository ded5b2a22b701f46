package badgelist

import com.evrinex.core.badge.model.BadgeItem

/**
 * A row of the badge list: a category header or a badge. isChecked is false on the last badge of
 * a section, which shows no divider below it.
 */
sealed class ListItem {

    data class Header(val title: String) : ListItem()

    data class Badge(val badge: BadgeItem) : ListItem() {
        var isChecked: Boolean = true
    }
}
