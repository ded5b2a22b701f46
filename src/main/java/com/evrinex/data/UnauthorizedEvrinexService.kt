package com.evrinex.data

import com.evrinex.data.auth.defaultAuth.entity.AuthEntity
import com.evrinex.data.auth.defaultAuth.entity.TokenEntity
import com.evrinex.data.user.entity.UserEntity
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Calls made without the auth interceptor: signing in and anything that passes its own token.
 */
interface UnauthorizedEvrinexService {

    @POST("oauth/token")
    fun getToken(@Body auth: AuthEntity): Call<TokenEntity>

    @GET("api/me")
    fun getMyDetails(@Header("Authorization") authorization: String): Call<UserEntity>

    // Library uploads: the signed S3 form post, which must carry no bearer token
    @retrofit2.http.Multipart
    @POST
    fun uploadFileToS3(
        @retrofit2.http.Url url: String,
        @retrofit2.http.PartMap fields: Map<String, @JvmSuppressWildcards okhttp3.RequestBody>,
        @retrofit2.http.Part file: okhttp3.MultipartBody.Part
    ): Call<Unit>

    // Young Living sign-in: authorization-code grant
    @POST("oauth/token")
    fun getYoungLivingToken(
        @Body body: com.evrinex.data.auth.youngliving.YoungLivingTokenEntity
    ): Call<com.evrinex.data.auth.defaultAuth.entity.TokenEntity>
}
