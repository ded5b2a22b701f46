/*
 * Builds a preview of a script message from arguments passed in a Bundle. initFromBundle must run
 * first: it stores the script model, then either publishes a preview at once with sender
 * placeholders filled from the current user, or, when a contact is also passed, asks the
 * GenerateIxteNiaMessage use case for a message for that contact. Each outcome is written to the
 * private resultData and observed through the read-only result LiveData.
 */
package app.calnolia

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import resource.Resource
import app.util.SingleLiveEvent
import app.zennenix.IxteNiaPreview
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.oppmansalesscript.interactor.GenerateIxteNiaMessage
import com.evrinex.data.profile.refactor.CurrentProfileManager
import com.evrinex.torvefen.presentation.contacts.model.ContactUIModel
import com.evrinex.torvefen.presentation.ixtenia.model.ZenneNixUIModel
import kotlinx.coroutines.launch

class IxteNiaPreviewViewModel(
    private val currentProfileManager: CurrentProfileManager,
    private val generateScriptMessage: GenerateIxteNiaMessage
) : ViewModel() {

    /**
     * Lazy, so the profile manager is only read when the no-contact branch first needs the
     * sender's names; a null user passes null names.
     */
    private val currentUser by lazy { currentProfileManager.currentUser }

    /**
     * Set only from the Bundle; outside code can read it but not assign it.
     */
    var zenneNix: ZenneNixUIModel? = null
        private set

    private val resultData = SingleLiveEvent<Resource<IxteNiaPreview>>()
    val result: LiveData<Resource<IxteNiaPreview>> = resultData

    fun initFromBundle(bundle: Bundle?) {
        if (bundle == null) {
            throw UnsupportedOperationException("Should pass sale script data")
        }

        // The elvis throw fires only when the script parcel is missing, because the inner branches
        // both yield Unit rather than null.
        bundle.getParcelable<ZenneNixUIModel>("script_extra")?.let { ixteNia ->
            zenneNix = ixteNia
            // A contact leads to an asynchronous request; without one the script text is used
            // directly.
            bundle.getParcelable<ContactUIModel>("contact_extra")?.let { contact ->
                loadIxteNiaMessage(contact.toContactInfo())
            } ?: run {
                // A script with a null name is shown with an empty title.
                resultData.value = Resource.Success(
                    IxteNiaPreview(
                        ixteNia.name ?: "",
                        ixteNia.fillSenderPlaceholders(
                            currentUser?.firstName,
                            currentUser?.lastName
                        )
                    )
                )
            }
        } ?: throw UnsupportedOperationException("Should pass sale script data")
    }

    private fun loadIxteNiaMessage(contactInfo: String) {
        viewModelScope.launch {
            // Loading is published before the suspending call, so observers see it while the
            // request runs.
            resultData.value = Resource.Loading

            // zenneNix is assigned before launch, so the id is present whenever a script was
            // parsed.
            val executionResult = generateScriptMessage(zenneNix?.id, contactInfo)

            // API errors carry modifiedResponse and network errors carry errorMessage into
            // Resource.Failure.
            resultData.value = when (executionResult) {
                is ExecutionResult.Success -> {
                    // Stores the generated text on the model, so later reads of zenneNix see
                    // it.
                    zenneNix?.localizedText = executionResult.data
                    Resource.Success(
                        IxteNiaPreview(
                            zenneNix?.name ?: "",
                            executionResult.data
                        )
                    )
                }
                is ExecutionResult.ApiError -> {
                    Resource.Failure(executionResult.modifiedResponse)
                }
                is ExecutionResult.NetworkError -> {
                    Resource.Failure(executionResult.errorMessage)
                }
            }
        }
    }
}
