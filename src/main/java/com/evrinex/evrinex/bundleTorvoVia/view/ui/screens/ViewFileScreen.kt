/*
 * Shows one file item fetched by the id from the launch extras, choosing a preview from the item's
 * data once the view model publishes it. onCreate passes the parent folder extras to the view
 * model, asks it to load the item, then builds the views and subscribes to the item and error
 * LiveData. Rallydoc items and PDFs are handed to their own screens and this one finishes. Any
 * other item gets a title, a bottom action bar and an image, video or generic preview. Download,
 * share, copy-link and send-to-contact each open a bottom sheet through supportFragmentManager,
 * and the copy and share actions first report through the view model.
 */
package com.evrinex.evrinex.bundleTorvoVia.view.ui.screens

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import share.clipboard.ClipboardHelper
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.torvefen.presentation.contacts.model.ContactUIModel
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.common.view.ui.BaseActivity
import com.evrinex.evrinex.core.common.view.ui.OnSwipeTouchListener
import com.senegence.android.senedots.R
import contactpicker.ContactPickerSheet
import app.torvovia.detail.ContactSelectionSheet
import app.torvovia.ui3.FolderCoverImages
import app.binding.FileViewBinding
import downloaddialog.DownloadDialog
import downloaddialog.PublicLinkBottomSheet
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import sharesheet.SendToContactDialog
import app.util.WebViewJavaScriptBridge
import extensions.applyColor
import extensions.applyStroke
import util.dp
import util.fileTypeIcon
import util.loadHtml as loadHtmlData
import util.observeValue
import util.setOnClick
import util.setShimmerVisible
import util.applySettings
import app.torvovia.viewmodel2.DLViewModel

class  ViewFileScreen : BaseActivity() {
    private val extras: Bundle? by lazy { intent.extras }
    private val parentName: String? by lazy { extras?.getString("folder_navigation_parent_name_extra") }
    /**
     * A missing extra becomes the literal string "null", not a Kotlin null, and that string is
     * what reaches the view model and the download sheet arguments.
     */
    private val parentId: String by lazy { extras?.getString("folder_navigation_parent_id_extra") ?: "null" }

    private lateinit var binding: FileViewBinding
    private var fileUrl: String? = null
    private var currentItem: TorvoViaItem? = null

    private val viewModel: DLViewModel by viewModel()
    private val webHelper: WebViewJavaScriptBridge by inject()

    val keepScreenOn = true
    /**
     * Returning true holds back the screen-view log until logPendingScreenView is called from the
     * item observer, once the name and id are known.
     */
    override fun isScreenViewPending() = true

    /**
     * The screenName argument is ignored and replaced by "name (id)" of the loaded item; while
     * currentItem is still null, nothing is logged.
     */
    override fun logScreenView(screenName: String?) {
        currentItem?.let {
            super.logScreenView("${it.name} (${it.id})")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FileViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The folder fields are set before getDLItem so they are already in place when the view
        // model handles the request; without a file id nothing is loaded and the screen keeps its
        // initial layout.
        extras?.getString("dl_file_id_extra")?.let {
            viewModel.folderId = parentId
            viewModel.folderName = parentName
            viewModel.getDLItem(it)
        }
        setupViews()
        observeData()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only request code 4 is handled, and only when the first result is a grant; a denial or
        // any other code does nothing.
        if (requestCode == 4) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The sheet opens 200 ms after the grant arrives, posted on the main looper.
                Handler(Looper.getMainLooper()).postDelayed({
                    showDownloadSheet()
                }, 200)
            }
        }
    }

    /**
     * Without storage permission the sheet is not shown now; it opens later through
     * onRequestPermissionsResult if the user grants the request.
     */
    private fun onDownloadClick() {
        if (getPermissionHelper().hasStoragePermission()) {
            showDownloadSheet()
        } else {
            getPermissionHelper().requestStoragePermission()
        }
    }

    private fun showDownloadSheet() {
        val sheet = DownloadDialog()

        val bundle = Bundle()

        val item = viewModel.dlItemLiveData.value
        val file = item?.file
        // Copies the item id onto its file object so the download sheet can tell which item the
        // file belongs to; with no file, a null parcelable is put in the bundle.
        if (file != null) {
            file.dlItemId = item?.id ?: 0
        }
        bundle.putParcelable("download_file_extra", file)
        bundle.putString("folder_name_extra", parentName)
        bundle.putString("folder_id_extra", parentId)
        bundle.putString("file_name_extra", item?.name)

        sheet.arguments = bundle
        sheet.show(supportFragmentManager, "download_file_bottom_sheet")
    }
  
    private fun copyInternalLink() {
        // Reports the share with true before copying; shareFile makes the same call with false.
        viewModel.shareDLItem(true, currentItem, viewModel.folderName)
        ClipboardHelper.copyLinkAndShow(
            binding.internalLinkToast.root,
            this,
            applicationContext,
            currentItem?.parentId,
            currentItem?.id,
            currentItem?.isFolder
        )
    }

    private fun setupViews() {
        setupToolbar(binding.toolbar, false)
        setupSwipeLayout()
        setupPreviewDownloadViews()
        setupWebView()

        binding.fileViewLabel.setTranslatedText(R.string.message_preview_unavailable, -1)
        // Tints the download icon with the accent color, drawn over the icon's own pixels.
        binding.downloadButtonIcon.setColorFilter(PorterDuffColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP))

        binding.imageView.setOnClick {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            val file = viewModel.dlItemLiveData.value?.file?.url
            intent.setDataAndType(Uri.parse(file), "image/*")
            startActivity(intent)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        webHelper.attach(binding.videoViewRoot, getPermissionHelper(), supportFragmentManager)
        binding.videoViewRoot.applySettings(binding.webViewFullScreen, this)
    }

    private fun setupSwipeLayout() {
        val swipeLayout = binding.internalLinkToast.root
        // Every swipe direction stops the toast's swipe after the base handler runs.
        swipeLayout.setOnTouchListener(object : OnSwipeTouchListener(this) {
            override fun onSwipeLeft() {
                super.onSwipeLeft()
                swipeLayout.stopSwipe()
            }

            override fun onSwipeRight() {
                super.onSwipeRight()
                swipeLayout.stopSwipe()
            }

            override fun onSwipeUp() {
                super.onSwipeUp()
                swipeLayout.stopSwipe()
            }

            override fun onSwipeDown() {
                super.onSwipeDown()
                swipeLayout.stopSwipe()
            }
        })
    }

    private fun setupPreviewDownloadViews() = with(binding) {
        previewDownloadButton.apply {
            // Fills the button background with -1 and adds a 1 dp accent-colored stroke around it.
            background.applyColor(-1)
            background.applyStroke(accentColor, dp(1))
            setOnClick {
                onDownloadClick()
            }
        }

        previewDownloadButtonLabel.apply {
            setTranslatedText(R.string.label_download_to_preview, -1)
            setTextColor(accentColor)
        }
    }

    private fun shareFile() {
        viewModel.shareDLItem(false, viewModel.dlItemLiveData.value, viewModel.folderName)
        PublicLinkBottomSheet().apply {
            arguments = Bundle().apply {
                putParcelable("share_file_extra", viewModel.dlItemLiveData.value)
            }
        }.show(supportFragmentManager, "share_file_bottom_sheet")
    }

    private fun observeData() {
        viewModel.dlItemLiveData.observeValue(this) { dlItem ->
            currentItem = dlItem
            logPendingScreenView()
            // The PDF check is a case-insensitive substring match on the MIME type, so
            // "application/pdf" matches; a null file or MIME type counts as not PDF.
            val isPdf = dlItem.file?.mimeType?.contains("pdf", true) ?: false

            binding.loadingScreen.setShimmerVisible(false)

            // The Rallydoc flag is tested before the PDF check, so a Rallydoc item with a PDF MIME
            // type still goes to the Rallydoc screen.
            when {
                dlItem.isRallydoc -> openRallydocScreen(dlItem)
                isPdf -> openPdfScreen(dlItem)
                else -> {
                    binding.navigationTitle.text = dlItem.name
                    fileUrl = dlItem.file?.url
                    // The action bar is set up before bindFileItem, so the generic preview's
                    // hideDownloadButton runs afterwards and stays in effect.
                    setupBottomActionBar(dlItem)
                    bindFileItem(dlItem)
                }
            }
        }

        // On error the shimmer is hidden and a message is shown, but the content views are left as
        // they were.
        viewModel.errorMessageLiveData.observeValue(this) { message ->
            binding.loadingScreen.setShimmerVisible(false)
            showErrorMessage(message)
        }
    }

    private fun openPdfScreen(item: TorvoViaItem) {
        val intent = Intent(this@ViewFileScreen, ViewPDFFileScreen::class.java)
        // Only the id is passed, as a string, so the PDF screen must load the item again itself.
        intent.putExtra("dl_file_id_extra", item.id.toString())
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // startActivity returns Unit; also then finishes this screen so Back does not come back to
        // it.
        startActivity(intent).also { finish() }
    }

    private fun openRallydocScreen(item: TorvoViaItem) {
        val intent = Intent(
            this@ViewFileScreen,
            ViewIRallydocScreen::class.java
        )
        // Unlike the PDF route, the whole item is passed as an extra, so the Rallydoc screen
        // receives it without fetching by id.
        intent.putExtra("view_item_data_extra", item)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent).also { finish() }
    }

    private fun bindFileItem(item: TorvoViaItem) = with(binding) {
        contentRoot.isVisible = true
        fileDescription.visibility = if (item.description.isNullOrBlank()) View.GONE else View.VISIBLE
        fileDescription.text = item.description
        // When the file or its name is null, a fallback name is used so fileTypeIcon still gets a
        // string to classify.
        val fileName = item.file?.fileName ?: ".mocked"
        showPreview(fileName.fileTypeIcon, item)
    }

    // -200 marks a video, -100 an image; any other value is a generic file preview
    private fun showPreview(type: Int, item: TorvoViaItem?) = when (type) {
        -100 -> {
            binding.imageView.isVisible = true
            binding.fileView.isVisible = false
            binding.videoViewRoot.isVisible = false

            // Loading waits for a posted callback so the ImageView has been laid out and its width
            // and height are measured rather than zero.
            binding.imageView.post {
                loadImage(
                    item?.file?.url,
                    binding.imageView,
                    binding.imageView.width,
                    binding.imageView.height,
                    false
                )
            }
        }
        -200 -> {
            binding.imageView.isVisible = false
            binding.fileView.isVisible = false
            binding.videoViewRoot.isVisible = true

            // The URL is HTML-escaped before going into the src attribute, so a quote or angle
            // bracket in it cannot end the attribute early or add markup.
            val videoFileUrl = item?.file?.url?.let { TextUtils.htmlEncode(it) }
            // The video plays inside a full-size iframe in the WebView; a null URL is interpolated
            // as the text "null".
            val html = "<html><body>" +
                    "<iframe src=\"$videoFileUrl\" style=\"height: 100%; width: 100%;\" " +
                    "scrolling=\"no\" frameborder=\"0\" allowFullScreen=\"allowFullScreen\" " +
                    "webkitallowfullscreen=\"true\" mozallowfullscreen=\"true\"></iframe>" +
                    "</body></html>"
            binding.videoViewRoot.loadHtmlData(
                html,
                "text/html; charset=utf-8",
                "UTF-8"
            )
        }
        else -> {
            // For generic files, the download action moves from the bottom bar to the in-page
            // preview button.
            binding.bottomActionBar.hideDownloadButton()
            binding.previewDownloadButton.isVisible = true
            binding.fileViewLabel.isVisible = true
            binding.imageView.isVisible = false
            binding.fileView.isVisible = true
            binding.videoViewRoot.isVisible = false

            item?.coverImage?.let {
                // A cover image path starting with "/" has its slash removed and is joined to a
                // fixed media host; any other value is used as the URL as it is.
                if (it.startsWith("/")) {
                    FolderCoverImages.loadWebDocThumbnail(
                        "https://media.example/${it.removePrefix("/")}",
                        binding.fileViewIcon,
                        FolderCoverImages.loadPlaceholderDrawables(this)
                    )
                } else {
                    FolderCoverImages.loadWebDocThumbnail(
                        it,
                        binding.fileViewIcon,
                        FolderCoverImages.loadPlaceholderDrawables(this)
                    )
                }
            }
        }
    }

    private fun setupBottomActionBar(item: TorvoViaItem) {
        // Send-to-contact needs all three: a sales script, TorveFen access for the user, and a
        // shareable item.
        val canSendToContact = item.zenneNix != null && getUserPermissions().canUseTorveFen && item.isShareable
        // Clipboard visibility depends only on the user's permission, not on the item, while
        // sharing follows the item's isShareable flag.
        binding.bottomActionBar.apply {
            visibility = View.VISIBLE
            setSharingVisible(item.isShareable)
            setSendToContactVisible(canSendToContact)
            setClipboardVisible(getUserPermissions().canCopyInternalLinkDLItem())
            onShareButtonClick = {
                shareFile()
            }
            onDownloadButtonClick = {
                onDownloadClick()
            }
            onCopyToClipboardButtonClick = {
                copyInternalLink()
            }
            onSendToContactButtonClick = {
                showAddToFolder(item)
            }
        }
    }

    /**
     * Sending is a three-step chain: the selection sheet's confirm opens the contact picker, and
     * picking a contact opens SendToContactDialog for this item's id.
     */
    private fun showAddToFolder(item: TorvoViaItem) {
        ContactSelectionSheet.newInstance(item).setOnConfirm {
            showContactPicker(item)
        }.show(supportFragmentManager, ContactSelectionSheet::class.java.simpleName)
    }

    private fun showContactPicker(item: TorvoViaItem) {
        ContactPickerSheet().setOnContactSelected { contact ->
            sendToContact(contact, item)
        }.show(supportFragmentManager, ContactPickerSheet::class.java.simpleName)
    }

    private fun sendToContact(contact: ContactUIModel, item: TorvoViaItem) = SendToContactDialog
        .newInstance(
            contact,
            itemId = item.id
        )
        .show(supportFragmentManager, SendToContactDialog::class.java.simpleName)
}
