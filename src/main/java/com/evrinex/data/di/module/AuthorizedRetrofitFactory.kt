/*
 * Builds the Retrofit instance that the authorized API interfaces are created from. Koin calls
 * invoke with its scope. The method resolves the OkHttpClient registered under the constructor's
 * qualifier and the BaseUrlBridge singleton. It combines them with a Gson that has custom type
 * adapter factories and with an RxJava2 call adapter, so interface methods can return Rx types.
 */
package com.evrinex.data.di.module

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.evrinex.data.community.adapter.createCommunityTabTypeAdapter
import com.evrinex.data.navigation.createNavigationTypeAdapter
import com.evrinex.data.ncenter.adapter.createNotificationsTypeAdapter
import com.evrinex.data.search.adapter.createSearchTypeAdapter
import com.evrinex.data.widget.adapter.createWidgetTypeAdapter
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * The qualifier picks which registered OkHttpClient carries the requests. KoinDataModule passes
 * the authorized client's name.
 */
internal class AuthorizedRetrofitFactory(
    private val authorizedOkHttpClient: Qualifier,
) : (
        Scope,
        ParametersHolder,
) -> Retrofit {

    /**
     * Each call builds a new Gson and a new Retrofit. KoinDataModule registers this factory as a
     * single, so it runs once per container.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): Retrofit {
        // serializeNulls writes null fields as explicit JSON nulls instead of leaving them out.
        // The five registered factories take precedence over Gson's built-in adapters for the
        // types they accept.
        val gson: Gson = GsonBuilder()
            .serializeNulls()
            .registerTypeAdapterFactory(createCommunityTabTypeAdapter())
            .registerTypeAdapterFactory(createWidgetTypeAdapter())
            .registerTypeAdapterFactory(createNotificationsTypeAdapter())
            .registerTypeAdapterFactory(createNavigationTypeAdapter())
            .registerTypeAdapterFactory(createSearchTypeAdapter())
            .create()

        // Converter order matters. Retrofit uses the first factory that accepts a type, so the
        // scalars one comes first: Gson would accept strings and primitives too.
        return Retrofit.Builder()
            .client(
                scope.get(
                    clazz = OkHttpClient::class,
                    qualifier = authorizedOkHttpClient,
                ) as OkHttpClient
            )
            .baseUrl((scope.get(BaseUrlBridge::class) as BaseUrlBridge).baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }
}
