/*
 * Turns a TorvoVia item passed in a Bundle into a sharing-link request and publishes the outcome
 * as a Resource. share pulls out the item and builds the payload, then getSharingLink runs the use
 * case on viewModelScope, keeps the URL on success and posts Success or Failure to shareResult.
 */
package app.torvovia.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.core.sharing.model.SharedItem
import com.evrinex.core.sharing.model.SharingPayload
import com.evrinex.core.sharing.usecase.GetShareItem
import com.evrinex.evrinex.core.common.view.ui.CoroutineViewModel
import resource.Resource
import kotlinx.coroutines.launch

class ShareViewModel(
    private val getShareItem: GetShareItem,
) : CoroutineViewModel() {

    val shareResult = MutableLiveData<Resource<SharedItem>>()

    var sharedUrl: String? = null

    fun share(bundle: Bundle?) {
        // Returns quietly when the bundle is null or has no item under this key, leaving
        // shareResult unchanged.
        val libraryItem = bundle?.getParcelable<TorvoViaItem>("share_file_extra") ?: return
        val payload = SharingPayload()
        payload.resourceId = libraryItem.id
        payload.type = "content_sharing.digital_library"
        getSharingLink(payload)
    }

    private fun getSharingLink(payload: SharingPayload) = viewModelScope.launch {
        shareResult.value = when (val result = getShareItem(payload)) {
            is ExecutionResult.Success -> {
                // sharedUrl changes only on success, so a failed request leaves any earlier URL in
                // place.
                sharedUrl = result.data.url
                Resource.Success(result.data)
            }

            is ExecutionResult.ApiError -> Resource.Failure(result.modifiedResponse)
            is ExecutionResult.NetworkError -> Resource.Failure(result.errorMessage)
        }
    }
}
