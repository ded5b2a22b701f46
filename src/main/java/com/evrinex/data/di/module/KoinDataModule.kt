/*
 * Declares the Koin module that assembles the data layer's network stack and its repositories. The
 * bindings form a chain. The named interceptors feed the unauthorized OkHttpClient, and that
 * client feeds the authorized one. Each client backs its own Retrofit, each Retrofit creates API
 * interfaces, and repositories consume those interfaces. Named qualifiers tell apart bindings of
 * the same type, such as the two clients and the two Retrofits. Every binding is a single, and
 * createdAtStart false makes each one built lazily on its first request, so declaration order does
 * not set construction order.
 */
package com.evrinex.data.di.module

import android.annotation.SuppressLint
import com.evrinex.core.faq.repository.FAQRepository
import com.evrinex.core.torvefen.repository.OpportunityManagerRepository
import com.evrinex.core.oppmansalesscript.repository.TorveFenZenneNixRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.UnauthorizedEvrinexService
import com.evrinex.data.common.network.RetrofitServiceCreator
import com.evrinex.data.config.cache.ConfigCacheDataParser
import com.evrinex.data.torvefen.remote.TorveFenAPI
import com.evrinex.data.oppmansalesscript.remote.ZenneNixAPI
import com.evrinex.data.program.refactor.cache.TaskProgramCacheDataParser
import com.evrinex.data.tag.cache.TagCacheDataParser
import com.evrinex.data.task.refactor.cache.UserTaskCacheDataParser
import com.evrinex.data.user.manager.PermissionsManager
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The lint suppression applies to the whole module property, not to a single binding.
 */
@SuppressLint("MissingPermission")
val koinDataModule = module(createdAtStart = false) {
    // Both interceptors are registered under names, so the client factories look them up by
    // qualifier rather than by type alone.
    single(named(LoggingQualifier.LOGGING_INTERCEPTOR)) { LoggingInterceptorFactory.invoke(this, it) }
    single(named(UserAgentQualifier.USER_AGENT_INTERCEPTOR)) { UserAgentInterceptorFactory.invoke(this, it) }
    // BaseUrlBridge is bound by its interface. Both Retrofit factories read its baseUrl, so the
    // two Retrofits share one host.
    single<BaseUrlBridge> { BaseUrlBridgeImpl() }
    single(named(MediaQualifier.MEDIA_OK_HTTP_CLIENT)) { MediaOkHttpClientFactory.invoke(this, it) }
    // The factory receives only qualifier names. The interceptors themselves are fetched from the
    // scope when invoke runs.
    single(named(OkHttpQualifier.UNAUTHORIZED_OK_HTTP_CLIENT)) {
        UnauthorizedOkHttpClientFactory(
            userAgentInterceptor = named(UserAgentQualifier.USER_AGENT_INTERCEPTOR),
            loggingInterceptor = named(LoggingQualifier.LOGGING_INTERCEPTOR)
        ).invoke(this, it)
    }
    // The authorized client is built from the unauthorized one by qualifier. Its first request
    // therefore also creates the unauthorized client and both interceptors.
    single(named(OkHttpQualifier.AUTHORIZED_OK_HTTP_CLIENT)) {
        AuthorizedOkHttpClientFactory(
            unauthorizedOkHttpClient = named(OkHttpQualifier.UNAUTHORIZED_OK_HTTP_CLIENT),
        ).invoke(this, it)
    }
    // RetrofitServiceCreator gets the authorized OkHttpClient directly rather than a Retrofit.
    single<RetrofitServiceCreator> {
        RetrofitServiceCreatorFactory(
            authorizedOkHttpClient = named(OkHttpQualifier.AUTHORIZED_OK_HTTP_CLIENT),
        ).invoke(this, it)
    }
    single(named(RetrofitQualifier.AUTHORIZED_RETROFIT)) {
        AuthorizedRetrofitFactory(
            authorizedOkHttpClient = named(OkHttpQualifier.AUTHORIZED_OK_HTTP_CLIENT),
        ).invoke(this, it)
    }
    // In this module the unauthorized Retrofit backs only UnauthorizedEvrinexService.
    // EvrinexService, TorveFenAPI and ZenneNixAPI use the authorized one.
    single(named(RetrofitQualifier.UNAUTHORIZED_RETROFIT)) {
        UnauthorizedRetrofitFactory(
            unauthorizedOkHttpClient = named(OkHttpQualifier.UNAUTHORIZED_OK_HTTP_CLIENT),
        ).invoke(this, it)
    }
    single<UnauthorizedEvrinexService> {
        UnauthorizedEvrinexServiceFactory(
            unauthorizedRetrofit = named(RetrofitQualifier.UNAUTHORIZED_RETROFIT)
        ).invoke(this, it)
    }
    single<EvrinexService> {
        EvrinexServiceFactory(
            authorizedRetrofit = named(RetrofitQualifier.AUTHORIZED_RETROFIT)
        ).invoke(this, it)
    }
    single<TorveFenAPI> {
        TorveFenApiFactory(
            authorizedRetrofit = named(RetrofitQualifier.AUTHORIZED_RETROFIT)
        ).invoke(this, it)
    }
    single<ZenneNixAPI> {
        ZenneNixApiFactory(
            authorizedRetrofit = named(RetrofitQualifier.AUTHORIZED_RETROFIT)
        ).invoke(this, it)
    }
    // With no type argument, the binding type is inferred from the factory's return type,
    // LocalContactsProvider.
    single {
        LocalContactsProviderFactory.invoke(this, it)
    }
    // Depends on TorveFenAPI and LocalContactsProvider, which are declared above and shared with
    // any other consumer.
    single<OpportunityManagerRepository> {
        OpportunityManagerRepositoryFactory.invoke(this, it)
    }
    single<TorveFenZenneNixRepository> {
        TorveFenZenneNixRepositoryFactory.invoke(this, it)
    }
    single<TagCacheDataParser> {
        TagCacheDataParserFactory.invoke(this, it)
    }
    single<TaskProgramCacheDataParser> {
        TaskProgramCacheDataParserFactory.invoke(this, it)
    }
    single<UserTaskCacheDataParser> {
        UserTaskCacheDataParserFactory.invoke(this, it)
    }
    single<ConfigCacheDataParser> {
        ConfigCacheDataParserFactory.invoke(this, it)
    }
    single<PermissionsManager> {
        PermissionsManagerFactory.invoke(this, it)
    }
    single<FAQRepository> {
        FaqRepositoryFactory.invoke(this, it)
    }
}
