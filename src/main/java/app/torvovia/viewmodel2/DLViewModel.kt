/*
 * Loads DL items, a single DL item and tags through use cases in viewModelScope, then publishes
 * each outcome to LiveData for observers. Each load sends Success data to its own LiveData and
 * sends ApiError's modifiedResponse or NetworkError's errorMessage to errorMessageLiveData. Any
 * other result is dropped. A successful single-item load also logs a view event, built from
 * folderId and folderName as they stand when the result arrives. Share calls build a label bundle
 * and send it as either an internal or a public share event.
 */
package app.torvovia.viewmodel2

import android.annotation.SuppressLint
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util.NullSafeMutableLiveData
import com.evrinex.core.analytics.interactor.DLAnalytics
import com.evrinex.core.analytics.model.InteractionParam
import com.evrinex.core.analytics.model.InteractionParamValue
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvovia.intercator.GetDLItemUseCase
import com.evrinex.core.torvovia.intercator.GetDLItemsUseCase
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.core.tag.interactor.GetTagsUseCase
import com.evrinex.core.tag.model.Tag
import com.evrinex.data.analytics.model.toFirebaseParam
import com.evrinex.data.analytics.model.toFirebaseParamValue
import com.evrinex.evrinex.core.common.view.ui.CoroutineViewModel
import kotlinx.coroutines.launch

/**
 * The DLViewModel is responsible for providing DL item data and tags
 */
@SuppressLint("NullSafeMutableLiveData")
class DLViewModel(
    private val itemUseCase: GetDLItemUseCase,
    private val itemsUseCase: GetDLItemsUseCase,
    private val tagsUseCase: GetTagsUseCase,
    private val analytics: DLAnalytics
) : CoroutineViewModel() {
    /**
     * Public, and read within this class only by getDLItem, which uses it for the view event.
     */
    var folderId: String? = null
    var folderName: String? = null
    /**
     * Holds the emptiness of the latest successful page only; errors keep the previous value.
     */
    var isListEmpty: Boolean = false
    val dlItemsLiveData: MutableLiveData<List<TorvoViaItem>> = MutableLiveData()
    val dlItemLiveData: MutableLiveData<TorvoViaItem> = MutableLiveData()
    val tagsLiveData: NullSafeMutableLiveData<List<Tag>?> = NullSafeMutableLiveData()
    val errorMessageLiveData: MutableLiveData<String> = MutableLiveData()

    fun getDLItem(itemId: String) = viewModelScope.launch {
        when (val result = itemUseCase.execute(itemId)) {
            is ExecutionResult.Success<*> -> {
                dlItemLiveData.value = result.data as TorvoViaItem
                logDLItemView(result.data as TorvoViaItem, folderId, folderName)
            }
            is ExecutionResult.ApiError -> {
                errorMessageLiveData.value = result.modifiedResponse
            }
            is ExecutionResult.NetworkError -> {
                errorMessageLiveData.value = result.errorMessage
            }
            else -> {}
        }
    }

    fun getDLItems(parentId: String, page: Int, order: String) = viewModelScope.launch {
        when (val result = itemsUseCase.execute(parentId, page, order)) {
            is ExecutionResult.Success<*> -> {
                // Updated before the publish check, so it is true even when an empty later page is
                // not shown.
                isListEmpty = (result.data as List<TorvoViaItem>).isEmpty()
                // an empty later page keeps the items already shown
                if (page <= 1 || !isListEmpty) {
                    // If page 1 returns an empty list, the shown items are cleared. If page 3
                    // returns an empty list, nothing is posted. If page 3 returns items, the value
                    // becomes that page alone, not merged with earlier pages.
                    dlItemsLiveData.value = result.data as List<TorvoViaItem>
                }
            }
            is ExecutionResult.ApiError -> {
                errorMessageLiveData.value = result.modifiedResponse
            }
            is ExecutionResult.NetworkError -> {
                errorMessageLiveData.value = result.errorMessage
            }
            else -> {}
        }
    }

    fun getTags() = viewModelScope.launch {
        when (val result = tagsUseCase.execute()) {
            is ExecutionResult.Success<*> -> {
                tagsLiveData.value = result.data as List<Tag>
            }
            is ExecutionResult.ApiError -> {
                errorMessageLiveData.value = result.modifiedResponse
            }
            is ExecutionResult.NetworkError -> {
                errorMessageLiveData.value = result.errorMessage
            }
            else -> {}
        }
    }

    fun logDLItemView(torvoViaItem: TorvoViaItem, folderId: String?, folderName: String?) {
        // Runs in its own coroutine, so the caller is not suspended by the analytics call.
        viewModelScope.launch {
            // The label joins name and id, so name "Report" with id "7" gives "Report (7)".
            val bundle = bundleOf(
                InteractionParam.EVENT_ACTION.toFirebaseParam() to
                    InteractionParamValue.VIEW_DL_ITEM.toFirebaseParamValue(),
                InteractionParam.EVENT_CATEGORY.toFirebaseParam() to
                    InteractionParamValue.MOBILE.toFirebaseParamValue(),
                InteractionParam.EVENT_LABEL.toFirebaseParam() to "${torvoViaItem.name} (${torvoViaItem.id})"
            )
            bundle.putString(
                InteractionParam.FOLDER_NAME.toFirebaseParam(),
                if (folderName == null || folderName == "root") "root" else "$folderName ($folderId)"
            )
            analytics.logDLItemView(bundle)
        }
    }

    fun shareDLItem(
        isInternal: Boolean,
        torvoViaItem: TorvoViaItem?,
        folderName: String? = null
    ) = viewModelScope.launch {
        // Unlike the view event, the folder is sent without its id, and a null name becomes
        // "root".
        val folder = folderName ?: "root"
        // Folders and items without a file are labelled with the item's name and id, others with
        // the file's. A null item takes the first branch and yields "null (null)".
        val itemName = if (torvoViaItem?.isFolder == true || torvoViaItem?.file == null) {
            "${torvoViaItem?.name} (${torvoViaItem?.id})"
        } else {
            "${torvoViaItem.file?.fileName} (${torvoViaItem.file?.id})"
        }

        val bundle = bundleOf(
            InteractionParam.EVENT_LABEL.toFirebaseParam() to itemName,
            InteractionParam.EVENT_CATEGORY.toFirebaseParam() to
                InteractionParamValue.MOBILE.toFirebaseParamValue(),
            InteractionParam.FOLDER_NAME.toFirebaseParam() to folder
        )
        // The same bundle goes to one of two events, chosen only by isInternal.
        if (isInternal) {
            analytics.logDLItemInternalShare(bundle)
        } else {
            analytics.logDLItemPublicShare(bundle)
        }
    }
}
