/*
 * Shows one item passed in the launching intent: its name goes in the toolbar title and its HTML
 * description is formatted and rendered in a WebView. The folder id and name from the same extras
 * go with the view log and with each share action. A bottom bar offers public-link sharing,
 * copying an internal link, and a send-to-contact flow that chains a selection sheet, a contact
 * picker and a send dialog. Everything after inflating the layout depends on the item extra, so
 * without it the screen shows only the empty layout.
 */
package com.evrinex.evrinex.bundleTorvoVia.view.ui.screens

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import share.clipboard.ClipboardHelper
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.torvefen.presentation.contacts.model.ContactUIModel
import com.evrinex.evrinex.core.common.view.ui.BaseActivity
import com.evrinex.evrinex.core.common.view.ui.OnSwipeTouchListener
import contactpicker.ContactPickerSheet
import app.binding.ViewDocScreenBinding
import app.torvovia.detail.ContactSelectionSheet
import app.core.HtmlContentFormatter
import sharesheet.SendToContactDialog
import org.jsoup.Jsoup
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import downloaddialog.PublicLinkBottomSheet
import app.torvovia.viewmodel2.DLViewModel
import app.util.WebViewHelper
import app.util.WebViewJavaScriptBridge

class ViewIRallydocScreen : BaseActivity() {
    private lateinit var binding: ViewDocScreenBinding
    private var item: TorvoViaItem? = null
    private val toolbarVisible: Boolean = true
    private val htmlProcessor: HtmlContentFormatter by inject()
    private val viewModel: DLViewModel by viewModel()
    private val helper: WebViewJavaScriptBridge by inject()
    private val intentExtras: Bundle? by lazy { intent.extras }
    private val folderName by lazy { intentExtras?.getString(FOLDER_NAVIGATION_PARENT_NAME_EXTRA) }
    /**
     * When the extra is missing, the fallback is the literal text "null", not a null value, so
     * logging and share arguments receive that string.
     */
    private val folderId by lazy { intentExtras?.getString(FOLDER_NAVIGATION_PARENT_ID_EXTRA) ?: "null" }

    /**
     * Nothing in this class assigns this field, so isScreenViewPending keeps returning true.
     */
    private var flagEnabled = true
    override fun isScreenViewPending(): Boolean {
        return flagEnabled
    }

    fun isToolbarVisible(): Boolean {
        return toolbarVisible
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ViewDocScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbar = binding.toolbar
        setupToolbar(toolbar, false)

        // Title, WebView content, swipe handling and bottom menu are set up only when the item
        // extra is present.
        intent.extras?.let { bundle ->
            item = bundle.getParcelable<TorvoViaItem>(VIEW_ITEM_DATA_EXTRA)

            item?.let {
                viewModel.logDLItemView(it, folderId, folderName)

                binding.navigationTitle.text = it.name

                // The JavaScript bridge is attached to the WebView before any content is loaded,
                // using the current layout direction and this activity's fragment manager.
                helper.attach(binding.webdocDescription, isRtlLayout(), supportFragmentManager)

                // Process HTML content
                it.description?.let { content ->
                    val doc = htmlProcessor.formatHtml(content).let(Jsoup::parse)
                    // The return value is not used, so the later doc.html() reflects only what
                    // truncateLinks changes on the parsed document itself; formatHtml then runs a
                    // second time on that serialized result.
                    htmlProcessor.truncateLinks(doc)

                    // Setup WebView for media fullscreen support
                    WebViewHelper.configure(binding.webdocDescription, binding.webViewFullScreen)

                    // The formatted description is loaded with an explicit UTF-8 MIME type and
                    // encoding.
                    val htmlContent = htmlProcessor.formatHtml(doc.html())
                    WebViewHelper.loadData(
                        binding.webdocDescription,
                        htmlContent,
                        "text/html; charset=utf-8",
                        "UTF-8"
                    )
                }

                setupSwipeTouchListener()
                setupBottomMenu(it)
            }
        }
    }

    private fun setupBottomMenu(item: TorvoViaItem) {
        // Send-to-contact needs three things: a non-null zenneNix, the canUseTorveFen permission
        // and a shareable item. The plain share button checks only isShareable.
        val shouldShowSharing = item.zenneNix != null &&
                getUserPermissions().canUseTorveFen &&
                item.isShareable

        binding.bottomActionBar.apply {
            onShareButtonClick = {
                showShareBottomSheet()
            }

            onCopyToClipboardButtonClick = {
                showInternalLinkToast()
            }

            onSendToContactButtonClick = {
                showShareDialog(item)
            }

            setSharingVisible(item.isShareable)
            setSendToContactVisible(shouldShowSharing)
            setClipboardVisible(getUserPermissions().canCopyInternalLinkDLItem())

            // The download action is always hidden on this screen.
            hideDownloadButton()
        }
    }

    private fun setupSwipeTouchListener() {
        binding.internalLinkToast.root.apply {
            // Every swipe direction on the internal-link toast runs the base handling first and
            // then calls resetSwipe.
            setOnTouchListener(object : OnSwipeTouchListener(context) {
                override fun onSwipeLeft() {
                    super.onSwipeLeft()
                    resetSwipe()
                }

                override fun onSwipeRight() {
                    super.onSwipeRight()
                    resetSwipe()
                }

                override fun onSwipeUp() {
                    super.onSwipeUp()
                    resetSwipe()
                }

                override fun onSwipeDown() {
                    super.onSwipeDown()
                    resetSwipe()
                }
            })
        }
    }

    private fun showShareBottomSheet() {
        // The share is logged before the sheet opens. The sheet receives the item, folder name,
        // folder id and file name as arguments.
        viewModel.shareDLItem(isInternal = false, item, folderName)

        val bottomSheet = PublicLinkBottomSheet()
        bottomSheet.arguments = Bundle().apply {
            putParcelable(SHARE_FILE_EXTRA, item)
            putString(FOLDER_NAME_EXTRA, folderName)
            putString(FOLDER_ID_EXTRA, folderId)
            putString(FILE_NAME_EXTRA, item?.name)
        }
        bottomSheet.show(supportFragmentManager, "share_file_bottom_sheet")
    }

    private fun showInternalLinkToast() {
        // The internal share is logged, then the link built from the parent id, item id and folder
        // flag is copied, and the toast view is shown.
        viewModel.shareDLItem(isInternal = true, item, folderName)

        ClipboardHelper.copyLinkAndShow(
            view = binding.internalLinkToast.root,
            context = this,
            applicationContext = applicationContext,
            folderId = item?.parentId,
            fileId = item?.id,
            isDir = item?.isFolder
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        // Only request code 4 is handled. An empty result array, such as after a cancelled prompt,
        // or a denial leaves everything unchanged.
        if (requestCode == DOWNLOAD_PERMISSION_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // After a grant, the bridge is refreshed on the main looper 200 ms later.
                Handler(Looper.getMainLooper()).postDelayed({
                    helper.refresh()
                }, 200)
            }
        }
    }

    private fun showContactPicker(item: TorvoViaItem) {
        ContactPickerSheet().setOnContactSelected { model ->
            showSendDialog(model, item)
        }.show(supportFragmentManager, ContactPickerSheet::class.java.simpleName)
    }

    private fun showSendDialog(model: ContactUIModel, item: TorvoViaItem) {
        SendToContactDialog.newInstance(contact = model, itemId = item.id)
            .show(supportFragmentManager, SendToContactDialog::class.java.simpleName)
    }

    /**
     * Confirming this sheet opens the contact picker, and picking a contact opens the send dialog
     * with that contact and the item id.
     */
    private fun showShareDialog(item: TorvoViaItem) {
        ContactSelectionSheet.newInstance(item)
            .setOnConfirm {
                showContactPicker(item)
            }.show(supportFragmentManager, ContactSelectionSheet::class.java.simpleName)
    }

    /**
     * The passed title is ignored and the screen view is logged as "name (id)", for example
     * "Report (42)". Nothing is logged while the item is null.
     */
    override fun logScreenView(title: String?) {
        item?.let {
            super.logScreenView("${it.name} (${it.id})")
        }
    }

    companion object {
        private const val VIEW_ITEM_DATA_EXTRA = "view_item_data_extra"
        private const val FOLDER_NAVIGATION_PARENT_NAME_EXTRA = "folder_navigation_parent_name_extra"
        private const val FOLDER_NAVIGATION_PARENT_ID_EXTRA = "folder_navigation_parent_id_extra"
        private const val SHARE_FILE_EXTRA = "share_file_extra"
        private const val FOLDER_NAME_EXTRA = "folder_name_extra"
        private const val FOLDER_ID_EXTRA = "folder_id_extra"
        private const val FILE_NAME_EXTRA = "file_name_extra"
        /**
         * This is the request code compared in onRequestPermissionsResult.
         */
        private const val DOWNLOAD_PERMISSION_CODE = 4
    }
}
