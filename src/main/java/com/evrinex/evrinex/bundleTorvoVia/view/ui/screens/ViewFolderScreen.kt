/*
 * Shows the contents of one library folder as a paged grid or list, with sorting, a per-item
 * action menu, link copying and search. In onCreate the intent extras pick a load path: with a
 * folder title the first page is requested at once, and without one the folder itself is fetched
 * first and its observer requests the first page. Pages arrive through dlItemsLiveData and are
 * appended to the adapter, while the scroll listener asks for later pages with the same sortOrder.
 * The span count is shared through layoutPrefs and read again in onResume. An item's menu click
 * stores selectedItem before the menu opens, and the chosen action is routed through
 * handleMenuAction.
 */
package com.evrinex.evrinex.bundleTorvoVia.view.ui.screens

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager

import app.binding.DigitalLibraryFolderBinding
import app.torvovia.adapter.TorvoViaAdapter
import app.torvovia.detail.ContactSelectionSheet
import app.torvovia.ui3.TorvoViaNavigator
import app.torvovia.ui3.FolderCoverImages
import app.torvovia.viewmodel2.DLViewModel
import app.util.ContextBoundService
import extensions.observeData
import util.onClick
import util.toColorFilter

import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.torvefen.presentation.contacts.model.ContactUIModel
import com.evrinex.evrinex.bundleTorvoVia.model.DLMenuActionItem
import com.evrinex.evrinex.core.common.view.ui.BaseActivity
import com.evrinex.evrinex.core.common.view.ui.OnSwipeTouchListener
import com.evrinex.evrinex.core.search.ui.GlobalSearchScreen

import downloaddialog.DownloadDialog
import downloaddialog.ItemMenuBottomSheet
import downloaddialog.PublicLinkBottomSheet

import contactpicker.ContactPickerSheet
import sharesheet.SendToContactDialog
import share.clipboard.ClipboardHelper
import pagination.EndlessScrollListener

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import com.senegence.android.senedots.R

class ViewFolderScreen : BaseActivity() {

    /**
     * Assigned first thing in onCreate; as a lateinit, any use before that throws.
     */
    private lateinit var binding: DigitalLibraryFolderBinding
    /**
     * Holds the last item whose menu was opened. Opening the sort menu from sortByText does not
     * clear it, so it can still point at an earlier item.
     */
    private var selectedItem: TorvoViaItem? = null
    /**
     * Kept so the toggle, applyLayout and onResume can change the span count. It is null until
     * setupGrid runs.
     */
    private var layoutManager: GridLayoutManager? = null
    private var primaryTextColor: Int? = null

    private val viewModel: DLViewModel by viewModel()
    /**
     * Stores the span count across screens. It is read in onCreate, setupGrid, reloadItems,
     * onLayoutToggled and onResume.
     */
    private val layoutPrefs: ContextBoundService by inject()
    /**
     * Lazy so that folderId and folderName, which read the intent, are only read at the first item
     * click.
     */
    private val presenter: TorvoViaNavigator by lazy {
        TorvoViaNavigator(this, folderId, folderName)
    }
    /**
     * Item clicks go straight to the presenter with their destination. A menu click records the
     * item first, because every menu action reads selectedItem.
     */
    private val itemAdapter by lazy {
        TorvoViaAdapter(
            resources = FolderCoverImages.loadPlaceholderDrawables(this),
            onDigitalItemClicked = { torvoViaItem, destination ->
                presenter.navigateToItem(
                    torvoViaItem,
                    destination
                )
            },
            onMenuClick = { item, fileType ->
                selectedItem = item
                showActionMenu(fileType)
            }
        )
    }
    private val extras by lazy {
        intent.extras
    }
    private val parentName by lazy {
        extras?.getString("folder_navigation_parent_name_extra")
    }
    private val parentId by lazy {
        // A missing extra gives the text "null" here, so the property type stays a non-null
        // String.
        extras?.getString("folder_navigation_parent_id_extra") ?: "null"
    }
    private val folderId by lazy {
        extras?.getString("dl_file_id_extra") ?: "null"
    }
    /**
     * Whether this is null decides which load path onCreate takes.
     */
    private val folderName by lazy {
        extras?.getString("selected_folder_TITLE")
    }
    /**
     * checkedSortItem and sortOrder are changed together by the three sort methods. Name order is
     * the default, and sortOrder is sent with every page request.
     */
    private var checkedSortItem: DLMenuActionItem = DLMenuActionItem.SortByNameActionItem()
    private var sortOrder: String = "order[name]"
    /**
     * Kept in a field so reloadItems can reset its page count.
     */
    private var scrollListener: EndlessScrollListener? = null
    /**
     * The screen view is triggered from the dlItemLiveData observer through logPendingScreenView.
     */
    override fun isScreenViewPending() = true
    val isBackEnabled: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DigitalLibraryFolderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        primaryTextColor = ContextCompat.getColor(this, R.color.primary_text_color)

        setupToolbar(binding.toolbar, false)
        binding.navigationTitle.setTextColor(accentColor)
        // Must run before the span check below, because it creates layoutManager and attaches the
        // adapter and scroll listener.
        setupGrid()
        // The icon always shows the other layout. With span 1 (list) it shows tiles, and only the
        // list shimmer runs; any other span shows the list icon and the grid shimmer.
        if (layoutPrefs.getSpanCount() == 1) {
            binding.viewType.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.view_tiles
                )
            )
            binding.apply {
                shimmerViewContainerGrid.isGone = true
                shimmerViewContainer.isVisible = true
                shimmerViewContainer.startShimmer()
            }
        } else {
            binding.viewType.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.view_list))
            binding.apply {
                shimmerViewContainer.isGone = true
                shimmerViewContainerGrid.isVisible = true
                shimmerViewContainerGrid.startShimmer()
            }
        }

        binding.apply {
            toolbar.setBackgroundColor(Color.WHITE)
            navigationTitle.setTextColor(primaryTextColor ?: Color.BLACK)
            searchIcon.setColorFilter(accentColor.toColorFilter())
            internalLinkIcon.setColorFilter(accentColor.toColorFilter())
            // The link icon appears only when the user's permissions allow copying an internal
            // link.
            internalLinkIcon.isVisible = getUserPermissions().canCopyInternalLinkDLItem()
            sortByText.setTranslatedText(R.string.label_name, -1)
            noItemsTitle.setTranslatedText(R.string.folder_details_empty_title, -1)
        }
        // When the title extra is missing, the view model gets the parent id and name, and the
        // folder is fetched by folderId first. When there are no extras at all, nothing is
        // requested.
        if (extras != null) {
            if (folderName != null) {
                binding.navigationTitle.text = folderName
                viewModel.getDLItems(
                    parentId = folderId,
                    page = 1,
                    order = sortOrder
                )
            } else {
                viewModel.apply {
                    this.folderId = parentId
                    this.folderName = parentName
                    getDLItem(this@ViewFolderScreen.folderId)
                }
            }
        }
        // Any swipe over the link toast dismisses it
        val touchListener = object : OnSwipeTouchListener(this@ViewFolderScreen) {
            override fun onSwipeLeft() {
                super.onSwipeLeft()
                binding.internalLinkToast.root.dismiss()
            }

            override fun onSwipeRight() {
                super.onSwipeRight()
                binding.internalLinkToast.root.dismiss()
            }

            override fun onSwipeUp() {
                super.onSwipeUp()
                binding.internalLinkToast.root.dismiss()
            }

            override fun onSwipeDown() {
                super.onSwipeDown()
                binding.internalLinkToast.root.dismiss()
            }
        }
        binding.internalLinkToast.root.setOnTouchListener(touchListener)
        binding.sortByText.onClick {
            // Opens the same menu sheet used for items, passing checkedSortItem so the sheet
            // receives the current sort choice.
            showActionMenu(4)
        }
        binding.internalLinkIcon.setOnClickListener {
            onCopyLinkClicked()
        }
        binding.searchIcon.setOnClickListener {
            onSearchClicked()
        }

        // An error stops both shimmers and shows a toast, leaving the current list as it is.
        viewModel.errorMessageLiveData.observeData(this) { errorMsg ->
            hideShimmer()
            Toast.makeText(this, errorMsg, Toast.LENGTH_LONG)
                .show()
        }
        // The empty view needs both the new page and the adapter to be empty. For example, with 20
        // items shown and an empty page 3, emptyRoot stays hidden and the list stays visible.
        viewModel.dlItemsLiveData.observeData(this) { pagedList ->
            hideShimmer()
            binding.apply {
                emptyRoot.isVisible =
                    pagedList.isEmpty() && itemAdapter.currentList.isEmpty()
                digitalItemList.isVisible =
                    pagedList.isNotEmpty() || itemAdapter.currentList.isNotEmpty()
                // Append the next page unless it is already shown
                if (!itemAdapter.currentList.containsAll(pagedList)) {
                    // currentList is read-only, so the pages are joined in a new list. An empty
                    // page passes containsAll and is skipped.
                    val nextList = itemAdapter.currentList.toMutableList()
                    nextList.addAll(pagedList)
                    itemAdapter.submitList(nextList)
                }
            }
        }
        viewModel.dlItemLiveData.observeData(this) {
            // The screen view is tracked only after the title is known, since logScreenView sends
            // nothing for a blank title.
            binding.navigationTitle.text = it.name
            logPendingScreenView()
            // On this path the items request waits for the folder, so two requests run one after
            // the other.
            viewModel.getDLItems(
                parentId = folderId,
                page = 1,
                order = sortOrder
            )
        }
    }

    /**
     * Sets the span count, fades the toggle icon out over 150 ms, swaps it and fades it back in,
     * then resubmits the items. When layoutManager is null nothing happens.
     */
    private fun applyLayout(itemType: Int, showLoading: Boolean) {
        layoutManager?.let {
            layoutManager?.spanCount = itemType
            // Span 1 is the list, so the icon offers tiles. Any other value shows the list icon.
            if (itemType == 1) {
                binding.viewType.animate()
                    ?.alpha(0f)
                    ?.setDuration(150)
                    ?.setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            binding.viewType.setImageDrawable(
                                ContextCompat.getDrawable(
                                    this@ViewFolderScreen,
                                    R.drawable.view_tiles
                                )
                            )
                            binding.viewType.animate()?.alpha(1f)?.setDuration(150)?.setListener(null)
                        }
                    })
            } else {
                binding.viewType.animate()
                    ?.alpha(0f)
                    ?.setDuration(150)
                    ?.setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            binding.viewType.setImageDrawable(
                                ContextCompat.getDrawable(
                                    this@ViewFolderScreen,
                                    R.drawable.view_list
                                )
                            )
                            binding.viewType.animate()?.alpha(1f)?.setDuration(150)?.setListener(null)
                        }
                    })
            }
            // Submit copies so every item is rebound with the new layout
            val currentList =
                itemAdapter.currentList.mapTo(ArrayList(itemAdapter.currentList.size)) { it.copy() }
            itemAdapter.submitList(currentList)
        }
    }

    /**
     * Maps the sheet's choice to an action. The send-to-contact choice goes through
     * showFolderDetails, which asks for confirmation before the contact picker opens. Any other
     * item is ignored.
     */
    private fun handleMenuAction(item: DLMenuActionItem) {
        when (item) {
            is DLMenuActionItem.InternalLinkActionItem -> copyInternalLink()
            is DLMenuActionItem.DownloadActionItem -> downloadFile()
            is DLMenuActionItem.ShareActionItem -> shareFile()
            is DLMenuActionItem.SendToContactActionItem -> showFolderDetails()
            is DLMenuActionItem.SortByNameActionItem -> sortByName()
            is DLMenuActionItem.SortByCreationDateActionItem -> sortByCreationDate()
            is DLMenuActionItem.SortByUpdatedDateActionItem -> sortByUpdatedDate()
            else -> Unit
        }
    }

    /**
     * Stops both shimmers, because which one was started depends on the span count at that moment.
     */
    private fun hideShimmer() {
        binding.apply {
            shimmerViewContainer.stopShimmer()
            shimmerViewContainer.isGone = true
            shimmerViewContainerGrid.stopShimmer()
            shimmerViewContainerGrid.isGone = true
        }
    }

    /**
     * Copies the link of this folder itself, as a directory with no file id, parsing folderId to
     * an Int.
     */
    private fun onCopyLinkClicked() {
        val linkToastView = binding.internalLinkToast.root
        ClipboardHelper.copyLinkAndShow(
            view = linkToastView,
            context = this,
            applicationContext = applicationContext,
            folderId = folderId.toInt(),
            fileId = null,
            isDir = true
        )
    }

    private fun onSearchClicked() {
        startActivity(Intent(this, GlobalSearchScreen::class.java))
    }

    /**
     * Each sort method updates the label, the checked item and the order string, then reloads from
     * page 1.
     */
    private fun sortByCreationDate() {
        binding.sortByText.setTranslatedText(R.string.label_creation_date, -1)
        checkedSortItem = DLMenuActionItem.SortByCreationDateActionItem()
        sortOrder = "order[createdAt]"
        reloadItems()
    }

    /**
     * Without storage permission this only requests it, and onRequestPermissionsResult calls back
     * here after a grant. The item id, or 0 without a selected item, is written onto its file
     * before the file goes into the sheet's arguments.
     */
    private fun downloadFile() {
        if (getPermissionHelper().hasStoragePermission()) {
            val rwFile = selectedItem?.file
            DownloadDialog().apply {
                val bundle = Bundle()
                rwFile?.dlItemId = selectedItem?.id ?: 0
                bundle.putParcelable("download_file_extra", rwFile)
                bundle.putString("folder_name_extra", folderName)
                bundle.putString("folder_id_extra", folderId)
                bundle.putString("file_name_extra", selectedItem?.name)
                arguments = bundle
            }
                .show(supportFragmentManager, "download_file_bottom_sheet")
        } else {
            getPermissionHelper().requestStoragePermission()
        }
    }

    /**
     * Copies the link of the selected item using its parent folder id, then records the share. The
     * true flag marks this internal-link path, while shareFile passes false.
     */
    private fun copyInternalLink() {
        val linkToastView = binding.internalLinkToast.root

        ClipboardHelper.copyLinkAndShow(
            view = linkToastView,
            context = this,
            applicationContext = applicationContext,
            folderId = selectedItem?.parentId,
            fileId = selectedItem?.id,
            isDir = selectedItem?.isFolder
        )
        viewModel.shareDLItem(true, selectedItem, folderName)
    }

    private fun sortByName() {
        binding.sortByText.setTranslatedText(R.string.label_name, -1)
        checkedSortItem = DLMenuActionItem.SortByNameActionItem()
        sortOrder = "order[name]"
        reloadItems()
    }

    /**
     * Hands the whole selected item to the public-link sheet, then records a share with the flag
     * false.
     */
    private fun shareFile() {
        PublicLinkBottomSheet().apply {
            val bundle = Bundle()
            bundle.putParcelable("share_file_extra", selectedItem)
            arguments = bundle
        }.show(supportFragmentManager, "share_file_bottom_sheet")

        viewModel.shareDLItem(false, selectedItem, folderName)
    }

    private fun sortByUpdatedDate() {
        binding.sortByText.setTranslatedText(R.string.label_updated_date, -1)
        checkedSortItem = DLMenuActionItem.SortByUpdatedDateActionItem()
        sortOrder = "order[updatedAt]"
        reloadItems()
    }

    /**
     * The sheet reports the chosen action through setOnItemSelected. Inside that lambda,
     * selectedItem names the chosen action, not the field.
     */
    private fun showActionMenu(fileType: Int) {
        val bottomSheetMenu = ItemMenuBottomSheet()
        // bundleOf accepts only types a Bundle can hold, so a DLMenuActionItem and a TorvoViaItem
        // must be parcelable or serializable. selectedItem may be null.
        val bundle = bundleOf(
            "dl_item_type_extra" to fileType,
            "dl_checked_item_name_extra" to checkedSortItem,
            "dl_item_name_extra" to selectedItem
        )
        bottomSheetMenu.arguments = bundle
        bottomSheetMenu.setOnItemSelected { selectedItem ->
            handleMenuAction(selectedItem)
        }
        bottomSheetMenu.show(supportFragmentManager, "dl_bottom_sheet_menu")
    }

    /**
     * The item is captured here so the chosen contact is paired with it in sendToContact.
     */
    private fun showContactPicker(item: TorvoViaItem) {
        val bottomSheet = ContactPickerSheet()
        bottomSheet.setOnContactSelected { contact -> sendToContact(contact, item) }
            .show(supportFragmentManager, ContactPickerSheet::class.java.simpleName)
    }

    /**
     * Only the item id goes to the dialog, together with the contact model.
     */
    private fun sendToContact(model: ContactUIModel, item: TorvoViaItem) {
        SendToContactDialog.newInstance(model, itemId = item.id)
            .show(supportFragmentManager, SendToContactDialog::class.java.simpleName)
    }

    // Clears the list and loads the first page again with the current sort order
    private fun reloadItems() {
        // Clearing first lets the observer's emptiness and containsAll checks start from an empty
        // list, so page 1 under the new order is shown again.
        itemAdapter.submitList(emptyList())
        if (layoutPrefs.getSpanCount() == 1) {
            binding.shimmerViewContainerGrid.isGone = true
            binding.shimmerViewContainer.isVisible = true
            binding.shimmerViewContainer.startShimmer()
        } else {
            binding.shimmerViewContainer.isGone = true
            binding.shimmerViewContainerGrid.isVisible = true
            binding.shimmerViewContainerGrid.startShimmer()
        }
        // Clearing this flag lets onLoadMore request pages again after an earlier end of list.
        viewModel.isListEmpty = false
        // Resetting the listener makes later onLoadMore calls count pages from the start again.
        scrollListener?.reset()
        viewModel.getDLItems(folderId, 1, order = sortOrder)
    }

    /**
     * Does nothing when no item has been selected.
     */
    private fun showFolderDetails() {
        selectedItem?.let { item ->
            ContactSelectionSheet.newInstance(item)
                .setOnConfirm { showContactPicker(item) }
                .show(
                    supportFragmentManager,
                    ContactSelectionSheet::class.java.simpleName
                )
        }
    }

    /**
     * Sets up a vertical grid (orientation 1) with the stored span count, and hands the same
     * layout manager to the adapter.
     */
    private fun setupGrid() {
        binding.viewType.setOnClickListener { onLayoutToggled() }
        val layoutManager = GridLayoutManager(this, layoutPrefs.getSpanCount())
        this.layoutManager = layoutManager
        layoutManager.orientation = 1
        binding.digitalItemList.layoutManager = layoutManager
        binding.digitalItemList.isNestedScrollingEnabled = false
        itemAdapter.gridLayoutManager = layoutManager
        binding.digitalItemList.adapter = itemAdapter
        scrollListener = object : EndlessScrollListener(layoutManager) {
            // Later pages are requested only while viewModel.isListEmpty is false; reloadItems
            // clears that flag.
            override fun onLoadMore(page: Int) {
                if (!viewModel.isListEmpty) {
                    viewModel.getDLItems(folderId, page, order = sortOrder)
                }
            }
        }
        binding.digitalItemList.addOnScrollListener(scrollListener!!)
    }

    /**
     * Flips the span count between 1 and 2 and stores it. Any value other than 1 becomes 1, for
     * example 2 becomes 1 and 1 becomes 2.
     */
    private fun onLayoutToggled() {
        if (layoutManager?.spanCount == 1) {
            layoutManager?.spanCount = 2
            layoutPrefs.setSpanCount(2)
        } else {
            layoutManager?.spanCount = 1
            layoutPrefs.setSpanCount(1)
        }
        applyLayout(
            itemType = layoutPrefs.getSpanCount(),
            showLoading = true
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // Only PERMISSIONS_REQ_CODE is handled. After a grant, downloadFile runs again 200 ms
            // later on the current looper, or the main looper if there is none.
            PERMISSIONS_REQ_CODE ->
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    val handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
                    handler.postDelayed({ downloadFile() }, 200)
                }
        }
    }

    override fun onResume() {
        super.onResume()
        val savedItemType = layoutPrefs.getSpanCount()
        // Applies the stored span count when it no longer matches the grid, without resetting the
        // list.
        if (layoutManager?.spanCount != savedItemType) {
            applyLayout(
                itemType = savedItemType,
                showLoading = false
            )
        }
    }

    /**
     * Ignores screenName and logs the title with the folder id. For example, title Reports and id
     * 42 give "Reports (42)".
     */
    override fun logScreenView(screenName: String?) {
        binding.navigationTitle.text?.toString()
            ?.takeUnless { name -> name.isBlank() }
            ?.let { super.logScreenView("$it ($folderId)") }
    }

    private companion object {
        /**
         * The request code matched in onRequestPermissionsResult.
         */
        const val PERMISSIONS_REQ_CODE = 4
    }
}
