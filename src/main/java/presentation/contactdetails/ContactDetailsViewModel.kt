/*
 * Drives a contact details screen by holding one contact and a mutable list of activity items,
 * loading both through the injected use cases and publishing them as ContactDetailsState on
 * LiveData. loadContact must run first, since every other path needs the contact's id. Paging,
 * adding, deleting and reloading all change the shared activities list, then rebuild the full item
 * list through buildItems. Results from coroutines go out with postValue, while postItems and
 * postError set the value directly.
 */
package presentation.contactdetails

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvefen.interactor.AddActivityEvent
import com.evrinex.core.torvefen.interactor.DeleteActivityEvent
import com.evrinex.core.torvefen.interactor.LoadActivityHistory
import com.evrinex.core.torvefen.interactor.LoadContactDetails
import com.evrinex.core.torvefen.model.ActivitiesResponse
import com.evrinex.core.torvefen.model.ActivityEvent
import com.evrinex.data.profile.refactor.CurrentProfileManager
import com.evrinex.torvefen.presentation.contactdetails.model.EventUI
import com.evrinex.torvefen.presentation.contacts.model.ContactUIModel

import com.evrinex.torvefen.presentation.contacts.model.toContactUIModel

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import com.evrinex.torvefen.presentation.contactdetails.model.ContactDetailsItem
import com.evrinex.torvefen.presentation.contactdetails.model.ContactDetailsState
import com.evrinex.torvefen.presentation.contactdetails.model.EventUIMapper

class ContactDetailsViewModel(
    private val loadContactDetails: LoadContactDetails,
    private val loadActivityHistory: LoadActivityHistory,
    private val currentProfileManager: CurrentProfileManager,
    private val addActivityEvent: AddActivityEvent,
    private val deleteActivityEvent: DeleteActivityEvent,
    private val baseUrl: String,
) : ViewModel() {

    private var contact: ContactUIModel? = null
    /**
     * URL of the next history page from the latest response; null means there is nothing more to
     * load.
     */
    private var nextUrl: String? = null
    private val currentProfile by lazy { currentProfileManager.getCurrentUser() }
    /**
     * Starts with a SkeletonLoader so the first post from loadContact shows a placeholder under
     * the contact; fetchData clears it.
     */
    private var activities: MutableList<ContactDetailsItem> =
        mutableListOf(ContactDetailsItem.SkeletonLoader)
    private val resultLiveData = MutableLiveData<ContactDetailsState>()
    private val resultData: LiveData<ContactDetailsState> = resultLiveData

    fun getLiveData(): LiveData<ContactDetailsState> {
        return resultData
    }

    /**
     * Throws UnsupportedOperationException when the bundle carries no contact; the contact is
     * shown with isLoading set before any request starts.
     */
    fun loadContact(args: Bundle?) {
        val dataItem = getContactFromArgs(args).copy(isLoading = true)
        setContact(dataItem)
        postItems()
        // A contact without an id stays in its loading state and nothing is fetched.
        fetchData(contact?.id ?: return)
    }

    /**
     * Does nothing while nextUrl is null; on any error the footer is already removed and nextUrl
     * cleared, so paging stops until history is reloaded.
     */
    fun loadMoreActivities() {
        val url = nextUrl ?: return
        viewModelScope.launch {
            val response = loadActivityHistory(url)
            // The footer must go before the new page is merged, so handleActivities can put it
            // back at the end.
            removeDoneFooter()
            nextUrl = null
            when (response) {
                is ExecutionResult.Success -> {
                    handleActivities(response.data)
                    postItems()
                }

                is ExecutionResult.NetworkError -> {
                    postError(response.errorMessage)
                }

                is ExecutionResult.ApiError -> {
                    postError(response.modifiedResponse)
                }
            }
        }
    }

    /**
     * Copies the updated contact's names and avatar onto every EventUI in the list; other item
     * types are left as they are.
     */
    fun onContactUpdated(args: Bundle?) {
        val dataItem = getContactFromArgs(args).copy()
        setContact(dataItem)
        val currentUser = contact
        activities = activities.map {
            when (it) {
                is EventUI -> {
                    it.copy(
                        firstName = currentUser?.firstName,
                        lastName = currentUser?.lastName,
                        avatar = currentUser?.avatar,
                    )
                }
                else -> it
            }
        }.toMutableList()
        postItems()
    }

    /**
     * A null id is ignored; after a successful delete, Success is posted even if no matching event
     * was in the list.
     */
    fun onDeleteActivityEvent(id: String?) {
        id ?: return
        viewModelScope.launch {
            resultLiveData.postValue(when (val response = deleteActivityEvent(id)) {
                is ExecutionResult.Success -> {
                    removeEventById(id)
                    ContactDetailsState.Success(buildItems())
                }

                is ExecutionResult.ApiError -> {
                    ContactDetailsState.Error(response.modifiedResponse)
                }

                is ExecutionResult.NetworkError -> {
                    ContactDetailsState.Error(response.errorMessage)
                }
            })
        }
    }

    fun getContact(): ContactUIModel? {
        return contact
    }

    /**
     * Blank messages and a missing contact id return early without a request.
     */
    fun addActivityNote(message: String) {
        val contactId = contact?.id
        if (contactId == null || message.isBlank()) return

        viewModelScope.launch {
            resultLiveData.postValue(when (val response = addActivityEvent(contactId, message)) {
                is ExecutionResult.Success -> {
                    prependEvent(response.data)
                    // With a contact set, the new event sits at index 1 of the built list, right
                    // after the contact row.
                    ContactDetailsState.Success(buildItems(), 1)
                }

                is ExecutionResult.ApiError -> {
                    ContactDetailsState.Error(response.modifiedResponse)
                }

                is ExecutionResult.NetworkError -> {
                    ContactDetailsState.Error(response.errorMessage)
                }
            })
        }
    }

    /**
     * Replaces all current activities with the first page of "done" history; handleActivities also
     * resets nextUrl from this response.
     */
    fun fetchDoneActivityHistory() {
        contact?.id?.let { contactId ->
            viewModelScope.launch {
                resultLiveData.postValue(when (val response = loadActivityHistory(contactId, "done")) {
                    is ExecutionResult.Success -> {
                        activities.clear()
                        handleActivities(response.data)
                        ContactDetailsState.Success(buildItems())
                    }

                    is ExecutionResult.ApiError -> {
                        ContactDetailsState.Error(response.modifiedResponse)
                    }

                    is ExecutionResult.NetworkError -> {
                        ContactDetailsState.Error(response.errorMessage)
                    }
                })
            }
        }
    }

    /**
     * Both requests start before either is awaited, so they run in parallel; the list is cleared
     * and loading turned off before the results arrive.
     */
    private fun fetchData(contactId: String) {
        viewModelScope.launch {
            val activitiesDeferred = async { loadActivityHistory(contactId, "done") }
            val contactDeferred = async { loadContactDetails(contactId) }
            var error: String? = null
            activities.clear()
            setContact(contact?.copy(isLoading = false))

            when (val response = activitiesDeferred.await()) {
                is ExecutionResult.ApiError -> error = response.modifiedResponse
                is ExecutionResult.NetworkError -> error = response.errorMessage
                is ExecutionResult.Success -> handleActivities(response.data)
            }
            // An error from the contact request replaces one from the history request
            when (val response = contactDeferred.await()) {
                is ExecutionResult.ApiError -> error = response.modifiedResponse
                is ExecutionResult.NetworkError -> error = response.errorMessage
                is ExecutionResult.Success -> setContact(response.data.toContactUIModel())
            }
            // On any error the items collected so far are still sent along with the message.
            if (error != null) {
                postError(error)
            } else {
                postItems()
            }
        }
    }

    /**
     * Merging through a set drops incoming items equal to ones already held, keeping insertion
     * order. For example, 3 held events plus a page of 2 new ones with a non-blank nextUrl gives 5
     * events followed by a SkeletonItem footer.
     */
    private fun handleActivities(data: ActivitiesResponse) {
        activities = activities.toMutableSet().apply {
            addAll(data.activities.map { EventUIMapper.map(it, baseUrl, currentProfile?.avatar) })
        }.toMutableList()
        nextUrl = data.nextUrl
        // The footer is added only when there is at least one item and a further page exists.
        if (activities.isNotEmpty() && nextUrl?.isBlank() == false) {
            activities.add(ContactDetailsItem.SkeletonItem)
        }
    }

    /**
     * Reads the Parcelable stored under "contact_extra".
     */
    private fun getContactFromArgs(args: Bundle?): ContactUIModel {
        return args?.getParcelable("contact_extra") ?: throw UnsupportedOperationException(
            "Should pass contact data"
        )
    }

    /**
     * Only stores the contact; callers must post items themselves if the screen should change.
     */
    fun setContact(data: ContactUIModel?) {
        contact = data
    }

    /**
     * Puts the contact row first when a contact is set, followed by the activities in their
     * current order.
     */
    private fun buildItems(): List<ContactDetailsItem> {
        val items = mutableListOf<ContactDetailsItem>()
        contact?.let { user ->
            items += ContactDetailsItem.UserDetails(user)
        }
        for (activity in activities) {
            items += activity
        }
        return items
    }

    private fun prependEvent(event: ActivityEvent) {
        // Events are mapped with the current profile's avatar, the same as in handleActivities.
        activities.add(0, EventUIMapper.map(event, baseUrl, currentProfile?.avatar))
    }

    private fun removeEventById(id: String) {
        // Only the first EventUI with this id is removed; placeholder items never match.
        val index = activities.indexOfFirst { it is EventUI && it.id == id }
        if (index != -1) {
            activities.removeAt(index)
        }
    }

    private fun removeDoneFooter() {
        // Removes only a trailing SkeletonItem footer, so a SkeletonLoader or an event in last
        // place is kept.
        if (activities.lastOrNull() is ContactDetailsItem.SkeletonItem) {
            activities.removeAt(activities.size - 1)
        }
    }

    private fun postItems() {
        // Sets the value directly rather than posting it, so the state updates within the same
        // call.
        resultLiveData.value = ContactDetailsState.Success(buildItems())
    }

    private fun postError(errorMessage: String?) {
        // The error state keeps the current items, so the list stays visible next to the message.
        resultLiveData.value = ContactDetailsState.Error(errorMessage, buildItems())
    }
}
