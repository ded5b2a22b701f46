package com.evrinex.data.common.network

import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds Retrofit services over the given client for a base URL chosen per service.
 */
class RetrofitServiceCreator(private val client: OkHttpClient) {

    /**
     * Builds a new Retrofit for each call. Its Gson writes null fields into request bodies instead
     * of omitting them, so a null username in AuthEntity goes out as null. The RxJava 2 adapter
     * lets service methods return Rx types. A base URL with a path must end in "/" or Retrofit
     * rejects it.
     */
    fun <T> createService(serviceClass: Class<T>, baseUrl: String): T =
        Retrofit.Builder()
            .client(client)
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().serializeNulls().create()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(serviceClass)
}
