/*
 * Drives a share sheet for one contact and one script message. loadInitial restores the contact,
 * an optional preset message and a dl or script id from the arguments bundle. It then loads the
 * message and the contact's details together, and publishes through contactState either a failure
 * or the contact with its full method list. selectCommunicationMethod logs the share in the
 * background, turns the loaded message into a ShareAction for the chosen method, and posts it on
 * sharable.
 */
package sharesheet

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvefen.interactor.CreateShareDLScriptEvent
import com.evrinex.core.torvefen.interactor.CreateShareScriptEvent
import com.evrinex.core.torvefen.interactor.LoadContactDetails
import com.evrinex.core.oppmansalesscript.interactor.GenerateDLScriptMessage
import com.evrinex.core.oppmansalesscript.interactor.GenerateIxteNiaMessage
import com.evrinex.torvefen.presentation.contacts.model.CommunicationMethodUI
import com.evrinex.torvefen.presentation.contacts.model.ContactUIModel

import resource.Resource
import app.util.SingleLiveEvent
import ui.CommunicationMethodType
import com.evrinex.torvefen.presentation.contacts.model.toContactUIModel

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class SharesheetViewModel(
    private val loadContactDetails: LoadContactDetails,
    private val generateScriptMessage: GenerateIxteNiaMessage,
    private val generateDLMessage: GenerateDLScriptMessage,
    private val createShareScriptEvent: CreateShareScriptEvent,
    private val createShareDLScriptEvent: CreateShareDLScriptEvent
) : ViewModel() {

    /**
     * Starts as Loading and is set when loadInitial finishes both loads.
     */
    private val _contactState: MutableLiveData<Resource<ContactUIModel>> =
        MutableLiveData(Resource.Loading)
    val contactState: LiveData<Resource<ContactUIModel>> = _contactState

    private val _sharable: SingleLiveEvent<ShareAction> = SingleLiveEvent()
    val sharable: LiveData<ShareAction> = _sharable

    /**
     * Set by restoreArguments, so loadInitial must run first; replaced by the fuller contact when
     * the details load succeeds.
     */
    private lateinit var contactData: ContactUIModel

    private var ixteNiaMessage: String? = null
    private var dlItemId: Int? = null
    private var ixteNiaId: String? = null

    fun loadInitial(bundle: Bundle?) {
        restoreArguments(bundle)
        viewModelScope.launch {
            val scriptJob = async { loadScriptMessage() }
            // Both loads read contactData.id, which only exists after restoreArguments above.
            val contactJob = async { loadContactDetails(contactData.id) }
            var error: String? = null
            when (val scriptResult = scriptJob.await()) {
                is ExecutionResult.Success -> ixteNiaMessage = scriptResult.data
                is ExecutionResult.NetworkError -> error =
                    scriptResult.errorMessage
                is ExecutionResult.ApiError -> error = scriptResult.modifiedResponse
                else -> {}
            }
            when (val contactResult = contactJob.await()) {
                is ExecutionResult.Success -> contactData =
                    contactResult.data.toContactUIModel().run {
                        copy(communicationMethods = buildCommunicationMethods(this))
                    }
                is ExecutionResult.NetworkError -> error = contactResult.errorMessage
                is ExecutionResult.ApiError -> error = contactResult.modifiedResponse
            }

            // Any error wins: if the script fails but the contact loads, the state is still
            // Failure, and when both fail the contact error, assigned later, is reported.
            _contactState.value = error?.let {
                Resource.Failure(it)
            } ?: Resource.Success(contactData)
        }
    }

    fun selectCommunicationMethod(method: CommunicationMethodUI) {
        // If the message never loaded, an empty string is shared.
        val text = ixteNiaMessage.orEmpty()
        sendLogEvent(method)

        // Every type other than copy, default sharing, phone and email is treated as a deep link.
        val sharable =  when (method.type) {
            CommunicationMethodType.COPY -> ShareAction.Copy(text)
            CommunicationMethodType.DEFAULT_SHARING -> ShareAction.DefaultShare(createTextIntent(text))
            CommunicationMethodType.PHONE -> ShareAction.ShareWithClipboard(createSmsIntent(method, text), text)
            CommunicationMethodType.EMAIL -> ShareAction.ShareWithClipboard(createEmailIntent(method, text), text)
            else -> ShareAction.ShareWithClipboard(createLinkIntent(method, text), text)
        }

        _sharable.value = sharable
    }

    fun sendLogEvent(method: CommunicationMethodUI) {
        // Methods without a uuid are shared but not logged.
        method.uuid?.let { methodId ->
            viewModelScope.launch {
                // NonCancellable lets the log call finish even if viewModelScope is cancelled
                // meanwhile, such as when the view model is cleared.
                withContext(NonCancellable) { invokeShareEvent(methodId) }
            }
        }
    }

    private suspend fun invokeShareEvent(methodId: String): ExecutionResult<Unit> {
        // A dl item id takes precedence over a script id, as in loadScriptMessage.
        return dlItemId?.let {
            createShareDLScriptEvent(it, contactData.id, methodId)
        } ?: ixteNiaId?.let {
            createShareScriptEvent(it, contactData.id, methodId)
        } ?: throw UnsupportedOperationException("Should pass dl or script id")
    }

    /**
     * Precedence is preset message, then dl item id, then script id; restoreArguments already
     * demands one of the ids.
     */
    private suspend fun loadScriptMessage(): ExecutionResult<String> = ixteNiaMessage?.run {
        ExecutionResult.Success(this)
    } ?: dlItemId?.run {
        generateDLMessage(this, contactData.id)
    } ?: ixteNiaId?.run {
        generateScriptMessage(this, contactData.id)
    } ?: throw UnsupportedOperationException("Should pass dl or script id")

    private fun restoreArguments(bundle: Bundle?) {
        // Throws when the bundle is null or carries no contact, so the later reads treat bundle as
        // non-null.
        contactData = bundle?.getParcelable("contact_extra")
            ?: throw UnsupportedOperationException("Should pass contact data")
        ixteNiaMessage = bundle.getString("SALE_SCRIPT_TEXT_EXTRA")
        // -1 marks an absent id, so an id of -1 passed in is read as missing.
        dlItemId = bundle.getInt("DL_ITEM_ID_EXTRA", -1).takeIf { it != -1 }
        ixteNiaId = bundle.getString("SALE_SCRIPT_ID_EXTRA")
        // Fails fast unless at least one of the two ids is present.
        dlItemId ?: ixteNiaId
        ?: throw UnsupportedOperationException("Should pass dl or script id")
    }

    // The contact's own methods go before copy and default sharing.
    private fun buildCommunicationMethods(data: ContactUIModel?): MutableList<CommunicationMethodUI> {
        // For a contact with phone and email methods the result is phone, email, copy, default
        // sharing; with none it holds only the last two.
        return mutableListOf(
            CommunicationMethodUI(CommunicationMethodType.COPY),
            CommunicationMethodUI(CommunicationMethodType.DEFAULT_SHARING)
        ).also { result ->
            data?.communicationMethods?.let { result.addAll(0, it) }
        }
    }

    private fun createTextIntent(text: String) = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
    }

    private fun createEmailIntent(event: CommunicationMethodUI, text: String) =
        Intent(Intent.ACTION_SEND).apply {
            // As selector, the mailto: intent limits matching apps to email handlers while the
            // outer ACTION_SEND carries recipient and text.
            val selectorIntent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:")
            }
            putExtra(Intent.EXTRA_EMAIL, arrayOf(event.data))
            putExtra(Intent.EXTRA_TEXT, text)
            selector = selectorIntent
        }

    private fun createLinkIntent(event: CommunicationMethodUI, text: String) =
        Intent(Intent.ACTION_VIEW, Uri.parse(event.deepLink?.replace("{text}", Uri.encode(text)))).apply {
            putExtra(Intent.EXTRA_TEXT, text)
        }

    private fun createSmsIntent(event: CommunicationMethodUI, text: String) =
        Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:${event.data}")).apply {
            putExtra("sms_body", text)
        }
}
