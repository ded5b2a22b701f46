/*
 * Models server menu items as a sealed hierarchy, one subclass per item type, and each subclass
 * converts itself to the matching core NavigationItem. A nullable isDefault becomes false unless
 * the server sent true. ReportsItemEntity nests CustomReportEntity children and reuses their
 * mapping.
 */
package com.evrinex.data.navigation.entity

import com.evrinex.core.navigation.model.DefaultScreenName
import com.evrinex.core.navigation.model.NavigationItem
import com.evrinex.core.navigation.model.NavigationScreen

/**
 * A menu item as the server sends it. "type" picks the subclass (see createNavigationTypeAdapter).
 */
sealed class NavigationItemEntity {
    /**
     * Every subclass keeps this field, so it is written back into the cached JSON and the adapter
     * can pick the same subclass when reading it.
     */
    abstract val type: String
    abstract val title: String?
    abstract val icon: String?
    abstract val isDefault: Boolean?

    abstract fun toModel(): NavigationItem

    /**
     * screen is the name of a built-in screen, such as "home" or "digital_library"; a name this
     * app does not know maps to UNKNOWN.
     */
    data class DefaultItemEntity(
        override val type: String,
        override val title: String?,
        override val icon: String?,
        override val isDefault: Boolean?,
        val screen: String?
    ) : NavigationItemEntity() {
        /**
         * Matching ignores case, so the server name and the constant's name may differ only in
         * case. A null screen gives a null NavigationScreen, not UNKNOWN.
         */
        override fun toModel() = NavigationItem.DefaultItem(
            title, icon, isDefault == true,
            screen?.let { name ->
                NavigationScreen(
                    DefaultScreenName.values().find { it.name.equals(name, ignoreCase = true) }
                        ?: DefaultScreenName.UNKNOWN
                )
            }
        )
    }

    data class CustomContentEntity(
        override val type: String,
        override val title: String?,
        override val icon: String?,
        override val isDefault: Boolean?,
        val url: String?
    ) : NavigationItemEntity() {
        override fun toModel() = NavigationItem.CustomContent(title, icon, isDefault == true, url)
    }

    data class CustomFaqEntity(
        override val type: String,
        override val title: String?,
        override val icon: String?,
        override val isDefault: Boolean?
    ) : NavigationItemEntity() {
        override fun toModel() = NavigationItem.CustomFAQ(title, icon, isDefault == true)
    }

    data class CustomReportEntity(
        override val type: String,
        override val title: String?,
        override val icon: String?,
        override val isDefault: Boolean?,
        val data: ReportDataEntity?
    ) : NavigationItemEntity() {
        /**
         * ReportData is built only when data is present; its three fields pass through as they
         * are, each possibly null.
         */
        override fun toModel() = NavigationItem.CustomReport(
            title, icon, isDefault == true,
            data?.let { NavigationItem.ReportData(it.reportsPageId, it.description, it.location) }
        )
    }

    data class ReportsItemEntity(
        override val type: String,
        override val title: String?,
        override val icon: String?,
        override val isDefault: Boolean?,
        val children: List<CustomReportEntity>?
    ) : NavigationItemEntity() {
        /**
         * A null children list stays null rather than becoming empty.
         */
        override fun toModel() = NavigationItem.ReportsItem(
            title, icon, isDefault == true, children?.map(CustomReportEntity::toModel)
        )
    }

    /**
     * This is not a menu item itself; it only appears nested inside CustomReportEntity.
     */
    data class ReportDataEntity(
        val reportsPageId: Int?,
        val description: String?,
        val location: String?
    )
}
