/*
 * Backs an add-contact screen: it loads contact filters and locale options, checks the user's
 * input, prepares an optional avatar file and then creates the contact through the backend. The UI
 * calls loadInitial first, then feeds edits through updateMethodValue, setAvatarUri and
 * setSelectedLabels, and finally calls saveContact. saveContact validates, emits Loading, uploads
 * the avatar if one was accepted, builds the request body and submits it. Shared state links these
 * steps: avatarFile is written by processUri and read by uploadAvatar, and the selected labels are
 * read by buildBody. Each outcome, including every failure, is reported to observers through the
 * events stream.
 */
package app.addcontact

import android.net.Uri
import androidx.core.util.PatternsCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources.StringIds
import app.util2.formatTimestamp
import app.util2.startOfDay
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvefen.interactor.AddContact
import com.evrinex.core.torvefen.interactor.LoadContactFilters
import com.evrinex.core.torvefen.model.CommunicationMethod
import com.evrinex.core.torvefen.model.ContactLabel
import com.evrinex.core.torvefen.model.ContactType
import com.evrinex.core.torvefen.model.CreateContactBody
import com.evrinex.core.upload.refactor.interactor.UploadFile
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.torvefen.LocalContactsProvider
import com.evrinex.data.profile.refactor.CurrentProfileManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.torvefen.presentation.contacts.model.CommunicationMethodUI
import com.senegence.android.senedots.R
import upload.FileUploadHelper
import java.io.File
import java.net.URLEncoder
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.launch
import app.labelselector.model.LabelItem
import com.evrinex.torvefen.presentation.contacts.model.mapToUIModel
import ui.AddContactEvent
import ui.AvatarUriState
import ui.CommunicationMethodType
import ui.FieldValidator
import ui.LocaleOption
import ui.ValidationError

/**
 * Open so subclasses can override the three mapping functions, uploadAvatar and saveContact, while
 * validation and body building stay private.
 */
open class AddContactViewModel(
    private val addContact: AddContact,
    private val loadContactFilters: LoadContactFilters,
    private val configurationsManager: ConfigurationsManager,
    private val translationsManager: TranslationsManager,
    private val uploadFile: UploadFile,
    private val fileUtils: FileUploadHelper,
    private val currentProfileManager: CurrentProfileManager,
) : ViewModel() {

    /**
     * Single stream carrying Loaded, Loading, ValidationErrors, Created and Error; it is set with
     * value, which LiveData allows only on the main thread, and viewModelScope coroutines run on
     * the main dispatcher.
     */
    private val events = MutableLiveData<AddContactEvent>()
    val eventsLiveData: LiveData<AddContactEvent> get() = events

    /** Current avatar state, such as Success(file) or Error(message). */
    private val avatarUriState = MutableLiveData<AvatarUriState>()
    val avatarUriStateLiveData: LiveData<AvatarUriState> get() = avatarUriState

    /**
     * Holds a file only after processUri has accepted it; uploadAvatar reads it, and a null value
     * means the contact is created without an avatar.
     */
    private var avatarFile: File? = null

    /**
     * After setSelectedLabels runs, this holds only the selected labels; buildBody sends their
     * ids.
     */
    protected val labels = MutableLiveData<List<LabelItem>>()
    val labelsLiveData: LiveData<List<LabelItem>> get() = labels

    protected val communicationMethods = MutableLiveData<List<CommunicationMethodUI>>()
    val communicationMethodsLiveData: LiveData<List<CommunicationMethodUI>> get() =
        communicationMethods

    /**
     * The configuration is read once on first use, so later configuration changes are not seen by
     * this instance.
     */
    private val configLazy by lazy { configurationsManager.getConfiguration()?.config }

    /**
     * Counts digits only, so "+1 (555) 123-4567" has 11 digits and passes.
     */
    private val phoneLengthRange: IntRange = 9..15

    /**
     * Resolved once; a null user id is passed unchanged into the unique-id builder.
     */
    private val currentUserIdLazy: Int? by lazy { currentProfileManager.getCurrentUser()?.id }

    protected val defaultCommunicationMethods =
        listOf(
            CommunicationMethodUI(CommunicationMethodType.PHONE),
            CommunicationMethodUI(CommunicationMethodType.EMAIL),
            CommunicationMethodUI(CommunicationMethodType.FACEBOOK),
            CommunicationMethodUI(CommunicationMethodType.WHATS_APP),
            CommunicationMethodUI(CommunicationMethodType.INSTAGRAM),
            CommunicationMethodUI(CommunicationMethodType.LINKEDIN),
        )

    /**
     * This block must stay below defaultCommunicationMethods, because Kotlin runs initializers in
     * declaration order and the list would still be null here otherwise.
     */
    init {
        // Pre-fill with default method types.
        communicationMethods.value = defaultCommunicationMethods
    }

    /**
     * Returns null for the social-network types, so validateMethods skips them and any value is
     * accepted.
     */
    private fun validatorFor(type: CommunicationMethodType): FieldValidator? = when (type) {
        // An empty value counts as valid because the field is optional; "12345" has 5 digits and
        // fails, and 0 digits passes.
        CommunicationMethodType.PHONE, CommunicationMethodType.WHATS_APP -> FieldValidator(
            errorRes = StringIds.error_field_is_invalid,
            predicate = { value ->
                val digits = value?.filter { it.isDigit() }?.length ?: 0
                if (digits == 0) true else digits in phoneLengthRange
            },
        )

        // Blank input passes; anything else must match the platform email pattern as a whole.
        CommunicationMethodType.EMAIL -> FieldValidator(
            errorRes = StringIds.error_field_is_invalid,
            predicate = { value ->
                value.isNullOrBlank() || PatternsCompat.EMAIL_ADDRESS.matcher(value).matches()
            },
        )

        else -> null
    }

    /** Returns true if the contact input is valid (field-level + method-level validation). */
    protected fun validateDraft(
        firstName: String,
        birthdayMs: Long?,
        methods: List<CommunicationMethodUI>,
    ): Boolean {
        // Collects only the field-level errors; method errors are shown on the items themselves.
        val errors = mutableListOf<ValidationError>()

        if (firstName.isBlank()) errors.add(ValidationError.FIRST_NAME_REQUIRED)

        if (birthdayMs != null) {
            // Midnight of the current UTC day; a birthday at or after it, including today, is
            // rejected, while yesterday at midnight passes.
            val todayUtc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).startOfDay
            if (birthdayMs >= todayUtc.time) errors.add(ValidationError.BIRTHDAY_INVALID)
        }

        // Runs on every call, even when field errors exist, so all invalid method rows get marked
        // in the same pass.
        val methodsValid = validateMethods(methods)
        val hasErrors = errors.isNotEmpty()
        // ValidationErrors is emitted only for field errors; if only methods are invalid, the UI
        // learns of it only through communicationMethods.
        if (hasErrors) events.value = AddContactEvent.ValidationErrors(errors)

        return errors.isEmpty() && methodsValid
    }

    /**
     * Validates every method that has a [FieldValidator], posting an error state on invalid ones.
     * Returns true if all are valid.
     */
    private fun validateMethods(methods: List<CommunicationMethodUI>): Boolean {
        var globalValid = true
        // Works on a copy so invalid items can be replaced with copies that carry errorRes; the
        // list is republished only when at least one item failed.
        val updated = methods.toMutableList()
        updated.forEachIndexed { i, m ->
            val validator = validatorFor(m.type) ?: return@forEachIndexed
            if (!validator.predicate(m.changedValue)) {
                updated[i] = m.copy(errorRes = validator.errorRes)
                globalValid = false
            }
        }
        if (!globalValid) communicationMethods.value = updated
        return globalValid
    }

    /** Loads the contact filters and the available locales. */
    fun loadInitial() {
        // A failed load posts Error and never emits Loaded, so the screen gets no labels, types or
        // locales.
        viewModelScope.launch {
            when (val result = loadContactFilters(false)) {
                is ExecutionResult.Success -> {
                    val filters = result.data
                    events.value = AddContactEvent.Loaded(
                        labels = mapLabels(filters.labels),
                        types = mapContactTypes(filters.types),
                        locales = mapLocales(
                            configLazy?.locales.orEmpty(),
                            translationsManager.getLocaleOrNull(),
                        ),
                    )
                }
                is ExecutionResult.ApiError -> postError(result.modifiedResponse)
                is ExecutionResult.NetworkError -> postError(result.errorMessage)
            }
        }
    }

    /** Stores the entered value on the item and clears its error state. */
    fun updateMethodValue(value: String, item: CommunicationMethodUI) {
        // Mutates the shared item in place without emitting, so validation and body building later
        // read this value directly.
        item.changedValue = value
        item.errorRes = null
    }

    /** Resets the current avatar and processes the picked image. */
    fun setAvatarUri(uri: Uri) {
        // Cleared before the asynchronous check, so a rejected or still-pending pick is never
        // uploaded.
        avatarFile = null
        viewModelScope.launch {
            // Posted because the result arrives from a suspend call.
            avatarUriState.postValue(processUri(uri))
        }
    }

    private suspend fun processUri(uri: Uri): AvatarUriState {
        val file = fileUtils.getFileFromUri(uri)
        return when {
            // A null, missing or empty file all produce the same cloud image error.
            file == null || !file.exists() || file.length() <= 0L -> {
                AvatarUriState.Error(
                    translationsManager.getTranslatedValue(StringIds.message_cloud_image_error),
                )
            }

            // Integer division truncates, so 26,214,399 bytes gives 24 and passes, while
            // 26,214,400 bytes gives 25 and is rejected.
            file.length() / 1024L / 1024L >= 25L -> {
                val msg = translationsManager
                    .getTranslatedValue(StringIds.error_uploaded_file_too_large)
                    .replace("%maxFileSize%", "25")
                AvatarUriState.Error(msg)
            }

            else -> {
                // The only place avatarFile is assigned, so it is set only for a file that passed
                // both checks.
                avatarFile = file
                AvatarUriState.Success(file)
            }
        }
    }

    /** Keeps only the selected labels. */
    fun setSelectedLabels(items: List<LabelItem>) {
        labels.value = items.filter(LabelItem::isSelected)
    }

    /**
     * Validates inputs, uploads avatar if present, then creates the contact.
     * Emits [AddContactEvent.ValidationErrors] if input is invalid,
     * [AddContactEvent.Loading] while network calls are in-flight,
     * and [AddContactEvent.Created] on success.
     */
    open fun saveContact(
        firstName: String,
        lastName: String,
        type: String?,
        description: String,
        address: String,
        methods: List<CommunicationMethodUI>,
        preferredLanguage: String?,
        birthDateMs: Long?,
    ) {
        // Validation runs synchronously; invalid input returns before Loading is emitted, so
        // observers never enter the loading state.
        if (!validateDraft(firstName, birthDateMs, methods)) return

        viewModelScope.launch {
            events.value = AddContactEvent.Loading
            // The callback runs only on an upload success or when there is no avatar; if the
            // upload fails, an Error is posted and the contact is not created.
            uploadAvatar { avatarId ->
                saveContactInternal(
                    buildBody(
                        firstName, lastName, type, description, address,
                        methods, preferredLanguage, birthDateMs, avatarId,
                    ),
                )
            }
        }
    }

    protected open fun mapContactTypes(types: List<ContactType>) =
        types.map { type -> type.mapToUIModel() }

    protected open fun mapLabels(labels: List<ContactLabel>) =
        labels.map { label -> LabelItem(label) }

    /**
     * Locales with no translated title are dropped; for example "en-US" looks up
     * "language.title.en-us".
     */
    protected open fun mapLocales(locales: List<String>, selectedLocale: String?) =
        locales.mapNotNull { locale ->
            val localeResourceKey =
                "language.title." + locale.lowercase()
            val name = translationsManager
                .getTranslatedValueByKey(localeResourceKey) ?: return@mapNotNull null
            LocaleOption(name, locale, selectedLocale == locale)
        }

    protected open suspend fun uploadAvatar(callback: suspend (String?) -> Unit) {
        // No avatar means the callback still runs with a null id, so creation goes ahead without
        // one.
        val file = avatarFile ?: return callback(null)
        // Encodes the name before sending it, so "my photo.jpg" becomes "my+photo.jpg".
        val safeName = URLEncoder.encode(file.name, "UTF-8")
        when (val result = uploadFile("contact_avatar", safeName, file, "image/*")) {
            is ExecutionResult.Success -> callback(result.data.id)
            is ExecutionResult.ApiError -> postError(result.modifiedResponse)
            is ExecutionResult.NetworkError -> postError(result.errorMessage)
        }
    }

    private suspend fun saveContactInternal(body: CreateContactBody) {
        when (val result = addContact(body)) {
            is ExecutionResult.Success ->
                events.value = AddContactEvent.Created(result.data)
            is ExecutionResult.ApiError -> postError(result.modifiedResponse)
            is ExecutionResult.NetworkError -> postError(result.errorMessage)
        }
    }

    private fun buildBody(
        firstName: String,
        lastName: String,
        type: String?,
        description: String,
        location: String?,
        methods: List<CommunicationMethodUI>,
        preferredLanguage: String?,
        birthDateMs: Long?,
        avatarId: String?,
    ): CreateContactBody {
        // The phone number is taken from the mapped methods, so it is already trimmed and
        // digit-only, or "" if there is no phone.
        val commMethods = mapCommunicationMethods(methods)
        val phone = commMethods
            .find { it.type == CommunicationMethodType.PHONE.value }
            ?.data ?: ""
        // If no labels were ever selected, the LiveData is null and an empty list is sent.
        val labelIds = labels.value?.map { it.label.id } ?: emptyList()
        val customId =
            LocalContactsProvider.buildUniqueId(
                userId = currentUserIdLazy,
                fullName = if (lastName.isBlank()) firstName else "$firstName $lastName",
                phoneNumber = phone,
            )
        val dob: String? = birthDateMs?.let { it.formatTimestamp("yyyy-MM-dd") }
        return CreateContactBody(
            firstName, lastName, type, description, location,
            commMethods, labelIds, customId, preferredLanguage, dob, avatarId,
        )
    }

    /** Maps UI method items to API models; skips methods with blank values. */
    private fun mapCommunicationMethods(
        methods: List<CommunicationMethodUI>,
    ): List<CommunicationMethod> {
        // Blank or null values are skipped; PHONE keeps only digits, so "+1 555-0100" becomes
        // "15550100", while WHATS_APP keeps its trimmed text.
        return methods.mapNotNull { item ->
            val v = item.changedValue?.trim()?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
            CommunicationMethod(
                type = item.type.value,
                data = if (item.type == CommunicationMethodType.PHONE) v.filter { it.isDigit() } else v,
            )
        }
    }

    /**
     * Shared failure path for loading filters, uploading the avatar and creating the contact, so
     * each of them replaces a Loading state the same way.
     */
    private fun postError(message: String?) {
        // A null message is emitted as the generic error, so observers always leave Loading.
        events.value = AddContactEvent.Error(
            message ?: translationsManager.getTranslationValueByKey(R.string.error_something_went_wrong)
        )
    }
}
