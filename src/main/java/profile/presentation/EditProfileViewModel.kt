/*
 * Drives the edit-profile screen: it loads the signed-in user's profile, builds the editable field
 * list from custom attributes, uploads avatar and cover images, saves edits and maps server
 * validation violations back onto fields. Every outcome is published as a ProfileEvent through the
 * single state LiveData that the screen observes. Network calls run in viewModelScope coroutines
 * and branch on ExecutionResult's Success, ApiError and NetworkError cases. A successful load
 * fills profileId and profile, which the community and attribute fetches, the uploads and
 * updateProfileFields read later, so saving sends nothing until a profile has loaded.
 */
package profile.presentation

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.events.FormField
import app.events.ProfileEvent
import app.events.ProfileField
import app.events.toBooleanAttribute
import app.events.toDatePickerAttribute
import app.events.toDateTimePickerAttribute
import app.events.toFloatAttribute
import app.events.toIntegerAttribute
import app.events.toTelAttribute
import app.events.toTextAreaAttribute
import app.events.toTextAttribute
import app.events.toUnknownAttribute
import app.events.toUrlAttribute
import app.access.viewmodel.toFieldName
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.community.interactor.CommunityInteractors
import com.evrinex.core.profile.interactor.ProfileInteractors
import com.evrinex.core.profile.refactor.Profile
import com.evrinex.core.upload.refactor.model.RWFile
import com.evrinex.core.user.interactor.GetCustomAttributes
import com.evrinex.core.user.model.AttributeType
import com.evrinex.core.user.model.CustomAttribute
import com.evrinex.data.common.cache.DBCleaner
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.evrinex.core.common.view.ui.CoroutineViewModel
import com.senegence.android.senedots.R
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Each public call launches its own coroutine and none waits for another, so overlapping calls
 * emit their events in whatever order they complete.
 */
internal class EditProfileViewModel(
    private val dbCleaner: DBCleaner,
    private val translationsManager: TranslationsManager,
    private val profileInteractors: ProfileInteractors,
    private val communityInteractors: CommunityInteractors,
    private val getCustomAttributes: GetCustomAttributes,
) : CoroutineViewModel() {

    /**
     * Last profile received from a load or an update. It is null until the first success, and
     * while it is null updateProfileFields sends nothing and uploads put a null URL for the other
     * image.
     */
    var profile: Profile? = null

    /**
     * Copied from the loaded profile. It stays 0 until loadMyProfile succeeds, and
     * fetchUsersCommunities reads it.
     */
    private var profileId: Int = 0

    /**
     * Becomes true after the first successful avatar or cover upload; from then on each upload
     * reports result code 444 with both image URLs instead of 111 or 222.
     */
    private var imageUpdated = false

    /**
     * setValue must run on the main thread, which viewModelScope's default dispatcher provides for
     * the coroutines below.
     */
    val state = MutableLiveData<ProfileEvent>()

    // requestCode 111 targets the avatar, 222 the cover; result 0 resets the state, 1 uploads the file
    fun handlePickedImage(result: Int, requestCode: Int, file: File) {
        // Any other request code, and any result other than 0 or 1, leaves the state unchanged.
        if (requestCode == 111) {
            when (result) {
                0 -> {
                    state.setValue(ProfileEvent.Idle)
                }
                1 -> {
                    updateAvatar(file.name, file, "image/*")
                }
            }
        } else if (requestCode == 222)
            when (result) {
                0 -> {
                    state.setValue(ProfileEvent.Idle)
                }
                1 -> {
                    updateCover(file.name, file, "image/*")
                }
            }
    }

    /**
     * Rewrites currentList in place and emits that same list instance: header, name and email rows
     * stay, every earlier attribute row is dropped, and one row per attribute is appended in input
     * order.
     */
    fun buildAttributeItems(
        attributes: ArrayList<CustomAttribute>,
        currentList: ArrayList<ProfileField>
    ) {
        // An empty attribute list returns early, so old attribute rows are kept and no event is
        // emitted.
        if (attributes.isEmpty()) {
            return
        }
        currentList.removeAll { item ->
            item !is ProfileField.Header &&
                item !is ProfileField.FirstName &&
                item !is ProfileField.LastName &&
                item !is ProfileField.Email
        }
        // Example: with Header, FirstName, LastName, Email and two stale rows, attributes [TEXT,
        // BOOLEAN] leave six rows, the four kept ones followed by a text row and a boolean row.
        attributes.forEach { attribute ->
            when (attribute.type) {
                AttributeType.CUSTOM_ATTRIBUTE_TYPE_TEXT -> {
                    currentList.add(attribute.toTextAttribute())
                }
                AttributeType.CUSTOM_ATTRIBUTE_TYPE_TEXT_AREA -> {
                    currentList.add(attribute.toTextAreaAttribute())
                }
                AttributeType.CUSTOM_ATTRIBUTE_TYPE_URL -> {
                    currentList.add(attribute.toUrlAttribute())
                }
                AttributeType.CUSTOM_ATTRIBUTE_TYPE_DATE_PICKER -> {
                    currentList.add(attribute.toDatePickerAttribute())
                }
                AttributeType.CUSTOM_ATTRIBUTE_TYPE_DATE_TIME_PICKER -> {
                    currentList.add(attribute.toDateTimePickerAttribute())
                }
                AttributeType.CUSTOM_ATTRIBUTE_TYPE_INTEGER -> {
                    currentList.add(attribute.toIntegerAttribute())
                }
                AttributeType.CUSTOM_ATTRIBUTE_TYPE_FLOAT -> {
                    currentList.add(attribute.toFloatAttribute())
                }
                AttributeType.CUSTOM_ATTRIBUTE_TYPE_BOOLEAN -> {
                    currentList.add(attribute.toBooleanAttribute())
                }
                AttributeType.CUSTOM_ATTRIBUTE_TYPE_TEL -> {
                    currentList.add(attribute.toTelAttribute())
                }
                // Types not listed here reach the else branch and add no row.
                AttributeType.UNKNOWN -> {
                    currentList.add(attribute.toUnknownAttribute())
                }
                else -> Unit
            }
        }
        state.setValue(ProfileEvent.UpdateEditProfileAdapter(currentList))
    }

    /**
     * Uploads the image, and on success reloads the profile, clears the cached profile and emits
     * OpenAvatarScreen with an Intent carrying the new URL. Errors emit an Error with the server
     * text or a fallback message.
     */
    fun updateAvatar(fileName: String, avatar: File, mimeType: String): Job {
        return viewModelScope.launch {
            when (val result = profileInteractors.updateAvatar.execute(fileName, avatar, mimeType)) {
                is ExecutionResult.Success -> {
                    // loadMyProfile is launched, not awaited, so profile read further down may
                    // still hold the data from before this upload.
                    loadMyProfile()
                    dbCleaner.clearProfile()
                    val data = Intent()
                    // A missing result, or one that is not an RWFile, gives an empty URL.
                    val intent = data.putExtra(
                        "avatar_url_extra",
                        (result.data as? RWFile)?.url ?: ""
                    )
                    // Example: the first success yields code 111 with only avatar_url_extra; a
                    // later avatar or cover success yields 444 and adds the other image's URL
                    // taken from profile.
                    state.setValue(
                        ProfileEvent.OpenAvatarScreen(
                            resultCode = if (!imageUpdated) {
                                111
                            } else {
                                intent.putExtra("cover_url_extra", profile?.cover)
                                444
                            },
                            data = intent
                        )
                    )
                    // Set after the event is emitted, so the success that turns it true still
                    // reports 111.
                    imageUpdated = true
                }
                is ExecutionResult.ApiError -> state.setValue(
                    ProfileEvent.Error(result.modifiedResponse ?: "Oops, something went wrong")
                )
                is ExecutionResult.NetworkError -> state.setValue(
                    ProfileEvent.Error(result.errorMessage ?: "Oops, something went wrong")
                )
            }
        }
    }

    /**
     * Mirrors updateAvatar with the keys swapped: the first success reports 222 with
     * cover_url_extra, and later successes report 444 with avatar_url_extra added from profile.
     */
    fun updateCover(fileName: String, cover: File, mimeType: String): Job {
        return viewModelScope.launch {
            when (val result = profileInteractors.updateCover.execute(fileName, cover, mimeType)) {
                is ExecutionResult.Success -> {
                    loadMyProfile()
                    dbCleaner.clearProfile()
                    val data = Intent()
                    val intent = data.putExtra(
                        "cover_url_extra",
                        (result.data as? RWFile)?.url ?: ""
                    )
                    state.setValue(
                        ProfileEvent.OpenAvatarScreen(
                            resultCode = if (!imageUpdated) {
                                222
                            } else {
                                intent.putExtra("avatar_url_extra", profile?.avatar)
                                444
                            },
                            data = intent
                        )
                    )
                    imageUpdated = true
                }
                is ExecutionResult.ApiError -> state.setValue(
                    ProfileEvent.Error(result.modifiedResponse ?: "Oops, something went wrong")
                )
                is ExecutionResult.NetworkError -> state.setValue(
                    ProfileEvent.Error(result.errorMessage ?: "Oops, something went wrong")
                )
            }
        }
    }

    /**
     * Each violation's `propertyPath` is converted with `PropertyPaths.convert` and matched to the
     * first `FormField` of that name, which takes the violation's message as its error. Violations
     * with no path match nothing.
     */
    fun applyValidationErrors(result: ExecutionResult.ApiError, currentList: ArrayList<ProfileField>) {
        // violatedFields collects copies that carry errors; mergedFields is currentList with those
        // copies swapped in, keeping the same order and size.
        val violatedFields = mutableListOf<ProfileField>()
        val mergedFields = mutableListOf<ProfileField>()
        // A null error or a null violations list leaves violatedFields empty, so every field is
        // emitted as it was, including any error set earlier.
        result.error?.violations?.forEach { violation ->
            currentList.filter { it is FormField }.find { field ->
                (field as FormField).name == violation.propertyPath?.toFieldName()
            }?.let { violatedFields.add(it.withError(violation.message)) }
        }
        // If two violations name the same field, find returns the first copy, so the first
        // violation's message is the one shown.
        currentList.map { field ->
            if (field is FormField) {
                violatedFields.find { (it as FormField).name == field.name } ?: field
            } else field
        }.toCollection(mergedFields)

        state.setValue(ProfileEvent.InvalidData(mergedFields))
    }

    /**
     * Sends the edited profile. On success the result becomes profile, its langCode becomes the
     * app locale, attributes are fetched again, profile caches are cleared, and a translated
     * success message is emitted with an Intent holding the profile.
     */
    fun updateMyProfile(updateProfile: Profile): Job {
        return viewModelScope.launch {
            // An ApiError is emitted whole as ViolationsError rather than as text, so its
            // violations stay available for display on each field.
            when (val result = profileInteractors.updateMyProfile.invoke(updateProfile)) {
                is ExecutionResult.Success<*> -> {
                    profile = result.data as Profile
                    translationsManager.locale = (result.data as Profile).langCode
                    fetchDataAttributes()
                    dbCleaner.clearOnProfileUpdate()
                    val message: String = translationsManager.getTranslationValueByKey(
                        id = R.string.message_profile_updated_successfully
                    )
                    val data = Intent()
                    data.putExtra("profile_updated_extra", profile)
                    state.setValue(ProfileEvent.ProfileDataReceivedMessage(profile, message, data))
                }
                is ExecutionResult.ApiError -> state.setValue(ProfileEvent.ViolationsError(result))
                is ExecutionResult.NetworkError -> state.setValue(
                    ProfileEvent.Error(result.errorMessage ?: "Oops, something went wrong")
                )
            }
        }
    }

    /**
     * The default locale is read each time the method is called, not once when the class is built.
     */
    fun loadMyProfile(locale: String = translationsManager.locale): Job {
        return viewModelScope.launch {
            when (val result = profileInteractors.getMyProfile.invoke(locale)) {
                is ExecutionResult.Success<*> -> {
                    // profileId is set before fetchUsersCommunities launches because that request
                    // reads it.
                    profileId = (result.data as Profile).id
                    translationsManager.locale = (result.data as Profile).langCode
                    fetchUsersCommunities()
                    // profile is set before fetchDataAttributes because that coroutine merges
                    // profile's values into the fetched definitions.
                    profile = result.data as Profile
                    fetchDataAttributes()
                    state.setValue(ProfileEvent.GetMyProfile(result.data as Profile))
                }
                is ExecutionResult.ApiError -> state.setValue(
                    ProfileEvent.Error(result.modifiedResponse ?: "Oops, something went wrong")
                )
                is ExecutionResult.NetworkError -> state.setValue(
                    ProfileEvent.Error(result.errorMessage ?: "Oops, something went wrong")
                )
            }
        }
    }

    /**
     * Returns isFieldsValid unchanged. An update is sent only when it is true and a profile has
     * loaded, so a true result does not prove a request went out.
     */
    fun updateProfileFields(
        firstName: String,
        lastName: String,
        isFieldsValid: Boolean,
        updatedAttributes: List<CustomAttribute>?
    ): Boolean {
        // The locale comes from translationsManager, not from the current profile.
        var updateProfile = profile?.copy(
            firstName = firstName,
            lastName = lastName,
            langCode = translationsManager.locale
        )

        if (isFieldsValid) {
            // A null updatedAttributes clears userDataAttributes on the copy.
            updateProfile = updateProfile?.copy(
                userDataAttributes = updatedAttributes
            )
            updateProfile?.let { updateMyProfile(it) }
        }
        return isFieldsValid
    }

    /**
     * Emits only the definitions whose name matches one of the profile's attributes, in the
     * profile's order, each carrying the profile's value.
     */
    private fun fetchDataAttributes() {
        viewModelScope.launch {
            when (val result = getCustomAttributes.execute()) {
                is ExecutionResult.Success -> {
                    val attributes = arrayListOf<CustomAttribute>()
                    // A null profile or a null attribute list emits an empty list. Example: if the
                    // profile has colour=red and size=4 and the server defines size and age, the
                    // result is one size definition with value 4.
                    profile?.userDataAttributes?.forEach { profileItem ->
                        result.data.forEach { item ->
                            item.takeIf { it.name == profileItem.name }?.let { attribute ->
                                attribute.value = profileItem.value
                                // The definition object from the result is changed in place, and a
                                // name defined twice is added twice.
                                attributes.add(attribute)
                            }
                        }
                    }
                    state.setValue(
                        ProfileEvent.CustomAttributes(
                            attributes
                        )
                    )
                }
                is ExecutionResult.ApiError -> state.setValue(
                    ProfileEvent.Error(result.modifiedResponse ?: "Oops, something went wrong")
                )
                is ExecutionResult.NetworkError -> state.setValue(
                    ProfileEvent.Error(result.errorMessage ?: "Oops, something went wrong")
                )
            }
        }
    }

    /**
     * Uses profileId as it stands when the coroutine runs, which is 0 before any profile has
     * loaded.
     */
    private fun fetchUsersCommunities() {
        viewModelScope.launch {
            when (val result = communityInteractors.getUsersCommunities.invoke(profileId, 1)) {
                is ExecutionResult.Success -> state.setValue(
                    ProfileEvent.UsersCommunities(result.data)
                )
                is ExecutionResult.ApiError -> state.setValue(
                    ProfileEvent.Error(result.modifiedResponse ?: "Oops, something went wrong")
                )
                is ExecutionResult.NetworkError -> state.setValue(
                    ProfileEvent.Error(result.errorMessage ?: "Oops, something went wrong")
                )
            }
        }
    }
}

/**
 * Only custom-attribute rows take an error. Header, name, email and any other rows come back
 * unchanged, so violations on them show no message.
 */
private fun ProfileField.withError(error: String?): ProfileField = when (this) {
    is ProfileField.CustomAttributeTypeBoolean -> copy(error = error)
    is ProfileField.CustomAttributeTypeDatePicker -> copy(error = error)
    is ProfileField.CustomAttributeTypeDateTimePicker -> copy(error = error)
    is ProfileField.CustomAttributeTypeFloat -> copy(error = error)
    is ProfileField.CustomAttributeTypeInteger -> copy(error = error)
    is ProfileField.CustomAttributeTypeTel -> copy(error = error)
    is ProfileField.CustomAttributeTypeText -> copy(error = error)
    is ProfileField.CustomAttributeTypeTextArea -> copy(error = error)
    is ProfileField.CustomAttributeTypeUnknown -> copy(error = error)
    is ProfileField.CustomAttributeTypeUrl -> copy(error = error)
    else -> this
}
