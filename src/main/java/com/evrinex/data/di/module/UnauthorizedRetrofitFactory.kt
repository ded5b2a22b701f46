/*
 * Builds the Retrofit that sits on the OkHttpClient named by the constructor's qualifier. It
 * shares the BaseUrlBridge base URL and the converter and call-adapter setup with the authorized
 * Retrofit. It differs in using a plain Gson.
 */
package com.evrinex.data.di.module

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

internal class UnauthorizedRetrofitFactory(
    private val unauthorizedOkHttpClient: Qualifier,
) : (
        Scope,
        ParametersHolder,
) -> Retrofit {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): Retrofit {
        // Only serializeNulls is set. With no custom type adapter factories registered, types that
        // the authorized Gson handles through adapters are parsed here with Gson defaults.
        val gson: Gson = GsonBuilder()
            .serializeNulls()
            .create()

        // The scalars converter is added before Gson, so String and primitive bodies are read raw
        // instead of being parsed as JSON.
        return Retrofit.Builder()
            .client(
                scope.get(
                    clazz = OkHttpClient::class,
                    qualifier = unauthorizedOkHttpClient,
                ) as OkHttpClient
            )
            .baseUrl((scope.get(BaseUrlBridge::class) as BaseUrlBridge).baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }
}
