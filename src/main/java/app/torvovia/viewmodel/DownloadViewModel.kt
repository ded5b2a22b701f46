/*
 * Downloads a file by URL and turns it into an Intent for the screen to start. The Intent is
 * published through intentResult as a Resource: success carries the Intent, and API or network
 * errors carry a failure. processArguments reads a Bundle and chooses the PDF path or the generic
 * path. It then launches an analytics event separately from the download. Each download runs in
 * viewModelScope, and the save-and-build step is moved to Dispatchers.IO.
 */
package app.torvovia.viewmodel

import android.content.Intent
import android.os.Bundle
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.DownloadFileHelper
import com.evrinex.core.analytics.interactor.DLAnalytics
import com.evrinex.core.analytics.model.InteractionParam
import com.evrinex.core.analytics.model.InteractionParamValue
import com.evrinex.core.common.usecase.ExecutionResult
import resource.Resource
import com.evrinex.core.download.DownloadFile
import com.evrinex.core.upload.refactor.model.RWFile
import com.evrinex.data.analytics.model.toFirebaseParam
import com.evrinex.data.analytics.model.toFirebaseParamValue
import com.evrinex.evrinex.core.common.view.ui.CoroutineViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DownloadViewModel(
    private val downloadFile: DownloadFile,
    private val analytics: DLAnalytics,
    private val fileUtils: DownloadFileHelper
) : CoroutineViewModel() {

    /**
     * Exposes the mutable backing field itself, so observers could also write to it.
     */
    val intentResult: MutableLiveData<Resource<Intent?>>
        get() = _intentResult

    private val _intentResult = MutableLiveData<Resource<Intent?>>()

    /**
     * The MIME type comes from the URL's extension, and the file name is guessed from the URL and
     * that type. If the extension maps to no known type, null is passed to both guessFileName and
     * saveAndBuildIntent.
     */
    fun loadFile(fileUrl: String) = viewModelScope.launch {
        when (val downloadResult = downloadFile(fileUrl)) {
            is ExecutionResult.Success -> {
                val extension = MimeTypeMap.getFileExtensionFromUrl(fileUrl)
                val mimeType = extension?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) }
                val fileName = URLUtil.guessFileName(fileUrl, null, mimeType)

                // withContext suspends until the file is saved, so the value is set only after it
                // returns to the viewModelScope context.
                _intentResult.value =
                    Resource.Success(
                        withContext(Dispatchers.IO) {
                            fileUtils.saveAndBuildIntent(
                                fileName, mimeType, downloadResult.data
                            )
                        }
                    )
            }
            is ExecutionResult.ApiError -> _intentResult.value =
                Resource.Failure(downloadResult.modifiedResponse)

            is ExecutionResult.NetworkError -> _intentResult.value =
                Resource.Failure(downloadResult.errorMessage)
        }
    }

    /**
     * A null URL ends the coroutine with nothing posted. A null fileName is checked only after the
     * download, so that case downloads the file and still posts nothing.
     */
    fun loadPdf(file: RWFile) = viewModelScope.launch {
        val fileUrl = file.url ?: return@launch

        when (val downloadResult = downloadFile(fileUrl)) {
            is ExecutionResult.Success -> {
                val originFileName = file.fileName ?: return@launch
                // The check looks for ".pdf" anywhere in the name. "report" becomes "report.pdf",
                // while "report.pdf.bak" stays as it is.
                val fileName =
                    if (originFileName.contains(".pdf")) originFileName
                    else "$originFileName.pdf"

                _intentResult.value =
                    Resource.Success(
                        withContext(Dispatchers.IO) {
                            fileUtils.saveAndBuildIntent(
                                fileName, "application/pdf", downloadResult.data
                            )
                        }
                    )
            }
            is ExecutionResult.ApiError -> _intentResult.value =
                Resource.Failure(downloadResult.modifiedResponse)

            is ExecutionResult.NetworkError -> _intentResult.value =
                Resource.Failure(downloadResult.errorMessage)
        }

    }

    /**
     * Only the presence of the badge key selects the PDF path, not its value. A missing file, or a
     * missing URL on the generic path, returns before the analytics event is logged.
     */
    fun processArguments(args: Bundle) {
        val file = args.getParcelable<RWFile>("download_file_extra")
        val folderName = args.getString("folder_name_extra")
        val folderId = args.getString("folder_id_extra")
        val fileName = args.getString("file_name_extra")

        if (args.containsKey("download_file_badge_pdf")) {
            loadPdf(file ?: return)
        } else {
            val url = file?.url ?: return
            loadFile(url)
        }

        // Runs in its own coroutine, so the event can be sent before the download finishes or
        // fails.
        logDownloadingEvent(fileName, folderName, folderId, file)
    }

    private fun logDownloadingEvent(
        fileName: String?,
        folderName: String?,
        folderId: String?,
        file: RWFile?
    ): Job = viewModelScope.launch {
        // The label joins the name and the item id. For example, "a.pdf" with id 7 gives "a.pdf
        // (7)", and null values appear as the text "null".
        val downloadFileParams = bundleOf(
            InteractionParam.EVENT_ACTION.toFirebaseParam() to
                    InteractionParamValue.DOWNLOAD_DL_ITEM.toFirebaseParamValue(),
            InteractionParam.EVENT_CATEGORY.toFirebaseParam() to
                    InteractionParamValue.MOBILE.toFirebaseParamValue(),
            InteractionParam.EVENT_LABEL.toFirebaseParam() to "$fileName (${file?.dlItemId})"
        )

        // Folder "Docs" with id "42" gives "Docs (42)". A null folder name or "root" gives just
        // "root".
        val folder =
            if (folderName != null && folderName != "root") "$folderName ($folderId)" else "root"

        downloadFileParams.putString(InteractionParam.FOLDER_NAME.toFirebaseParam(), folder)
        analytics.logDLItemDownload(downloadFileParams)
    }
}
