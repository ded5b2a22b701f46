/*
 * Loads widget lists for the screen and handles sending a contact email, publishing each outcome
 * as a WidgetsUiState on one LiveData. Loading calls map ExecutionResult success or error into
 * Loaded or LoadError. An email submit first records the target email widget, then either sends
 * straight away or uploads each attachment in order and sends once all the file ids are collected.
 * Send and upload results are reported by copying the recorded widget with an error message or
 * success flag and swapping it into widgetList. Because of this, getContactUsWidgets must succeed
 * before those updates have anything to replace.
 */
package widget.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import attachment.EmailAttachment
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.contact.EmailBody
import com.evrinex.core.upload.refactor.interactor.UploadFile
import com.evrinex.core.widget.interactor.GetContactUsWidgets
import com.evrinex.core.widget.interactor.GetHomepageBanner
import com.evrinex.core.widget.interactor.GetUsersBadgeWidget
import com.evrinex.core.widget.interactor.GetWidgets
import com.evrinex.core.widget.interactor.SendEmail
import com.evrinex.core.widget.model.Widget
import com.evrinex.evrinex.core.common.view.ui.CoroutineViewModel
import kotlinx.coroutines.launch
import state.WidgetsUiState

@SuppressLint("NullSafeMutableLiveData")
class WidgetsViewModel2(
    private val getWidgets: GetWidgets,
    private val getUsersBadgeWidget: GetUsersBadgeWidget,
    private val getContactUsWidgets: GetContactUsWidgets,
    private val getHomepageBanner: GetHomepageBanner,
    private val sendEmail: SendEmail,
    private val uploadFile: UploadFile
) : CoroutineViewModel() {

    private val stateLiveData = MutableLiveData<WidgetsUiState>()
    /**
     * Every loader and email step writes this single value, so observers only see the state from
     * whichever call finished last.
     */
    val uiState: MutableLiveData<WidgetsUiState> get() = stateLiveData
    /**
     * Set by submitEmail before any send or upload starts. While it stays null, every result
     * handler skips emitting a state.
     */
    private var emailWidget: Widget.CUEmailWidget? = null
    /**
     * Holds the widgets from the last successful getContactUsWidgets call, and email results
     * update it in place.
     */
    private var widgetList: MutableList<Widget> = mutableListOf()

    /**
     * NetworkError carries only a message, while ApiError also passes its error object to
     * LoadError.
     */
    fun start(location: String) = viewModelScope.launch {
        val widgets = getWidgets.invoke(location)
        stateLiveData.value = when (widgets) {
            is ExecutionResult.Success -> WidgetsUiState.Loaded(widgets.data)
            is ExecutionResult.ApiError -> WidgetsUiState.LoadError(widgets.modifiedResponse, widgets.error)
            is ExecutionResult.NetworkError -> WidgetsUiState.LoadError(widgets.errorMessage)
        }
    }

    /**
     * Uses the same result mapping and shared state as start, so a banner result overwrites a
     * widget list result and vice versa.
     */
    fun getBanner() = viewModelScope.launch {
        val widgets = getHomepageBanner.invoke()
        stateLiveData.value = when (widgets) {
            is ExecutionResult.Success -> WidgetsUiState.Loaded(widgets.data)
            is ExecutionResult.ApiError -> WidgetsUiState.LoadError(widgets.modifiedResponse, widgets.error)
            is ExecutionResult.NetworkError -> WidgetsUiState.LoadError(widgets.errorMessage)
        }
    }


    fun getContactUsWidgets() = viewModelScope.launch {
        stateLiveData.value =
            when (val result = getContactUsWidgets.execute()) {
                is ExecutionResult.Success -> {
                    // Only this call fills widgetList, so the email updates can only replace
                    // widgets loaded here. Each successful call replaces the earlier entries.
                    widgetList.clear()
                    widgetList.addAll(result.data)
                    WidgetsUiState.Loaded(result.data)
                }
                is ExecutionResult.ApiError -> {
                    WidgetsUiState.LoadError(result.modifiedResponse, result.error)
                }
                is ExecutionResult.NetworkError -> {
                    WidgetsUiState.LoadError(result.errorMessage)
                }
            }
    }

    /**
     * Each call replaces emailWidget, so later send and upload results are reported against the
     * widget passed in most recently.
     */
    fun submitEmail(emailBody: EmailBody, attachments: List<EmailAttachment>, widget: Widget.CUEmailWidget) {
        emailWidget = widget
        if (attachments.isEmpty()) {
            sendEmail(emailBody)
        } else {
            uploadListAttachments(attachments, emailBody)
        }
    }

    /**
     * Success clears errorMessage and sets isAttachmentsUpdated so the view can show completion,
     * and both error cases emit Failure with the error text on the widget.
     */
    private fun sendEmail(emailBody: EmailBody) = viewModelScope.launch {
        when (val result = sendEmail.execute(emailBody)) {
            is ExecutionResult.Success -> {
                emailWidget?.let {
                    val widget = it.copy(errorMessage = null, isAttachmentsUpdated = true)
                    stateLiveData.value = WidgetsUiState.Updated(replaceWidgetInList(widget, widgetList))
                }
            }
            is ExecutionResult.ApiError -> {
                emailWidget?.let {
                    val widget = it.copy(errorMessage = result.modifiedResponse, isAttachmentsUpdated = false)
                    stateLiveData.value = WidgetsUiState.Failure(replaceWidgetInList(widget, widgetList))
                }

            }
            is ExecutionResult.NetworkError -> {
                emailWidget?.let {
                    val widget = it.copy(errorMessage = result.errorMessage, isAttachmentsUpdated = false)
                    stateLiveData.value = WidgetsUiState.Failure(replaceWidgetInList(widget, widgetList))
                }
            }
        }
    }

    /**
     * Mutates the list in place and returns that same list through apply, so the emitted state
     * holds widgetList itself. Every entry whose id matches is replaced, and with no match the
     * list comes back unchanged.
     */
    private fun replaceWidgetInList(currentWidget: Widget.CUEmailWidget, list: MutableList<Widget>) = list.apply {
        list.forEachIndexed { index, widget ->
            if (widget.id == currentWidget.id) {
                list[index] = currentWidget
            }
        }
    }

    private fun uploadListAttachments(attachments: List<EmailAttachment>, emailBody: EmailBody) {
        val filesIdList = mutableListOf<String>()
        // Uploads run one after another in this single coroutine because uploadAttachment
        // suspends. The email is sent from the success callback of the last attachment, and only
        // when every upload succeeded, so if any upload fails nothing is sent.
        viewModelScope.launch {
            // With three attachments where the second upload fails, filesIdList holds two ids when
            // index 2 succeeds. Since 2 is not 3, no email is sent. A failure does not stop the
            // loop, so later files are still uploaded.
            attachments.forEachIndexed { index, emailAttachment ->
                uploadAttachment(emailAttachment) {
                    filesIdList.add(it)
                    // The email goes out once the last attachment has been uploaded and every upload succeeded
                    if (index == attachments.size - 1 && filesIdList.size == attachments.size) {
                        sendEmail(emailBody.copy(attachments = filesIdList))
                    }
                }
            }
        }
    }

    /**
     * The callback runs only on success. A null upload id is passed on as an empty string and
     * still counts toward the attachment total.
     */
    private suspend fun uploadAttachment(attachment: EmailAttachment, event: (fileUpLoadId: String) -> Unit) {
        when (val result = uploadFile.invoke("contact_us_widget_attachment", attachment.name, attachment.file, attachment.mimeType)) {
            is ExecutionResult.Success -> {
                event(result.data.id ?: "")
            }
            is ExecutionResult.ApiError -> {
                // Reports the upload failure the same way sendEmail reports a send failure, by
                // putting the error message on the recorded widget.
                emailWidget?.let {
                    val widget = it.copy(errorMessage = result.modifiedResponse, isAttachmentsUpdated = false)
                    stateLiveData.value = WidgetsUiState.Failure(replaceWidgetInList(widget, widgetList))
                }
            }
            is ExecutionResult.NetworkError -> {
                emailWidget?.let {
                    val widget = it.copy(errorMessage = result.errorMessage, isAttachmentsUpdated = false)
                    stateLiveData.value = WidgetsUiState.Failure(replaceWidgetInList(widget, widgetList))
                }
            }
        }
    }
}
