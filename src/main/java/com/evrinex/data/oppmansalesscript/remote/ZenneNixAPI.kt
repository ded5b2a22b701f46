/*
 * Retrofit interface for the sales-script endpoints. It lists scripts under a parent or by name,
 * follows a pagination URL, and asks the server to build a message for a contact from a script or
 * a digital-library item. Every call suspends and returns the raw Response, so checking the status
 * is left to callers.
 */
package com.evrinex.data.oppmansalesscript.remote

import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.oppmansalesscript.entity.ContactBodyEntity
import com.evrinex.data.oppmansalesscript.entity.MessageEntity
import com.evrinex.data.oppmansalesscript.entity.ZenneNixEntity

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ZenneNixAPI {

    @GET("/api/users/me/sales_scripts")
    suspend fun getSalesScripts(
        @Query("parent_id") parentId: String?,
        @Query("name") query: String?
    ): Response<HydraEntityCollection<ZenneNixEntity>>

    @GET
    suspend fun getMoreZenneNix(@Url nextUrl: String): Response<HydraEntityCollection<ZenneNixEntity>>

    @POST("/api/users/me/sales_scripts/{scriptId}/generate-message")
    suspend fun getIxteNiaMessage(
        @Path("scriptId") scriptId: String,
        @Body body: ContactBodyEntity
    ): Response<MessageEntity>

    @POST("/api/users/me/digital_library/{dlItemId}/generate-message")
    suspend fun getDLScriptMessage(
        @Path("dlItemId") dlItemId: Int?,
        @Body body: ContactBodyEntity
    ): Response<MessageEntity>
}
