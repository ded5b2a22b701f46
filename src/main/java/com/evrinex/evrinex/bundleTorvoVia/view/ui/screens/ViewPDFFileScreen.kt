/*
 * Displays one PDF item and the actions on it. onCreate reads the intent extras, passes the folder
 * values to the view model and asks it to load the item. The dlItemLiveData observer then stores
 * the item, fills the title and bottom action bar, hides the shimmer and streams the PDF. The
 * bar's callbacks read selectedItem and fileUrl, which only that observer sets. Downloads wait for
 * storage permission, and contact sharing runs confirmation, then picker, then send dialog.
 */
package com.evrinex.evrinex.bundleTorvoVia.view.ui.screens

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import app.torvovia.detail.ContactSelectionSheet
import app.torvovia.viewmodel2.DLViewModel
import app.binding.PdfViewScreenBinding
import util.observe
import util.setShimmerVisible
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.torvefen.presentation.contacts.model.ContactUIModel
import com.evrinex.evrinex.core.common.view.ui.BaseActivity
import com.evrinex.evrinex.core.common.view.ui.SwipeTouchListener
import com.senegence.android.senedots.R
import downloaddialog.DownloadDialog
import downloaddialog.PublicLinkBottomSheet
import org.koin.androidx.viewmodel.ext.android.viewModel
import contactpicker.ContactPickerSheet
import sharesheet.SendToContactDialog
import share.clipboard.ClipboardHelper
import java.net.URL

class ViewPDFFileScreen : BaseActivity() {
    val viewModel: DLViewModel by viewModel()

    override fun isScreenViewPending() = true

    /**
     * Stays null until the first item arrives, so every action reads it with null-safe calls.
     */
    private var selectedItem: TorvoViaItem? = null
    private var fileUrl: String? = null

    private lateinit var binding: PdfViewScreenBinding

    private val argumentsBundle: Bundle? by lazy {
        intent.extras
    }

    private val folderName: String? by lazy {
        argumentsBundle?.getString("folder_navigation_parent_name_extra")
    }

    /**
     * A missing extra becomes the literal string "null", not a null value, and that string is
     * passed to the view model and the download dialog.
     */
    private val folderId: String by lazy {
        argumentsBundle?.getString("folder_navigation_parent_id_extra") ?: "null"
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PdfViewScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(binding.toolbar, false)

        // Without a file id nothing is requested, and the shimmer stays up because only the item
        // observer hides it.
        argumentsBundle?.getString("dl_file_id_extra")?.let { dlItemId ->
            viewModel.folderId = folderId
            viewModel.folderName = folderName
            viewModel.getDLItem(dlItemId)
        }

        observeItem()
        setupInternalLinkToast()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Start the download once the requested permission has been granted
        if (requestCode == 4 &&
            grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            // A granted result for request code 4 starts the download after 200 ms. If the current
            // thread has no looper, the main looper is used.
            Handler(Looper.myLooper() ?: Looper.getMainLooper()).postDelayed(
                {
                    startDownload()
                },
                200
            )
        }
    }

    val showBackButton = true

    /**
     * The stream is opened on a new thread and handed to the viewer on the UI thread. Any
     * exception, including from a null or malformed fileUrl, goes to runCatching and shows the
     * generic error.
     */
    private fun loadPdfFromUrl() {
        // The stream is opened off the main thread
        Thread {
            runCatching {
                URL(fileUrl).openStream()
            }.onSuccess { stream ->
                runOnUiThread {
                    binding.pdfViewer
                        .fromStream(stream)
                        ?.load()
                }
            }.onFailure {
                runOnUiThread { showLoadError() }
            }
        }.start()
    }

    /**
     * The passed title is ignored. Only a loaded item is logged, as name plus id, for example
     * "Brochure (42)".
     */
    override fun logScreenView(title: String?) {
        selectedItem?.let { item ->
            super.logScreenView("${item.name} (${item.id})")
        }
    }

    private fun showLoadError() {
        showErrorMessage(getTranslationManager().getTranslationValueByKey(R.string.error_something_went_wrong))
    }

    private fun observeItem() {
        val b = binding

        // Each emission repeats the whole setup: it rebinds the bar callbacks and loads the PDF
        // again from the new URL.
        observe(viewModel.dlItemLiveData, this) { dlItem ->

            selectedItem = dlItem
            fileUrl = dlItem.file?.url

            b.navigationTitle.text = dlItem.name

            setupBottomActionBar(dlItem)

            setShimmerVisible(b.loadingScreen, false)
            b.pdfViewer.visibility = View.VISIBLE

            loadPdfFromUrl()
        }
    }

    private fun setupBottomActionBar(item: TorvoViaItem) {
        // Send-to-contact shows only when all three conditions hold. Sharing shows on isShareable
        // alone.
        val hasTemplate = item.zenneNix != null
        // Send-to-contact needs all three: a sales script, the TorveFen permission, and a shareable
        // item.
        val canSendToContact =
            hasTemplate && getUserPermissions().canUseTorveFen && item.isShareable

        with(binding.bottomActionBar) {
            visibility = View.VISIBLE
            setSharingVisible(item.isShareable)
            setSendToContactVisible(canSendToContact)
            setClipboardVisible(getUserPermissions().canCopyInternalLinkDLItem())
            onShareButtonClick = { shareFile() }
            onDownloadButtonClick = { showDownloadNotification() }
            onCopyToClipboardButtonClick = { showCopyToast() }
            onSendToContactButtonClick = { openConfirmation(item) }
        }
    }

    /**
     * With permission the download starts at once. Otherwise the request's result comes back
     * through onRequestPermissionsResult.
     */
    private fun showDownloadNotification() {
        if (getPermissionHelper().hasStoragePermission()) {
            startDownload()
        } else getPermissionHelper().requestStoragePermission()
    }

    private fun showCopyToast() {
        // Records an internal share using viewModel.folderName, which onCreate sets only when a
        // file id extra was present.
        viewModel.shareDLItem(
            isInternal = true,
            torvoViaItem = selectedItem,
            folderName = viewModel.folderName
        )
        ClipboardHelper.copyLinkAndShow(
            binding.internalLinkToast.root,
            binding.internalLinkToast.root.context,
            applicationContext,
            selectedItem?.parentId,
            selectedItem?.id,
            selectedItem?.isFolder
        )
    }

    private fun startDownload() {
        val dialogError = DownloadDialog()
        val bundle = Bundle()

        val file = selectedItem?.file
        // Mutates the item's file object in place, using 0 when no item is selected. If the item
        // has no file, a null parcelable is put in the bundle.
        file?.dlItemId = selectedItem?.id ?: 0
        bundle.putParcelable("download_file_extra", file)
        bundle.putString("folder_name_extra", folderName)
        bundle.putString("folder_id_extra", folderId)
        bundle.putString("file_name_extra", selectedItem?.name)
        dialogError.arguments = bundle
        dialogError.show(supportFragmentManager, "download_file_bottom_sheet")
    }

    private fun setupInternalLinkToast() {
        val toast = binding.internalLinkToast.root
        val context = toast.context

        // Each swipe phase runs the base handling and then calls resetSwipe on the toast.
        toast.setOnTouchListener(object : SwipeTouchListener(context) {
            override fun onSwipeStart() { super.onSwipeStart(); toast.resetSwipe() }
            override fun onSwipeMove() { super.onSwipeMove(); toast.resetSwipe() }
            override fun onSwipeEnd() { super.onSwipeEnd(); toast.resetSwipe() }
            override fun onSwipeCancel() { super.onSwipeCancel(); toast.resetSwipe() }
        })
    }

    private fun shareFile() {
        // Records an external share before the public link sheet opens with the whole item as its
        // argument.
        viewModel.shareDLItem(
            isInternal = false,
            torvoViaItem = selectedItem,
            folderName = folderName
        )

        PublicLinkBottomSheet().apply {
            val args = Bundle().apply {
                putParcelable("share_file_extra", selectedItem)
            }
            arguments = args
        }.show(supportFragmentManager, "share_file_bottom_sheet")
    }

    private fun openContactPicker(item: TorvoViaItem) {
        // The chosen contact and the item given to this method are forwarded to the send dialog.
        ContactPickerSheet().setOnContactSelected { contact ->
            shareWithContact(contact, item)
        }.show(supportFragmentManager, ContactPickerSheet::class.java.simpleName)
    }

    private fun shareWithContact(model: ContactUIModel, item: TorvoViaItem) {
        // The dialog gets the contact model and only the item's id.
        SendToContactDialog.newInstance(
            model,
            itemId = item.id
        ).show(supportFragmentManager, SendToContactDialog::class.java.simpleName)
    }

    /**
     * The picker opens only after the selection sheet's confirm callback fires, so sending to a
     * contact always passes that confirmation first.
     */
    private fun openConfirmation(item: TorvoViaItem) {
        ContactSelectionSheet
            .newInstance(item)
            .setOnConfirm {
                openContactPicker(item)
            }
            .show(supportFragmentManager, ContactSelectionSheet::class.java.simpleName)
    }
}
