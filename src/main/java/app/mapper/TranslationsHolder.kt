/*
 * Builds menu items from the server's navigation list, splitting it at MAX_BOTTOM_ITEMS.
 * mapMenuItems gives the bottom bar, mapItems gives the More list with a spacer and logout at its
 * end, and mapSingleMenuItem places one screen by the same rule. Uuids are name-based, so the same
 * key yields the same uuid on every call.
 */
package app.mapper

import app.navigation2.MenuItem2
import com.evrinex.core.navigation.model.DefaultScreenName
import com.evrinex.core.navigation.model.NavigationItem
import com.evrinex.data.translate.manager.TranslationsManager
import com.senegence.android.senedots.R
import java.util.UUID

/**
 * Maps the server menu to menu items. Up to five items fit the bottom bar; with more, the first
 * four stay there and the rest move to the "More" list.
 */
class TranslationsHolder(private val translationsManager: TranslationsManager) {

    fun mapMenuItems(menuData: List<NavigationItem>): List<MenuItem2> {
        if (menuData.size <= MAX_BOTTOM_ITEMS) return menuData.map { it.toMenuItem(isBottomBar = true) }
        // For seven items, the first four go to the bar along with More, filling five slots; items
        // five to seven are what mapItems adds with drop(4).
        return menuData.take(MAX_BOTTOM_ITEMS - 1).map { it.toMenuItem(isBottomBar = true) } +
            MenuItem2.MoreMenuItem(
                title = translationsManager.getTranslatedValue(R.string.label_menu_more),
                uuid = uuidOf(DefaultScreenName.MORE.name),
            )
    }

    fun mapSingleMenuItem(menuData: List<NavigationItem>, screenName: DefaultScreenName): MenuItem2? {
        val index = menuData.indexOfFirst { it.screenName() == screenName }
        if (index < 0) return null
        // In a seven-item list, index 3 is on the bar and index 4 is not; with five or fewer
        // items, every item is on the bar.
        val isBottomBar = menuData.size <= MAX_BOTTOM_ITEMS || index < MAX_BOTTOM_ITEMS - 1
        return menuData[index].toMenuItem(isBottomBar)
    }

    fun mapItems(menuData: List<NavigationItem>): List<MenuItem2> {
        val sideItems = if (menuData.size <= MAX_BOTTOM_ITEMS) emptyList()
        else menuData.drop(MAX_BOTTOM_ITEMS - 1).map { it.toMenuItem(isBottomBar = false) }
        return sideItems + MenuItem2.EmptyMenuItem(uuidOf("empty")) +
            MenuItem2.LogoutMenuItem(
                title = translationsManager.getTranslatedValue(R.string.label_menu_logout),
                uuid = uuidOf("logout"),
            )
    }

    private fun NavigationItem.toMenuItem(isBottomBar: Boolean) = MenuItem2.NavigationMenuItem(
        navigationItem = this,
        screenName = screenName(),
        uuid = uuidOf("${screenName()}:$title"),
        isBottomBar = isBottomBar,
    )

    private fun NavigationItem.screenName(): DefaultScreenName = when (this) {
        is NavigationItem.DefaultItem -> screen?.screen ?: DefaultScreenName.UNKNOWN
        is NavigationItem.CustomContent -> DefaultScreenName.CUSTOM_CONTENT
        is NavigationItem.CustomFAQ -> DefaultScreenName.CUSTOM_FAQ
        is NavigationItem.CustomReport -> DefaultScreenName.CUSTOM_REPORT
        is NavigationItem.ReportsItem -> DefaultScreenName.REPORTS
    }

    /**
     * nameUUIDFromBytes makes a type-3 UUID from the key's UTF-8 bytes.
     */
    private fun uuidOf(key: String) = UUID.nameUUIDFromBytes(key.toByteArray()).toString()

    companion object {
        private const val MAX_BOTTOM_ITEMS = 5
    }
}
