/*
 * Drives the edit-contact screen on top of the add-contact flow it inherits. initFromBundle must
 * run first: it reads a contact from the bundle, publishes it as Loaded and stores it in
 * contactModel, then fetches fresh details and replaces the model again. The inherited mapping
 * hooks are overridden so that contact types, labels and locales come out preselected from
 * contactModel. saveContact and removeContact both rely on contactModel, report Loading, then end
 * in Saved, Deleted or Error through the state LiveData.
 */
package contacts.edit

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.addcontact.AddContactViewModel
import app.util2.formatTimestamp
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvefen.interactor.AddContact
import com.evrinex.core.torvefen.interactor.DeleteContact
import com.evrinex.core.torvefen.interactor.EditContact
import com.evrinex.core.torvefen.interactor.LoadContactDetails
import com.evrinex.core.torvefen.interactor.LoadContactFilters
import com.evrinex.core.torvefen.model.CommunicationMethod
import com.evrinex.core.torvefen.model.ContactLabel
import com.evrinex.core.torvefen.model.ContactType
import com.evrinex.core.torvefen.model.EditContactBody
import com.evrinex.core.upload.refactor.interactor.UploadFile
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.profile.refactor.CurrentProfileManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.torvefen.presentation.contacts.model.CommunicationMethodUI
import com.evrinex.torvefen.presentation.contacts.model.ContactTypeUIModel
import com.evrinex.torvefen.presentation.contacts.model.ContactUIModel
import contacts.edit.state.EditContactState
import com.evrinex.torvefen.presentation.contacts.model.toContactTypeUIModel
import com.evrinex.torvefen.presentation.contacts.model.toContactUIModel
import upload.FileUploadHelper
import kotlinx.coroutines.launch
import ui.CommunicationMethodType
import app.labelselector.model.LabelItem
import ui.LocaleOption

/**
 * Only editContact, loadContactDetails and deleteContact are kept here; the other dependencies are
 * passed straight to AddContactViewModel.
 */
class EditContactViewModel(
    private val editContact: EditContact,
    private val loadContactDetails: LoadContactDetails,
    private val deleteContact: DeleteContact,
    addContact: AddContact,
    loadContactFilters: LoadContactFilters,
    configurationsManager: ConfigurationsManager,
    translationsManager: TranslationsManager,
    uploadFile: UploadFile,
    fileUtil: FileUploadHelper,
    currentProfileManager: CurrentProfileManager,
) : AddContactViewModel(
    addContact = addContact,
    loadContactFilters = loadContactFilters,
    configurationsManager = configurationsManager,
    translationsManager = translationsManager,
    uploadFile = uploadFile,
    fileUtils = fileUtil,
    currentProfileManager = currentProfileManager,
) {

    /**
     * Null until initFromBundle runs. While it is unset, the mapping overrides select nothing,
     * body building throws and removeContact does nothing.
     */
    private var contactModel: ContactUIModel? = null
    private val mutableState = MutableLiveData<EditContactState>()
    val state: LiveData<EditContactState> = mutableState

    /**
     * Runs in viewModelScope; API errors report modifiedResponse and network errors report
     * errorMessage.
     */
    private fun fetchData(id: String) { viewModelScope.launch {
        when(val result = loadContactDetails(id)) {
            is ExecutionResult.ApiError -> mutableState.value = EditContactState.Error(result.modifiedResponse)
            is ExecutionResult.NetworkError -> mutableState.value = EditContactState.Error(result.errorMessage)
            is ExecutionResult.Success -> {
                // loadInitial is called first, then the fetched details overwrite the bundle copy
                // and Loaded is published again.
                loadInitial()
                updateContactModel(result.data.toContactUIModel())
            }
        }
    }}

    /**
     * A type is selected when its id equals the id of the contact's type; types with ids 1 and 2
     * and a contact of type 2 give false, true.
     */
    protected override fun mapContactTypes(types: List<ContactType>): List<ContactTypeUIModel> {
        return types.map { type ->
            type.toContactTypeUIModel(contactModel?.contactType?.id == type.id)
        }
    }

    /**
     * A label is selected when the contact has a label with the same id; a missing contact or a
     * null label list gives false.
     */
    protected override fun mapLabels(labels: List<ContactLabel>): List<LabelItem> {
        return labels.map { label ->
            LabelItem(
                label = label,
                isSelected = contactModel?.labels?.any { it.id == label.id } ?: false
            )
        }
    }

    protected override fun mapLocales(
        locales: List<String>,
        selectedLocale: String?
    ): List<LocaleOption> {
        // The selectedLocale argument is replaced by the contact's preferred language before the
        // parent mapping runs.
        return super.mapLocales(locales, contactModel?.preferredLanguage)
    }

    private fun buildEditContactBody(
        firstName: String,
        lastName: String?,
        type: String?,
        description: String,
        address: String,
        communicationMethods: List<CommunicationMethod>,
        preferredLanguage: String?,
        birthday: Long?,
        avatar: String?
    ): EditContactBody {

        // Editing needs a loaded contact; without one this throws UnsupportedOperationException,
        // which in saveContact happens inside the uploadAvatar callback.
        val id = contactModel?.id ?: throw UnsupportedOperationException("Should pass contact data")

        // Sends the id of every selected item in mutableLabels. It sends an
        // empty list when the value is unset.
        val labelIds = labels.value?.filter { it.isSelected }?.map { it.label.id } ?: emptyList()
        // A null birthday stays null; otherwise the timestamp is formatted with the pattern
        // yyyy-MM-dd.
        val birthdayDate = birthday?.let { it.formatTimestamp("yyyy-MM-dd") }

        return EditContactBody(
            id = id,
            firstName = firstName,
            communicationMethods = communicationMethods,
            lastName = lastName,
            labels = labelIds,
            contactType = type,
            notes = description,
            address = address,
            preferredLanguage = preferredLanguage,
            dateOfBirth = birthdayDate,
            avatar = avatar,
        )
    }

    /**
     * Each UI method becomes a request item that keeps its uuid and sends its original data as
     * oldData next to the edited value.
     */
    private fun mapCommunicationMethods2(communicationMethods: List<CommunicationMethodUI>): List<CommunicationMethod> {
        return communicationMethods.map { method ->
            CommunicationMethod(
                type = method.type.value,
                data = when {
                    // An unedited method, whose changedValue is null, sends an empty string; a
                    // phone edited to "+1 (555) 010-2030" sends "15550102030".
                    method.changedValue == null -> ""
                    // Phone numbers are sent as digits only
                    method.type == CommunicationMethodType.PHONE -> method.changedValue.orEmpty().filter { it.isDigit() }.trim()
                    else -> method.changedValue.orEmpty().trim()
                },
                uuid = method.uuid,
                oldData = method.data
                )
        }
    }

    // Replaces default methods with the contact's methods of the same type whose data differs
    private fun reconcileCommunicationMethods() {
        val baseMethods = contactModel?.communicationMethods
        // Nothing to merge when no contact is loaded or it has no methods, so communicationMethods
        // keeps its defaults.
        if (baseMethods.isNullOrEmpty()) return

        var isChanged = false
        // Keeps the default list's order and length, using the first contact method of each type,
        // so a second phone on the contact is ignored. Defaults EMAIL "" and PHONE "" with a
        // contact PHONE "555" give the EMAIL default and a copy of the contact's PHONE.
        val newMethods = defaultCommunicationMethods.toMutableList().mapIndexed { index, method ->
            val newData = baseMethods
                .firstOrNull { it.type == method.type }
            if (newData != null && newData.data != method.data) {
                isChanged = true
                newData.copy()
            } else {
                method
            }
        }

        // The LiveData is written only when at least one entry was replaced.
        if (isChanged) {
            communicationMethods.value = newMethods
        }
    }

    private fun updateContactModel(contact: ContactUIModel) {
        mutableState.value = EditContactState.Loaded(contact)

        // Must be set before reconcileCommunicationMethods, which reads it.
        contactModel = contact
        reconcileCommunicationMethods()

        // Replaces the label list with just the contact's labels, all selected; a null label list
        // leaves it empty.
        labels.value = contact.labels?.map {
            LabelItem(label = it, isSelected = true)
        } ?: emptyList()
    }

    /**
     * Does nothing, and leaves state untouched, when validateDraft rejects the draft.
     */
    override fun saveContact(
        firstName: String,
        lastName: String,
        type: String?,
        description: String,
        address: String,
        methods: List<CommunicationMethodUI>,
        preferredLanguage: String?,
        birthday: Long?
    ) { if (validateDraft(firstName, birthday, methods)) {
        viewModelScope.launch {
            // Loading is posted before the avatar upload, so it covers both the upload and the
            // save.
            mutableState.value = EditContactState.Loading
            uploadAvatar { avatar ->
                // Keeps the current avatar when no new one was uploaded
                val editContactBody = buildEditContactBody(
                    firstName, lastName, type, description, address,
                    mapCommunicationMethods2(methods), preferredLanguage, birthday,
                    avatar = avatar ?: contactModel?.avatar,
                )
                // On success Saved carries the contact returned by the call, not the local draft.
                when (val editResult = editContact(editContactBody)) {
                    is ExecutionResult.ApiError -> mutableState.value = EditContactState.Error(editResult.modifiedResponse)
                    is ExecutionResult.NetworkError -> mutableState.value = EditContactState.Error(editResult.errorMessage)
                    is ExecutionResult.Success -> mutableState.value = EditContactState.Saved(editResult.data.toContactUIModel())
                }
            }
        }
    }}

    fun initFromBundle(bundle: Bundle?) {
        // Both a null bundle and a missing "contact_extra" entry throw
        // UnsupportedOperationException.
        val contact = bundle?.getParcelable<ContactUIModel>("contact_extra")
            ?: throw UnsupportedOperationException("Should pass contact data")

        updateContactModel(contact)
        // The bundle copy is shown right away; fetchData then replaces it with the loaded details.
        fetchData(contact.id)
    }

    /**
     * Does nothing when no contact is loaded; on success Deleted carries the local contact, since
     * the delete result's data is not read.
     */
    fun removeContact() {
        contactModel?.let { contact ->
            viewModelScope.launch {
                mutableState.value = EditContactState.Loading
                when (val result = deleteContact(contact.id)) {
                    is ExecutionResult.ApiError -> mutableState.value = EditContactState.Error(result.modifiedResponse)
                    is ExecutionResult.NetworkError -> mutableState.value = EditContactState.Error(result.errorMessage)
                    is ExecutionResult.Success -> mutableState.value = EditContactState.Deleted(contact)
                }
            }
        }
    }

}
