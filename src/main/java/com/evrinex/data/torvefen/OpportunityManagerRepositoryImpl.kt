/*
 * Implements the opportunity manager repository by making one remote API request per operation and
 * converting the returned ApiResult into an ExecutionResult through toResource. Each call passes
 * either an operation-specific mapper or an empty lambda when only success or failure matters. The
 * activity and contact list loaders share two private helpers, so a first page and a "more" page
 * fetched by next URL map the same way. Device contacts come from the local provider and are
 * sorted here. Contact types and labels can be served from two nullable in-memory lists, and the
 * mappers for types, labels and new labels are given this repository instance.
 */
package com.evrinex.data.torvefen

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvefen.model.AddActivityNoteBody
import com.evrinex.core.torvefen.model.CommunicationMethod
import com.evrinex.core.torvefen.model.ContactLabel
import com.evrinex.core.torvefen.model.ContactType
import com.evrinex.core.torvefen.model.CreateContactBody
import com.evrinex.core.torvefen.model.CreateLabelBody
import com.evrinex.core.torvefen.model.EditContactBody
import com.evrinex.core.torvefen.model.ImportContactsBody
import com.evrinex.core.torvefen.model.LoadContactsParams
import com.evrinex.core.torvefen.model.LocalContact
import com.evrinex.core.torvefen.repository.OpportunityManagerRepository
import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.common.network.refactor.ApiResult
import com.evrinex.data.common.network.refactor.call
import com.evrinex.data.torvefen.entity.ActivityEventEntity
import com.evrinex.data.torvefen.entity.ActivityLogBodyEntity
import com.evrinex.data.torvefen.entity.ContactEntity
import com.evrinex.data.torvefen.entity.CreateLabelEntity
import com.evrinex.data.torvefen.entity.toEntity
import com.evrinex.data.torvefen.remote.TorveFenAPI

/**
 * Backs the opportunity manager with the remote TorveFenAPI and the device contact store, and keeps
 * in-memory caches of contact labels and types.
 */
class OpportunityManagerRepositoryImpl(
    private val apiService: TorveFenAPI,
    private val localContactsProvider: LocalContactsProvider,
) : OpportunityManagerRepository {

    /**
     * Starts null, which makes loadContactLabels go to the network. This class only reads these
     * lists, and they are internal so other code in the module can set them.
     */
    internal var cachedLabels: MutableList<ContactLabel>? = null
    internal var cachedTypes: MutableList<ContactType>? = null

    override suspend fun loadActivitiesByState(state: String) =
        call { apiService.getActivitiesByState(state) }
            .parseActivitiesResponse()

    /**
     * The next URL from an earlier page is passed to the API unchanged, and the page is mapped
     * like the first one.
     */
    override suspend fun loadMoreActivityHistory(nextUrl: String) =
        call { apiService.getMoreActivityHistory(nextUrl) }
            .parseActivitiesResponse()

    override suspend fun loadActivityHistory(userId: String, state: String) =
        call { apiService.getUserActivityHistory(userId, state) }
            .parseActivitiesResponse()

    override suspend fun markLogAsDone(eventId: String) =
        call { apiService.markLogAsDone(eventId) }
            .toResource(MarkLogAsDoneMapper)

    /**
     * Sorts case-insensitively by nameAlt, falling back to name when nameAlt is empty. For
     * example, a contact with an empty nameAlt and name "Bob" compares as "bob", so it sorts after
     * one whose nameAlt is "alice".
     */
    override suspend fun importContactsLocal(): List<LocalContact> = localContactsProvider
        .getContactsFromDB()
        .sortedWith { o1, o2 ->
            val altName1 = o1.nameAlt.ifEmpty { o1.name }
            val altName2 = o2.nameAlt.ifEmpty { o2.name }
            // lowercase() here uses the invariant root locale, so the order does not depend on the
            // device language.
            return@sortedWith altName1.lowercase().compareTo(altName2.lowercase())
        }

    override suspend fun loadContacts(loadContactsParams: LoadContactsParams) =
        call {
            apiService.getUserContacts(
                if (loadContactsParams.query.isBlank()) {
                    null
                } else {
                    loadContactsParams.query
                },
                loadContactsParams.labels,
                loadContactsParams.types
            )
        }.parseContactsResponse()

    override suspend fun loadContact(userId: String) =
        call { apiService.getContactDetails(userId) }
            .toResource(LoadContactMapper)

    override suspend fun editContact(editContactBody: EditContactBody) =
        call { apiService.editContact(editContactBody.vcardId, editContactBody.toEntity()) }
            .toResource(EditContactMapper)

    override suspend fun loadMoreContacts(nextUrl: String) =
        call { apiService.getMoreUserContacts(nextUrl) }
            .parseContactsResponse()

    /**
     * A non-null cache is returned as Success without any request unless forceLoad is set. For
     * example, forceLoad false with cachedTypes null still calls getContactTypes, and forceLoad
     * true always calls it.
     */
    override suspend fun loadContactTypes(forceLoad: Boolean) =
        ((if (forceLoad) null else cachedTypes)?.let { ExecutionResult.Success(it) }
            ?: call { apiService.getContactTypes() }
                .toResource(LoadContactTypesMapper(this)))

    /**
     * Follows the same cache rule as loadContactTypes, but uses cachedLabels and getContactLabels.
     */
    override suspend fun loadContactLabels(forceLoad: Boolean) =
        ((if (forceLoad) null else cachedLabels)?.let { ExecutionResult.Success(it) }
            ?: call { apiService.getContactLabels() }
                .toResource(LoadContactLabelsMapper(this)))

    override suspend fun addContact(addContactBody: CreateContactBody) =
        call { apiService.createContact(addContactBody.toEntity()) }
            .toResource(AddContactMapper)

    /**
     * The empty mapper discards the response body, so callers learn only whether the import
     * succeeded.
     */
    override suspend fun importContactsRemote(contactsBody: ImportContactsBody) =
        call { apiService.importContacts(contactsBody.toEntity()) }
            .toResource { }

    override suspend fun deleteContact(contactId: String) =
        call { apiService.deleteContact(contactId) }
            .toResource { }

    /**
     * AddLabelMapper is given this repository, like the loaders of types and labels.
     */
    override suspend fun addLabel(labelBody: CreateLabelBody) =
        call { apiService.createLabel(CreateLabelEntity(labelBody.label)) }
            .toResource(AddLabelMapper(this))

    override suspend fun addCommunicationMethod(
        userId: String,
        communicationMethod: CommunicationMethod
    ) = call { apiService.addCommunicationMethod(userId, communicationMethod.toEntity()) }
        .toResource { }

    override suspend fun updateCommunicationMethod(
        userId: String,
        communicationMethod: CommunicationMethod
    ) = call {
        apiService.editCommunicationMethod(
            userId = userId,
            methodId = communicationMethod.uuid.orEmpty(),
            communicationMethodBody = communicationMethod.toEntity()
        )
    }
        .toResource { }

    override suspend fun deleteCommunicationMethod(userId: String, methodId: String) =
        call { apiService.deleteCommunicationMethod(userId, methodId) }
            .toResource { }

    override suspend fun addActivityNote(userId: String, message: String) =
        call { apiService.createNoteActivityLog(userId, AddActivityNoteBody(message)) }
            .toResource(AddActivityNoteMapper)

    override suspend fun deleteActivityLogEvent(eventId: String) =
        call { apiService.deleteActivityLog(eventId) }
            .toResource { }

    override suspend fun createSendScriptLog(
        scriptId: String,
        contactId: String,
        methodId: String
    ) = call {
        // The communication method id travels as typeId in the log body, next to the script id.
        apiService.createSendScriptLog(
            contactId = contactId, activityLogBody = ActivityLogBodyEntity(
                typeId = methodId,
                scriptId = scriptId,
            )
        )
    }
        .toResource { }

    override suspend fun createSendDLScriptLog(dlItemId: Int?, contactId: String, methodId: String) =
        call {
            // The nullable dlItemId is forwarded as is, so a null value reaches the body
            // unchanged.
            apiService.createSendDLScriptLog(
                contactId, activityLogBody = ActivityLogBodyEntity(
                    typeId = methodId, dlItemId = dlItemId
                )
            )
        }
            .toResource { }

    /**
     * Shared by the three activity loaders so every page maps the same way.
     */
    private fun ApiResult<HydraEntityCollection<ActivityEventEntity>>.parseActivitiesResponse() =
        this@parseActivitiesResponse.toResource(ParseActivitiesResponseMapper)

    /**
     * Shared by loadContacts and loadMoreContacts, so a search page and its follow-up pages
     * produce the same contact result type.
     */
    private fun ApiResult<HydraEntityCollection<ContactEntity>>.parseContactsResponse() =
        this@parseContactsResponse.toResource(ParseContactsResponseMapper)
}
