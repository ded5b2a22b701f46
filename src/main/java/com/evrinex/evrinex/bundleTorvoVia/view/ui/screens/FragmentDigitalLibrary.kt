/*
 * Shows the root of the digital library as a paged, sortable list or grid, and sends each item's
 * menu actions to the download, share, link-copy, web-doc and send-to-contact flows. onCreateView
 * builds the view once and asks the view model for tags. The tags observer then requests page 1,
 * the items observer appends each page to the adapter, and EndlessScrollListener asks for later
 * pages. Sort state sits in sortOrder and checkedItem, and the column count is shared through
 * ContextBoundService so the list/tile choice persists. The item menu bottom sheet reports the
 * chosen action back to handleMenuAction, which acts on selectedItem.
 */
package com.evrinex.evrinex.bundleTorvoVia.view.ui.screens

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentDigitalLibraryBinding
import share.clipboard.ClipboardHelper
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.torvefen.presentation.contacts.model.ContactUIModel
import com.evrinex.evrinex.bundleTorvoVia.model.DLMenuActionItem
import com.evrinex.evrinex.bundleTorvoVia.model.DLMenuActionItem.CreateWebDocActionItem
import com.evrinex.evrinex.bundleTorvoVia.model.DLMenuActionItem.DownloadActionItem
import com.evrinex.evrinex.bundleTorvoVia.model.DLMenuActionItem.InternalLinkActionItem
import com.evrinex.evrinex.bundleTorvoVia.model.DLMenuActionItem.SendToContactActionItem
import com.evrinex.evrinex.bundleTorvoVia.model.DLMenuActionItem.ShareActionItem
import com.evrinex.evrinex.bundleTorvoVia.model.DLMenuActionItem.SortByCreationDateActionItem
import com.evrinex.evrinex.bundleTorvoVia.model.DLMenuActionItem.SortByNameActionItem
import com.evrinex.evrinex.bundleTorvoVia.model.DLMenuActionItem.SortByUpdatedDateActionItem
import com.evrinex.evrinex.core.common.view.ui.BaseScreenFragment2
import com.evrinex.evrinex.core.common.view.ui.ShimmerUtils
import com.evrinex.evrinex.core.search.ui.GlobalSearchScreen
import com.senegence.android.senedots.R
import contactpicker.ContactPickerSheet
import app.torvovia.detail.ContactSelectionSheet
import downloaddialog.DownloadDialog
import downloaddialog.ItemMenuBottomSheet
import downloaddialog.PublicLinkBottomSheet
import app.torvovia.adapter.TorvoViaAdapter
import app.torvovia.ui3.TorvoViaNavigator
import app.torvovia.ui3.FolderCoverImages
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pagination.EndlessScrollListener
import sharesheet.SendToContactDialog
import app.util.ContextBoundService
import app.util.FragmentPermissions
import util.observe
import util.observeList
import util.setOnClick
import app.torvovia.viewmodel2.DLViewModel

/**
 * Only permission results carrying this code start the deferred download in
 * onRequestPermissionsResult.
 */
private const val DOWNLOAD_REQUEST_CODE = 4

class FragmentDigitalLibrary : BaseScreenFragment2(R.layout.layout_fragment_digital_library) {

    private val viewModel: DLViewModel by viewModel()

    private lateinit var binding: FragmentDigitalLibraryBinding

    private val contextBoundService: ContextBoundService by inject()

    /**
     * Set by a row's menu callback just before the menu opens, and every menu action reads it.
     * When the menu is opened from the sort label instead, it keeps the last chosen row, or null.
     */
    private var selectedItem: TorvoViaItem? = null

    /**
     * Lazy because requireContext needs an attached fragment. folderId is read on first use, and
     * the "root" name matches the folder name sent to DownloadDialog.
     */
    private val navigator: TorvoViaNavigator by lazy {
        TorvoViaNavigator(
            context = requireContext(),
            parentId = folderId,
            parentName = "root"
        )
    }

    /**
     * Built on first access in setupRecycler, which also loads the placeholder drawables then. A
     * row's menu tap records the item first, so showItemMenu bundles the right selectedItem along
     * with the row position.
     */
    private val adapter: TorvoViaAdapter by lazy {
        TorvoViaAdapter(
            resources = FolderCoverImages.loadPlaceholderDrawables(requireContext()),
            onDigitalItemClicked = { dlItem, activityClazz -> openSelectedItem(dlItem, activityClazz) },
            onMenuClick = { dlItem, position ->
                selectedItem = dlItem
                showItemMenu(position)
            }
        )
    }

    /**
     * Kept so refreshList can reset the listener's page counter when the sort order changes.
     */
    private var scrollListener: EndlessScrollListener? = null

    private var observersAdded = false

    /**
     * Resolved in onAttach, where a context is available, and used for the title colour in
     * onCreateView.
     */
    private var primaryTextColor = 0

    private val permissions: FragmentPermissions by inject {
        parametersOf(this)
    }

    /**
     * Passed unchanged to every getDLItems call, to the navigator and to the download bundle;
     * nothing here reassigns it.
     */
    private var folderId = "null"

    /**
     * Null until setupRecycler runs, so onResume skips its span sync before the list exists.
     */
    private var gridLayoutManager: GridLayoutManager? = null
    /**
     * checkedItem and sortOrder are always changed together by the sort methods, so the menu's
     * checked entry matches the query key sent to the view model.
     */
    private var checkedItem: DLMenuActionItem = SortByNameActionItem()
    private var sortOrder: String = "order[name]"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        primaryTextColor = ContextCompat.getColor(context, R.color.primary_text_color)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding outlives the view: it is inflated only on the first call. Later calls return
        // the same root with its listeners and adapter attached, and getTags is not repeated.
        if (!::binding.isInitialized) {
            binding = FragmentDigitalLibraryBinding.inflate(inflater, container, false)

            setupRecycler()

            // The icon shows the layout a tap will switch to: one column shows the tiles icon, two
            // columns show the list icon.
            if (contextBoundService.spanCount == 1) {
                binding.viewToggle.setImageDrawable(
                    ContextCompat.getDrawable(baseActivity, R.drawable.view_tiles)
                )
            } else {
                binding.viewToggle.setImageDrawable(
                    ContextCompat.getDrawable(baseActivity, R.drawable.view_list)
                )
            }

            // The shimmer stays until the first item page or an error arrives; setLoading picks
            // the container that matches the span count.
            setLoading(true);

            binding.contentContainer.setBackgroundColor(Color.WHITE)
            binding.titleText.setTextColor(primaryTextColor)
            binding.titleText.setTranslatedText(R.string.title_navigation_digital_library, -1)
            binding.sortByText.setTranslatedText(R.string.label_name, -1)
            binding.emptyTitle.setTranslatedText(R.string.folder_details_empty_title, -1)

            binding.sortByText.setOnClick {
                // Passes 4 as the item-type value, whereas row menus pass their adapter position.
                showItemMenu(4)
            }

            binding.searchButton.setOnClickListener {
                val intent = Intent(baseActivity, GlobalSearchScreen::class.java)
                startActivity(intent)
            }

            // Starts the load chain: once tags arrive, the tags observer requests page 1.
            viewModel.getTags();

        }
        return binding.root
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // A cancelled request delivers an empty grantResults array, hence the size check. The
        // download is posted on the current looper, or the main one if there is none, and reads
        // selectedItem when it runs.
        if (requestCode == DOWNLOAD_REQUEST_CODE
            && grantResults.isNotEmpty()
            && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            // Start the download after a short delay
            Handler(Looper.myLooper() ?: Looper.getMainLooper()).postDelayed(
                { downloadFile() },
                200
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Refresh list if the stored view preference differs from the current layout
        val currentSpanCount = contextBoundService.spanCount
        // The stored preference may have changed while this screen was paused. For example, if 2
        // is stored but the grid shows 1 column, updateSpanCount switches it to 2 columns and sets
        // the list icon.
        if (gridLayoutManager != null && gridLayoutManager?.spanCount != contextBoundService.spanCount) {
            updateSpanCount(currentSpanCount)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // binding.root is the same view that onCreateView returned.
        super.onViewCreated(binding.root, savedInstanceState)
        // The observers are scoped to the fragment, which outlives the view, so they are added once.
        if (observersAdded) return
        observersAdded = true
        // Each tags emission replaces the adapter's tags and requests page 1 again.
        observeList(viewModel.tagsLiveData, this) { tags ->
            adapter.tags.clear()
            adapter.tags.addAll(tags)
            viewModel.getDLItems(folderId, 1, sortOrder)
        }

        observe(viewModel.dlItemsLiveData, this) { itemsCollection ->
            setLoading(false);
            // The empty state shows only when both the new batch and the current list are empty,
            // so an empty later page does not hide rows already shown.
            binding.emptyRoot.visibility = if (itemsCollection.isEmpty() && adapter.currentList.isEmpty()) View.VISIBLE else View.GONE
            binding.digitalItemList.visibility = if (itemsCollection.isEmpty() && adapter.currentList.isEmpty()) View.GONE else View.VISIBLE
            // The check covers the whole batch: if even one item is missing from the current list,
            // the entire batch is appended. A batch that is already fully present is not added
            // again.
            if (!adapter.currentList.containsAll(itemsCollection)) {
                val list = adapter.currentList.toMutableList()
                list.addAll(itemsCollection)
                adapter.submitList(list)
            }
        }
        // Clears the shimmer and shows the view model's message as a long toast.
        observe(viewModel.errorMessageLiveData, this) {
            setLoading(false);
            Toast.makeText(baseActivity, it, Toast.LENGTH_LONG).show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupRecycler() {
        if (baseActivity != null) {
            // Flips between 1 and 2 columns and saves the choice in ContextBoundService, so
            // onResume and later screens read the same value.
            binding.viewToggle.setOnClickListener {
                if (gridLayoutManager?.spanCount == 1) {
                    gridLayoutManager?.spanCount = 2
                    contextBoundService.spanCount = 2
                } else {
                    gridLayoutManager?.spanCount = 1
                    contextBoundService.spanCount = 1
                }
                // Called after the span is already set, to update the icon and rebind the rows for
                // the new column count.
                updateSpanCount(contextBoundService.spanCount)
            }
            gridLayoutManager = GridLayoutManager(baseActivity, contextBoundService.spanCount).apply {
                orientation = RecyclerView.VERTICAL
            }
            binding.digitalItemList.layoutManager = gridLayoutManager
            binding.digitalItemList.isNestedScrollingEnabled = false
            adapter.gridLayoutManager = gridLayoutManager
            binding.digitalItemList.adapter = adapter
            // onLoadMore gets the next page number from the listener. It is skipped once
            // viewModel.isListEmpty is set, and refreshList clears that flag.
            val listener = object : EndlessScrollListener(gridLayoutManager!!) {
                override fun onLoadMore(currentPage: Int) {
                    if (!viewModel.isListEmpty) {
                        viewModel.getDLItems(folderId, currentPage, sortOrder)
                    }
                }
            }
            scrollListener = listener
            binding.digitalItemList.addOnScrollListener(listener)
        }
    }

    private fun updateSpanCount(spanCount: Int) {
        gridLayoutManager?.let { gridNewLayoutManager ->
            gridNewLayoutManager.spanCount = spanCount
            binding.viewToggle.setImageDrawable(
                ContextCompat.getDrawable(
                    baseActivity,
                    if (spanCount == 1) R.drawable.view_tiles else R.drawable.view_list
                )
            )
            // Copies each item into a new list instance; submitList ignores the same list
            // instance, so a fresh one is needed for rows to be rebound for the new layout.
            val copy = ArrayList<TorvoViaItem>()
            for(item in adapter.currentList) {
                copy.add(item.copy())
            }
            adapter.submitList(copy)
        }
    }

    /**
     * Handles menu action item click listener.
     */
    private fun handleMenuAction(actionItem: DLMenuActionItem) {
        // Sort actions reload the list. The other actions act on selectedItem, and unmatched
        // actions are ignored.
        when (actionItem) {
            is SortByNameActionItem -> sortByName()
            is SortByCreationDateActionItem -> sortByCreationDate()
            is SortByUpdatedDateActionItem -> sortByUpdatedDate()
            is DownloadActionItem -> downloadFile()
            is CreateWebDocActionItem -> openCreateWebdoc()
            is ShareActionItem -> sharePublicLink()
            is InternalLinkActionItem -> shareInternalLink()
            is SendToContactActionItem -> sendToContact()
            else -> Unit
        }
    }

    private fun openCreateWebdoc(){
        val intent = Intent(baseActivity, CreateWebdocScreen::class.java)
        startActivity(intent)
    }

    private fun sortByName() {
        binding.sortByText.setTranslatedText(R.string.label_name, -1)
        checkedItem = SortByNameActionItem()
        sortOrder = "order[name]"
        // Reloads from page 1 with the new key.
        refreshList()
    }

    private fun sortByCreationDate() {
        binding.sortByText.setTranslatedText(R.string.label_creation_date, -1)
        checkedItem = SortByCreationDateActionItem()
        sortOrder = "order[createdAt]"
        refreshList()
    }

    private fun sortByUpdatedDate() {
        binding.sortByText.setTranslatedText(R.string.label_updated_date, -1)
        checkedItem = SortByUpdatedDateActionItem()
        sortOrder = "order[updatedAt]"
        refreshList()
    }

    private fun downloadFile() {
        // Without permission this only requests it; a granted result with DOWNLOAD_REQUEST_CODE
        // calls this method again.
        if (permissions.hasStoragePermission()) {
            // Stamps the item's id onto its file object, or 0 if there is none. With no selection
            // or no file, the bundle carries null for the file.
            val file = selectedItem?.file?.apply {
                dlItemId = selectedItem?.id ?: 0
            }
            val downloadBundle = Bundle().apply {
                putParcelable("download_file_extra", file)
                putString(
                    "folder_id_extra",
                    folderId
                )
                putString(
                    "folder_name_extra",
                    "root"
                )
                putString("file_name_extra", selectedItem?.name)
            }

            val sheet = DownloadDialog().apply {
                arguments = downloadBundle
            }

            sheet.show(baseActivity.supportFragmentManager, "download_file_bottom_sheet")

        } else {
            permissions.requestStoragePermission()
        }

    }

    private fun sharePublicLink() {
        val sheet = PublicLinkBottomSheet().apply {
            arguments = Bundle().apply {
                putParcelable("share_file_extra", selectedItem)
            }
        }

        sheet.show(baseActivity.supportFragmentManager, "share_file_bottom_sheet")
        // Records the share with false here; shareInternalLink passes true.
        viewModel.shareDLItem(false, selectedItem)
    }

    private fun shareInternalLink() {
        // Copies a link built from the item's parent id, id and folder flag, and shows the inline
        // toast view from the binding.
        ClipboardHelper.copyLinkAndShow(
            binding.internalLinkToast.root,
            requireActivity(),
            requireActivity().applicationContext,
            selectedItem?.parentId,
            selectedItem?.id,
            selectedItem?.isFolder
        )

        viewModel.shareDLItem(true, selectedItem)
    }


    private fun sendToContact() {
        // The flow runs selection sheet, then on confirm the contact picker, then the send dialog,
        // all on childFragmentManager. Nothing happens if no item is selected.
        selectedItem?.let { item ->
            ContactSelectionSheet.newInstance(item)
                .setOnConfirm {
                    showContactPicker(item)
                }.show(childFragmentManager, ContactSelectionSheet::class.java.simpleName)
        }
    }

    private fun showContactPicker(item: TorvoViaItem) {
        ContactPickerSheet().setOnContactSelected { contact ->
            showSendToDialog(contact, item)
        }.show(childFragmentManager, ContactPickerSheet::class.java.simpleName)
    }

    private fun showSendToDialog(contact: ContactUIModel, item: TorvoViaItem) {
        SendToContactDialog
            .newInstance(contact, itemId = item.id)
            .show(childFragmentManager, SendToContactDialog::class.java.simpleName)
    }

    private fun showItemMenu(dlItem: Int) {
        // Sends the item-type value, the checked sort entry and the selected item; the chosen
        // action comes back through handleMenuAction.
        ItemMenuBottomSheet().apply {
            arguments = bundleOf(
                "dl_item_type_extra" to dlItem,
                "dl_checked_item_name_extra" to checkedItem,
                "dl_item_name_extra" to selectedItem
            )
            setOnItemSelected { action ->
                handleMenuAction(action)
            }
        }.show(baseActivity.supportFragmentManager, "dl_bottom_sheet_menu")
    }

    private fun refreshList(){
        // Clearing the list first means the first page of the new order cannot match the old rows
        // in the items observer's containsAll check. The scroll listener is reset so paging
        // restarts from page 1.
        adapter.submitList(emptyList())
        setLoading(true)
        viewModel.isListEmpty = false
        scrollListener?.reset()
        viewModel.getDLItems(folderId, 1, sortOrder)
    }

    private fun openSelectedItem(dlibItem: TorvoViaItem, activityClass: Class<*>) {
        navigator.navigateToItem(dlibItem, activityClass)
    }

    private fun setLoading(isVisible: Boolean) {
        if(contextBoundService.spanCount == 1)  {
            ShimmerUtils.setShimmerVisible(binding.shimmerViewContainer, isVisible)
        } else {
            ShimmerUtils.setShimmerVisible(binding.shimmerViewContainerGrid, isVisible)
        }
    }

    /**
     * Returns bottomNavVisible, which starts true and is never changed in this class.
     */
    override fun isScreenViewPending() = bottomNavVisible

    private var bottomNavVisible: Boolean = true
}
