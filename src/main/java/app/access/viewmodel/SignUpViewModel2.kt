/*
 * Runs the sign-up screen. start loads the form configuration and publishes the built items.
 * signUp checks the caller's items locally, builds a nested request body, submits it and routes
 * the outcome back. Every result reaches the screen through the single state LiveData. Server
 * violations are matched back onto items by name through toFieldName, and a successful sign-up
 * registers the device before completion is reported.
 */
package app.access.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.signup.state.SignUpState
import app.signup.state.SignUpState.ConfigFetched
import app.signup.state.SignUpState.Error
import app.signup.state.SignUpState.Idle
import app.signup.state.SignUpState.InvalidData
import app.signup.state.SignUpState.SignUpCompleted
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.device.interactor.RegisterDevice
import com.evrinex.core.device.model.DeviceData
import com.evrinex.core.firebase.intercator.GetDeviceToken
import com.evrinex.core.signup.iteractor.SignUpInteractors
import com.evrinex.core.signup.model.SignUpBody
import com.evrinex.core.signup.model.SignUpField.FieldId.COMMUNITIES
import com.evrinex.core.signup.model.SignUpField.FieldId.COUNTRY
import com.evrinex.core.signup.model.SignUpField.FieldId.CUSTOM_ATTRIBUTES
import com.evrinex.core.signup.model.SignUpField.FieldId.PASSWORD_FIRST
import com.evrinex.core.signup.model.SignUpField.FieldId.PASSWORD_SECOND
import com.evrinex.core.signup.model.SignUpItem
import com.evrinex.core.signup.model.Validatable
import com.evrinex.core.signup.model.invalid
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.senegence.android.senedots.R
import kotlinx.coroutines.launch

class SignUpViewModel2(
    private val interactors: SignUpInteractors,
    private val translationManager: TranslationsManager,
    private val configurationManager: ConfigurationsManager,
    private val getDeviceToken: GetDeviceToken,
    private val registerDevice: RegisterDevice,
) : ViewModel() {

    /**
     * Written only inside viewModelScope coroutines, so each assignment happens on the main
     * thread, as setting a LiveData value directly requires.
     */
    val state = MutableLiveData<SignUpState>()

    /**
     * Returns true when any check fails and publishes InvalidData with the annotated items. It
     * returns false without touching state when everything passes.
     */
    private fun validateItems(itemsList: List<SignUpItem>): Boolean {
        var hasViolation = false
        val resultItems = itemsList.map {
            // Each invalid Validatable is rebuilt with the required-field message. Every other
            // item passes through unchanged.
            if (it is Validatable && it.invalid()) {
                hasViolation = true
                return@map it.replicate(
                    it.isRequired, it.name, it.value, it.error, R.string.error_field_is_required
                )
            }
            return@map it
        }
        // Items are looked up by id. If both passwords are absent, null equals null and no
        // mismatch is flagged. If only one is present, its value is compared with null and a
        // mismatch is raised.
        val passwordFirst = itemsList.firstOrNull { it.id == PASSWORD_FIRST.name.lowercase() } as? Validatable
        val passwordSecond = itemsList.firstOrNull { it.id == PASSWORD_SECOND.name.lowercase() } as? Validatable
        val passwordsResultItems = if (passwordFirst?.value != passwordSecond?.value) {
            hasViolation = true
            resultItems.map {
                // Works on resultItems, so a first password already marked as required gets the
                // mismatch message instead. The second password item keeps whatever it already
                // had.
                return@map if (it is Validatable && it.id == PASSWORD_FIRST.name.lowercase()) {
                    it.replicate(
                        it.isRequired,
                        it.name,
                        it.value,
                        it.error,
                        R.string.violation_passwords_must_match
                    )
                } else it
            }
        } else {
            resultItems
        }
        if (hasViolation) {
            state.value = InvalidData(items = passwordsResultItems)
        }
        return hasViolation
    }

    /**
     * For each Validatable, finds the first violation whose mapped path equals the item's name,
     * then merges the rebuilt items back by name. Items with no matching violation stay as they
     * were.
     */
    private fun mapViolationsToItems(items: List<SignUpItem>, response: ExecutionResult.ApiError) {
        val validatablesFields = items.mapNotNull {
            if (it is Validatable) {
                val violation = response.error?.violations?.firstOrNull { violation ->
                    violation.propertyPath?.toFieldName() == it.name
                }
                if (violation != null) {
                    return@mapNotNull it.replicate(
                        it.isRequired, it.name, it.value, violation.message, null
                    )
                }
            }
            return@mapNotNull null
        }
        // When two items share a name, both take the first rebuilt match.
        val resultItems = items.map {
            if (it is Validatable) {
                val validatable = validatablesFields.firstOrNull { validatableField ->
                    (validatableField as Validatable).name == it.name
                }
                return@map validatable ?: it

            }
            return@map it
        }
        state.value = InvalidData(items = resultItems)
    }


    fun signUp(itemsList: List<SignUpItem>) = viewModelScope.launch {

        // A local violation stops here with InvalidData already published, so no request is sent.
        if (validateItems(itemsList)) return@launch

        state.value = Idle

        val fields = mutableListOf<SignUpBody>()

        val communitiesRoot = COMMUNITIES.name.lowercase()
        val communities = SignUpBody(communitiesRoot)

        val customAttributesRoot = CUSTOM_ATTRIBUTES.name.lowercase()
        val customAttributes = SignUpBody(customAttributesRoot)

        val communitiesFields = mutableListOf<SignUpBody>()

        val customAttributesFields = mutableListOf<SignUpBody>()

        val countryRoot = COUNTRY.name.lowercase()

        // Items that are not Validatable, or whose value is null, are left out. Community and
        // custom-attribute items are nested under their root, keyed by name. All others go in
        // flat, keyed by id.
        for (item in itemsList) {
            if (item is Validatable && item.value != null) {
                when (item.id) {
                    communitiesRoot -> {
                        communitiesFields.add(SignUpBody(item.name, item.value))
                    }

                    customAttributesRoot -> {
                        customAttributesFields.add(SignUpBody(item.name, item.value))
                    }

                    else -> {
                        when (item.id) {
                            countryRoot -> SignUpBody(item.id, item.value)
                            else -> SignUpBody(item.id, item.value)
                        }.apply { fields.add(this) }
                    }
                }
            }
        }

        // The roots are added only when they have children, and they come after the flat fields.
        if (communitiesFields.isNotEmpty()) {
            communities.fields = communitiesFields
            fields.add(communities)
        }

        if (customAttributesFields.isNotEmpty()) {
            customAttributes.fields = customAttributesFields
            fields.add(customAttributes)
        }

        val signUpResult = interactors.signUp(translationManager.locale, fields)

        when (signUpResult) {
            is ExecutionResult.ApiError -> {
                // InvalidData is published first and then replaced by Error, so active observers
                // receive both in that order.
                mapViolationsToItems(itemsList, signUpResult)
                state.value = Error(signUpResult.modifiedResponse ?: "Oops, something went wrong")
            }

            is ExecutionResult.NetworkError -> {
                state.value = Error(signUpResult.errorMessage ?: "Oops, something went wrong")
            }

            is ExecutionResult.Success -> {
                // Registration runs before completion is published, and its result is not checked,
                // so SignUpCompleted follows either way.
                val deviceTokenResult = getDeviceToken.execute()
                val deviceData = DeviceData("3.7.0", deviceTokenResult)
                registerDevice.execute(deviceData)
                state.value = SignUpCompleted(user = signUpResult.data)
            }
        }

    }


    fun start() = viewModelScope.launch {
        when (val resultItems = interactors.getSignUpConfig(translationManager.locale)) {
            is ExecutionResult.ApiError -> {
                state.value = Error(resultItems.modifiedResponse ?: "Oops, something went wrong")
            }

            is ExecutionResult.NetworkError -> {
                state.value = Error(resultItems.errorMessage ?: "Oops, something went wrong")
            }

            is ExecutionResult.Success -> {
                // Any missing link in the chain gives a null cover, which is still passed to
                // itemsCreator.
                val cover =
                    configurationManager.configuration?.config?.parameters?.signUpCover?.value
                state.value = ConfigFetched(
                    items = interactors.itemsCreator(
                        resultItems.data.fields, cover
                    )
                )
            }
        }
    }

}
