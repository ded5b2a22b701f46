/*
 * Declares the Retrofit endpoints for contacts, contact types and labels, a contact's
 * communication methods, and activity logs. Every call is a suspend function returning Response,
 * so an HTTP error status comes back in the Response rather than as an exception. List endpoints
 * return HydraEntityCollection pages, and further pages are loaded by passing a full next URL to
 * the @Url calls.
 */
package com.evrinex.data.torvefen.remote

import com.evrinex.core.torvefen.model.AddActivityNoteBody
import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.torvefen.entity.ActivityEventEntity
import com.evrinex.data.torvefen.entity.ActivityLogBodyEntity
import com.evrinex.data.torvefen.entity.CommunicationMethodEntity
import com.evrinex.data.torvefen.entity.ContactEntity
import com.evrinex.data.torvefen.entity.ContactLabelEntity
import com.evrinex.data.torvefen.entity.ContactRequestEntity
import com.evrinex.data.torvefen.entity.ContactTypeEntity
import com.evrinex.data.torvefen.entity.CreateLabelEntity
import com.evrinex.data.torvefen.entity.ImportContactsEntity
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface TorveFenAPI {

    /**
     * A null search is left out of the URL, and each list item adds its own labels[] or types[]
     * parameter, so labels a and b give labels[]=a&labels[]=b and an empty list adds nothing.
     */
    @GET("/api/opportunity-manager/contacts")
    suspend fun getUserContacts(
        @Query("search") query: String?,
        @Query("labels[]") labels: List<String>,
        @Query("types[]") types: List<String>
    ): Response<HydraEntityCollection<ContactEntity>>

    /**
     * The given URL replaces the whole request URL; a path starting with "/" resolves against the
     * host of the base URL.
     */
    @GET
    suspend fun getMoreUserContacts(@Url nextUrl: String): Response<HydraEntityCollection<ContactEntity>>

    @GET("/api/opportunity-manager/contacts/{contactId}")
    suspend fun getContactDetails(@Path("contactId") contactId: String): Response<ContactEntity>

    @POST("/api/opportunity-manager/contacts")
    suspend fun createContact(@Body body: ContactRequestEntity): Response<ContactEntity>

    /**
     * Both create and edit return the contact as the server sends it back.
     */
    @PUT("/api/opportunity-manager/contacts/{contactId}")
    suspend fun editContact(
        @Path("contactId") contactId: String,
        @Body body: ContactRequestEntity
    ): Response<ContactEntity>

    /**
     * Response<Unit> reads no body from the reply.
     */
    @DELETE("/api/opportunity-manager/contacts/{contactId}")
    suspend fun deleteContact(@Path("contactId") contactId: String): Response<Unit>

    @POST("/api/opportunity-manager/contacts/import")
    suspend fun importContacts(@Body body: ImportContactsEntity): Response<Unit>

    @GET("/api/opportunity-manager/contact-types")
    suspend fun getContactTypes(): Response<HydraEntityCollection<ContactTypeEntity>>

    @GET("/api/opportunity-manager/contact-labels")
    suspend fun getContactLabels(): Response<HydraEntityCollection<ContactLabelEntity>>

    @POST("/api/opportunity-manager/contact-labels")
    suspend fun createLabel(@Body body: CreateLabelEntity): Response<ContactLabelEntity>

    /**
     * The userId argument fills the {contactId} path segment here and in the two calls below.
     */
    @POST("/api/opportunity-manager/contacts/{contactId}/communication-methods")
    suspend fun addCommunicationMethod(
        @Path("contactId") userId: String,
        @Body communicationMethodBody: CommunicationMethodEntity
    ): Response<Unit>

    /**
     * The method to change is named by methodId in the path, not by the body.
     */
    @PUT("/api/opportunity-manager/contacts/{contactId}/communication-methods/{methodId}")
    suspend fun editCommunicationMethod(
        @Path("contactId") userId: String,
        @Path("methodId") methodId: String,
        @Body communicationMethodBody: CommunicationMethodEntity
    ): Response<Unit>

    @DELETE("/api/opportunity-manager/contacts/{contactId}/communication-methods/{methodId}")
    suspend fun deleteCommunicationMethod(
        @Path("contactId") userId: String,
        @Path("methodId") methodId: String
    ): Response<Unit>

    /**
     * Unlike the next call, this path names no contact; both filter by state.
     */
    @GET("/api/opportunity-manager/activity-logs")
    suspend fun getActivitiesByState(
        @Query("state") state: String
    ): Response<HydraEntityCollection<ActivityEventEntity>>

    @GET("/api/opportunity-manager/contacts/{contactId}/activity-logs")
    suspend fun getUserActivityHistory(
        @Path("contactId") userId: String,
        @Query("state") state: String
    ): Response<HydraEntityCollection<ActivityEventEntity>>

    /**
     * Same next-URL paging as getMoreUserContacts.
     */
    @GET
    suspend fun getMoreActivityHistory(@Url nextUrl: String): Response<HydraEntityCollection<ActivityEventEntity>>

    /**
     * Marks a log as done and returns the entry the server sends back.
     */
    @POST("/api/opportunity-manager/activity-logs/{eventId}/done")
    suspend fun markLogAsDone(@Path("eventId") eventId: String): Response<ActivityEventEntity>

    @DELETE("/api/opportunity-manager/activity-logs/{eventId}")
    suspend fun deleteActivityLog(@Path("eventId") eventId: String): Response<Unit>

    /**
     * The body is the core AddActivityNoteBody itself, with no data-layer entity between.
     */
    @POST("/api/opportunity-manager/contacts/{contactId}/activity-logs/notes")
    suspend fun createNoteActivityLog(
        @Path("contactId") userId: String,
        @Body body: AddActivityNoteBody
    ): Response<ActivityEventEntity>

    /**
     * Scripts and dl-items log through the same ActivityLogBodyEntity; only the path differs.
     */
    @POST("/api/opportunity-manager/contacts/{contactId}/activity-logs/scripts")
    suspend fun createSendScriptLog(
        @Path("contactId") contactId: String,
        @Body activityLogBody: ActivityLogBodyEntity
    ): Response<ActivityEventEntity>

    @POST("/api/opportunity-manager/contacts/{contactId}/activity-logs/dl-items")
    suspend fun createSendDLScriptLog(
        @Path("contactId") contactId: String,
        @Body activityLogBody: ActivityLogBodyEntity
    ): Response<ActivityEventEntity>
}
