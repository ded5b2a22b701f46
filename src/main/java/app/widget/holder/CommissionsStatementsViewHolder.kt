/*
 * Renders a commissions-statements widget in a list. `bind` fills the title, the optional
 * description, a "see all" link and a nested list of statement files, and routes a tap on a file
 * to `downloadStatement`. That method builds an `RWFile` whose URL joins the injected base URL,
 * "commission-statements/" and the file name. It then either opens a download bottom sheet or asks
 * for storage permission. Koin injects the permission helper, bound to the hosting activity, and
 * the base URL bridge; the base URL and divider colour are resolved lazily on first use.
 */
package app.widget.holder

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import adapter.CommissionsStatementAdapter
import com.evrinex.core.upload.refactor.model.RWFile
import com.evrinex.core.widget.model.CommissionsStatement
import com.evrinex.core.widget.model.Widget
import com.evrinex.data.di.module.BaseUrlBridge
import com.evrinex.evrinex.core.widget.view.vh.ConfigAwareViewHolder
import com.senegence.android.senedots.R
import app.binding.FilesWidgetBinding
import downloaddialog.DownloadDialog
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import app.util.StoragePermissionHelper
import util.dpToPx
import util.setOnSafeClickListener
import util.showDivider

class CommissionsStatementsViewHolder(
    itemView: View,
    private val activity: AppCompatActivity,
    private val onSeeAllClick: () -> Unit,
) : ConfigAwareViewHolder(itemView) {

    private val binding = FilesWidgetBinding.bind(itemView)

    private val permissionHelper: StoragePermissionHelper by inject { parametersOf(activity) }

    private val baseUrlBridge: BaseUrlBridge by inject()

    /**
     * Read once on first download and cached for the holder's lifetime. Plain concatenation adds
     * no slash, so a base of "api/" and file "a.pdf" give "api/commission-statements/a.pdf".
     */
    private val baseUrl: String by lazy { baseUrlBridge.baseUrl }

    private val dividerColor: Int by lazy { ContextCompat.getColor(itemView.context, R.color.black_opacity_8) }

    init {
        binding.rvFiles.showDivider(56.dpToPx(), dividerColor = dividerColor)
    }

    private fun downloadStatement(statement: CommissionsStatement) {
        val fileName = statement.fileName
        val downloadFile = RWFile(
            fileName = fileName,
            fileSize = statement.fileSize,
            url = baseUrl + "commission-statements/$fileName"
        )
        // Downloading needs the storage permission; ask for it otherwise
        if (permissionHelper.hasStoragePermission()) {
            val dialog = DownloadDialog()
            // The file is passed through arguments rather than a constructor, since the system
            // rebuilds fragments with the no-argument constructor.
            dialog.arguments = bundleOf("download_file_extra" to downloadFile)
            dialog.show(activity.supportFragmentManager, "download_file_bottom_sheet")
        } else {
            // The download is not retried after the request, so the user has to tap the statement
            // again once permission is granted.
            permissionHelper.requestStoragePermission()
        }
    }

    fun bind(widget: Widget.RubyCommissionsStatementsWidget) {
        binding.tvWidgetTitle.text = widget.title
        binding.tvWidgetDescription.text = widget.description
        // Null, empty or whitespace-only descriptions hide the view.
        binding.tvWidgetDescription.isVisible = !widget.description.isNullOrBlank()
        with(binding.tvSeeAll) {
            setTextColor(secondaryColor)
            setTranslatedText(R.string.button_see_all, -1)
            setOnSafeClickListener { onSeeAllClick() }
            // With no files, both the link and the list are hidden.
            isVisible = widget.data.files.isNotEmpty()
        }
        binding.rvFiles.apply {
            // A fresh adapter is made on each bind, so the click callback always targets this
            // holder and the previous list is dropped.
            val adapterFlex = CommissionsStatementAdapter(onItemClick = { statement ->
                downloadStatement(statement)
            })
            adapterFlex.submitList(widget.data.files)
            adapter = adapterFlex
            isVisible = widget.data.files.isNotEmpty()
        }
    }
}
