/*
 * Builds the list of actions for a menu and publishes it through menuActions. The list is chosen
 * by an integer type code. readArguments must run first: it stores the current item, the
 * previously checked action and the type code, then calls updateMenu. updateMenu picks a builder
 * by type code, marks the entry matching the checked action, and sets the LiveData. Only the
 * item-actions builder depends on the current item, and only the link and item-actions builders
 * depend on permissionsManager.
 */
package app.torvovia.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.data.user.manager.PermissionsManager
import com.evrinex.evrinex.bundleTorvoVia.model.DLMenuActionItem
import com.evrinex.evrinex.bundleTorvoVia.model.DLMenuActionItem.CreateFileActionItem
import com.evrinex.evrinex.bundleTorvoVia.model.DLMenuActionItem.CreateFolderActionItem
import com.evrinex.evrinex.bundleTorvoVia.model.DLMenuActionItem.CreateWebDocActionItem
import com.evrinex.evrinex.bundleTorvoVia.model.DLMenuActionItem.DownloadActionItem
import com.evrinex.evrinex.bundleTorvoVia.model.DLMenuActionItem.InternalLinkActionItem
import com.evrinex.evrinex.bundleTorvoVia.model.DLMenuActionItem.SendToContactActionItem
import com.evrinex.evrinex.bundleTorvoVia.model.DLMenuActionItem.ShareActionItem
import com.evrinex.evrinex.bundleTorvoVia.model.DLMenuActionItem.SortByCreationDateActionItem
import com.evrinex.evrinex.bundleTorvoVia.model.DLMenuActionItem.SortByNameActionItem
import com.evrinex.evrinex.bundleTorvoVia.model.DLMenuActionItem.SortByUpdatedDateActionItem
import com.evrinex.evrinex.core.common.view.ui.CoroutineViewModel

class TorvoViaMenuViewModel(private val permissionsManager: PermissionsManager) :
    CoroutineViewModel() {

    val itemType: LiveData<Int>
        get() = _itemType

    val menuActions: LiveData<List<DLMenuActionItem>>
        get() = _menuActions

    /**
     * Set only by readArguments. createItemMenuItems reads it to decide which actions appear.
     */
    var currentItem: TorvoViaItem? = null
        private set

    private val _itemType = MutableLiveData<Int>()
    private val _menuActions = MutableLiveData<List<DLMenuActionItem>>()

    /**
     * Compared by runtime class, not by equality, so any action of the same type counts as
     * checked.
     */
    private var checkedItem: DLMenuActionItem? = null

    private fun updateMenu() {
        // item type codes: 1 copy link, 2 item actions, 3 create actions, 4 sorting
        val menuList: List<DLMenuActionItem> = when (_itemType.value) {
            2 -> createItemMenuItems()
            3 -> createFileMenuItems()
            4 -> createSortMenuItems()
            1 -> createCopyLinkMenuItems()
            else -> { emptyList() }
        }.toMutableList()

        // Builders create new action instances on each call, so matching by class is how the
        // stored choice is found. Only the first match is marked.
        this.checkedItem?.let { checked ->
            val checkedItem = menuList.find { it.javaClass == checked.javaClass }
            checkedItem?.checked = true
        }

        _menuActions.value = menuList
    }

    private fun createFileMenuItems(): List<DLMenuActionItem> {
        return listOf(
            CreateFileActionItem(),
            CreateWebDocActionItem(),
            CreateFolderActionItem()
        )
    }

    /**
     * Each action appears only if its condition holds. Send-to-contact needs a sales script, the
     * TorveFen permission and a shareable item together. With no current item, only the link action
     * can appear.
     */
    private fun createItemMenuItems(): List<DLMenuActionItem> {
        val linkItem = InternalLinkActionItem()
        val shareItem = ShareActionItem()
        val downloadItem = DownloadActionItem()
        val sendToContact = SendToContactActionItem()
        // The argument order sets the display order: link, share, download, send to contact.
        // Failed conditions are dropped rather than disabled.
        return listOfNotNull(
            linkItem.takeIf { permissionsManager.canCopyInternalLinkDLItem() },
            shareItem.takeIf { currentItem?.isShareable == true },
            downloadItem.takeIf { currentItem?.file != null },
            sendToContact.takeIf { currentItem?.zenneNix != null && permissionsManager.canUseTorveFen && currentItem?.isShareable == true })
    }

    private fun createCopyLinkMenuItems(): List<DLMenuActionItem> {
        val linkItem = InternalLinkActionItem()
        // Without the permission, this returns an empty list.
        return listOfNotNull(linkItem.takeIf { permissionsManager.canCopyInternalLinkDLItem() })
    }

    private fun createSortMenuItems(): List<DLMenuActionItem> {
        return listOf(
            SortByNameActionItem(),
            SortByCreationDateActionItem(),
            SortByUpdatedDateActionItem()
        )
    }

    /**
     * A null Bundle clears both the current item and the checked action, and sets the type to
     * null, which produces an empty menu.
     */
    fun readArguments(arguments: Bundle?) {
        currentItem = arguments?.getParcelable("dl_item_name_extra")
        checkedItem = arguments?.getParcelable("dl_checked_item_name_extra")
        this._itemType.value = arguments?.getInt("dl_item_type_extra")

        updateMenu()
    }
}
