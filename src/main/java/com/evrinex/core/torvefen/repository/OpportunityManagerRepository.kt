/*
 * Contract between the contact-management use cases and their data source. It covers contacts with
 * their labels, types and communication methods, the per-contact activity log, and the import of
 * device contacts. Every call suspends, and every call except importContactsLocal wraps its
 * outcome in an ExecutionResult. Contacts and activity history come in pages whose nextUrl goes
 * back into loadMoreContacts or loadMoreActivityHistory.
 */
package com.evrinex.core.torvefen.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvefen.model.ActivitiesResponse
import com.evrinex.core.torvefen.model.ActivityEvent
import com.evrinex.core.torvefen.model.CommunicationMethod
import com.evrinex.core.torvefen.model.Contact
import com.evrinex.core.torvefen.model.ContactLabel
import com.evrinex.core.torvefen.model.ContactType
import com.evrinex.core.torvefen.model.ContactsResponse
import com.evrinex.core.torvefen.model.CreateContactBody
import com.evrinex.core.torvefen.model.CreateLabelBody
import com.evrinex.core.torvefen.model.EditContactBody
import com.evrinex.core.torvefen.model.ImportContactsBody
import com.evrinex.core.torvefen.model.LoadContactsParams
import com.evrinex.core.torvefen.model.LocalContact

interface OpportunityManagerRepository {

    /**
     * Called by LoadActivitiesByState with the state alone, so it covers the user's contacts
     * rather than one contact.
     */
    suspend fun loadActivitiesByState(state: String): ExecutionResult<ActivitiesResponse>

    suspend fun loadMoreActivityHistory(nextUrl: String): ExecutionResult<ActivitiesResponse>

    /**
     * userId here receives the contact id passed by LoadActivityHistory.
     */
    suspend fun loadActivityHistory(userId: String, state: String): ExecutionResult<ActivitiesResponse>

    /**
     * Called by MarkEventAsDone with the event's id.
     */
    suspend fun markLogAsDone(eventId: String): ExecutionResult<ActivityEvent>

    suspend fun importContactsLocal(): List<LocalContact>

    suspend fun loadContacts(loadContactsParams: LoadContactsParams): ExecutionResult<ContactsResponse>

    /**
     * userId here receives the contact id given to LoadContactDetails.
     */
    suspend fun loadContact(userId: String): ExecutionResult<Contact>

    suspend fun editContact(editContactBody: EditContactBody): ExecutionResult<Contact>

    suspend fun loadMoreContacts(nextUrl: String): ExecutionResult<ContactsResponse>

    /**
     * forceLoad comes straight from LoadContactFilters, which calls this and loadContactLabels at
     * the same time.
     */
    suspend fun loadContactTypes(forceLoad: Boolean): ExecutionResult<List<ContactType>>

    suspend fun loadContactLabels(forceLoad: Boolean): ExecutionResult<List<ContactLabel>>

    suspend fun addContact(addContactBody: CreateContactBody): ExecutionResult<Contact>

    /**
     * Receives one chunk at a time from ImportContactsRemoteChunked, which stops at the first
     * failed chunk.
     */
    suspend fun importContactsRemote(contactsBody: ImportContactsBody): ExecutionResult<Unit>

    suspend fun deleteContact(contactId: String): ExecutionResult<Unit>

    suspend fun addLabel(labelBody: CreateLabelBody): ExecutionResult<ContactLabel>

    suspend fun addCommunicationMethod(userId: String, communicationMethod: CommunicationMethod): ExecutionResult<Unit>

    suspend fun updateCommunicationMethod(userId: String, communicationMethod: CommunicationMethod): ExecutionResult<Unit>

    suspend fun deleteCommunicationMethod(userId: String, methodId: String): ExecutionResult<Unit>

    suspend fun addActivityNote(userId: String, message: String): ExecutionResult<ActivityEvent>

    suspend fun deleteActivityLogEvent(eventId: String): ExecutionResult<Unit>

    suspend fun createSendScriptLog(scriptId: String, contactId: String, methodId: String): ExecutionResult<Unit>

    suspend fun createSendDLScriptLog(dlItemId: Int?, contactId: String, methodId: String): ExecutionResult<Unit>
}
