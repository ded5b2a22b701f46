/*
 * Shows a list of MenuItem2 as bottom-bar or side-drawer rows and marks one item as selected. Each
 * item maps to a MenuViewType, and that type's ordinal is the RecyclerView view type.
 * onCreateViewHolder turns the ordinal back into a holder and layout. A tap, selectItem and
 * selectItemByUuid all rebuild the whole list with withSelection and pass the copy to submitList.
 * NavigationMenuDiffCallback then decides which rows redraw.
 */
package app.ui.navigation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.navigation2.MenuItem2
import app.navigation2.MenuItem2.CommonMenuItem
import app.navigation2.MenuItem2.EmptyMenuItem
import app.navigation2.MenuItem2.LogoutMenuItem
import app.navigation2.MenuItem2.MoreMenuItem
import com.senegence.android.senedots.R
import holders.CommonMenuViewHolder
import holders.DrawerMenuViewHolder
import holders.EmptyMenuViewHolder
import holders.LogoutMenuViewHolder
import holders.MenuViewHolder
import holders.MoreMenuViewHolder

class NavigationMenuAdapter(private val onMenuItemClick: (MenuItem2) -> Unit) :
    ListAdapter<MenuItem2, MenuViewHolder>(NavigationMenuDiffCallback()) {

    /**
     * Passed to every withSelection call and to the bottom-bar and More holders, so changing it
     * only affects rows that are bound or reselected afterwards.
     */
    var showLabels = true

    /**
     * Shared click handler given to every holder except EmptyMenuViewHolder. position indexes
     * currentList.
     */
    private val onItemSelected: (Int, Boolean) -> Unit =
        { position, isLongClick ->
            val updatedList = currentList.toMutableList()
            if (isLongClick) {
                // A long click reports the item as it is and leaves the selection unchanged.
                onMenuItemClick(updatedList[position])
            } else {
                // Example: with four items and a tap on position 2, all four become unselected
                // copies, and then index 2 is replaced by a selected copy.
                updatedList.forEachIndexed { index, item ->
                    updatedList[index] = item.withSelection(false, showLabels)
                }
                updatedList[position] = updatedList[position].withSelection(true, showLabels)
                submitList(updatedList)
                // The listener receives the new selected copy, not the old item from currentList.
                onMenuItemClick(updatedList[position])
            }
        }

    /**
     * This when has no else branch, so every MenuItem2 subtype needs a branch here. Common items
     * split by isBottomBar into the two layouts.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is CommonMenuItem -> when (getItem(position).isBottomBar) {
            true -> MenuViewType.MENU_COMMON_BOTTOM.ordinal
            false -> MenuViewType.MENU_COMMON_SIDE.ordinal
        }
        is MoreMenuItem -> MenuViewType.MENU_MORE.ordinal
        is EmptyMenuItem -> MenuViewType.MENU_EMPTY.ordinal
        is LogoutMenuItem -> MenuViewType.MENU_LOGOUT.ordinal
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        when (holder) {
            is CommonMenuViewHolder -> holder.bind(getItem(position) as CommonMenuItem, showLabels)
            is MoreMenuViewHolder -> holder.bind(getItem(position) as MoreMenuItem, showLabels)
            is DrawerMenuViewHolder -> holder.bind(getItem(position) as CommonMenuItem)
            is LogoutMenuViewHolder -> holder.bind(getItem(position) as LogoutMenuItem)
            is EmptyMenuViewHolder -> holder.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder =
        LayoutInflater.from(parent.context).run {
            // viewType is the ordinal produced by getItemViewType, so the enum order only has to
            // match between these two methods.
            when (MenuViewType.values()[viewType]) {
                MenuViewType.MENU_COMMON_BOTTOM -> CommonMenuViewHolder(
                    inflate(
                        R.layout.item_bottom_navigation,
                        parent,
                        false
                    ), onItemSelected
                )
                MenuViewType.MENU_COMMON_SIDE -> DrawerMenuViewHolder(
                    inflate(
                        R.layout.item_navigation_drawer,
                        parent,
                        false
                    ), onItemSelected
                )
                // More items share the bottom-bar layout with common items but get their own
                // holder and binding.
                MenuViewType.MENU_MORE -> MoreMenuViewHolder(
                    inflate(
                        R.layout.item_bottom_navigation,
                        parent,
                        false
                    ), onItemSelected
                )
                // Empty rows get no click handler, so they cannot change the selection.
                MenuViewType.MENU_EMPTY -> EmptyMenuViewHolder(
                    inflate(
                        R.layout.item_navigation_drawer,
                        parent,
                        false
                    )
                )
                MenuViewType.MENU_LOGOUT -> LogoutMenuViewHolder(
                    inflate(
                        R.layout.item_navigation_drawer,
                        parent,
                        false
                    ), onItemSelected
                )
            }
        }

    fun selectItem(position: Int) {
        val updatedList = currentList.toMutableList()
        // the last item is selected when no index matches
        var selectedIndex = updatedList.size - 1
        updatedList.forEachIndexed { index, item ->
            updatedList[index] = item.withSelection(false, showLabels)
            if (index == position) {
                selectedIndex = index
            }
        }
        // The list must not be empty: with no items, selectedIndex is -1 and this index throws
        // IndexOutOfBoundsException.
        updatedList[selectedIndex] = updatedList[selectedIndex].withSelection(true, showLabels)
        submitList(updatedList)
    }

    fun selectItemByUuid(uuid: String) {
        val updatedList = currentList.toMutableList()
        // the last item is selected when no uuid matches
        var selectedIndex = updatedList.size - 1
        updatedList.forEachIndexed { index, item ->
            updatedList[index] = item.withSelection(false, showLabels)
            // If several items share the uuid, the last match wins, because later indexes
            // overwrite selectedIndex.
            if (item.uuid == uuid) {
                selectedIndex = index
            }
        }
        updatedList[selectedIndex] = updatedList[selectedIndex].withSelection(true, showLabels)
        submitList(updatedList)
    }

    enum class MenuViewType {
        MENU_COMMON_BOTTOM,
        MENU_COMMON_SIDE,
        MENU_EMPTY,
        MENU_MORE,
        MENU_LOGOUT
    }
}
