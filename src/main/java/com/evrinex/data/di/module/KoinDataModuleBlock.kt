package com.evrinex.data.di.module

import com.google.firebase.analytics.FirebaseAnalytics
import com.evrinex.core.analytics.repository.EvrinexAnalytics
import com.evrinex.core.auth.bbodyAuth.repository.BBodyAuthRepository
import com.evrinex.core.auth.defaultAuth.repository.AuthRepository
import com.evrinex.core.auth.ssoAuth.repository.SSOAuthRepository
import com.evrinex.core.auth.yanbalAuth.repository.YanbalAuthRepository
import com.evrinex.core.auth.youngliving.YoungLivingAuthRepository
import com.evrinex.core.badge.repository.BadgeRepository
import com.evrinex.core.chat.repository.ChatRepository
import com.evrinex.core.comment.repository.CommentRepository
import com.evrinex.core.common.executor.ThreadExecutor
import com.evrinex.core.community.repository.CommunitiesRepository
import com.evrinex.core.config.repository.ConfigurationRepository
import com.evrinex.core.device.repository.DeviceRepository
import com.evrinex.core.discussions.repository.DiscussionsRepository
import com.evrinex.core.torvovia.repository.TorvoViaRepository
import com.evrinex.core.download.DownloadRepository
import com.evrinex.core.faq.repository.FAQRepository
import com.evrinex.core.feed.repository.FeedRepository
import com.evrinex.core.firebase.repository.FirebaseRepository
import com.evrinex.core.flag.repository.FlagRepository
import com.evrinex.core.identity.refactor.IdentityRepository
import com.evrinex.core.language.repository.LanguagesRepository
import com.evrinex.core.leaderboards.repository.LeaderboardsRepository
import com.evrinex.core.like.LikesRepository
import com.evrinex.core.members.reposittory.MembersRepository
import com.evrinex.core.navigation.repository.NavigationRepository
import com.evrinex.core.ncenter.repository.NCenterRepository
import com.evrinex.core.torvefen.repository.OpportunityManagerRepository
import com.evrinex.core.oppmansalesscript.repository.TorveFenZenneNixRepository
import com.evrinex.core.participants.repository.ParticipantsRepository
import com.evrinex.core.profile.repository.ProfileRepository
import com.evrinex.core.program.refactor.repository.TaskProgramsRepository
import com.evrinex.core.report.repository.ReportsRepository
import com.evrinex.core.search.SearchRepository
import com.evrinex.core.security.repository.SecurityRepository
import com.evrinex.core.settings.NotificationConfigRepository
import com.evrinex.core.sharing.repository.SharingRepository
import com.evrinex.core.signup.repository.SignUpRepository
import com.evrinex.core.tag.repository.TagsRepository
import com.evrinex.core.task.refactor.repository.UserTaskRepository
import com.evrinex.core.translate.repository.CatalogueRepository
import com.evrinex.core.tscentral.TSRepository
import com.evrinex.core.upload.refactor.repository.UploadRepository
import com.evrinex.core.user.repository.UserRepositoryNew
import com.evrinex.core.widget.repository.WidgetRepository
import com.evrinex.core.yanbal.repository.YanbalRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.UnauthorizedEvrinexService
import com.evrinex.data.badge.cache.BadgesCache
import com.evrinex.data.badge.cache.BadgesCacheDataParser
import com.evrinex.data.common.cache.DBCleaner
import com.evrinex.data.common.cache.DBManager
import com.evrinex.data.common.network.RetrofitServiceCreator
import com.evrinex.data.common.serializer.Serializer
import com.evrinex.data.config.cache.ConfigCacheDataParser
import com.evrinex.data.config.cache.ConfigurationCache
import com.evrinex.data.di.module.interceptors.AuthHeaderInterceptor
import com.evrinex.data.di.module.interceptors.UUIDInterceptor
import com.evrinex.data.di.module.interceptors.UserAgentInterceptor
import com.evrinex.data.flag.cache.FlagReasonCache
import com.evrinex.data.flag.cache.FlagReasonCacheDataParser
import com.evrinex.data.identity.refactor.cache.IdentityCache
import com.evrinex.data.identity.refactor.cache.IdentityCacheDataParser
import com.evrinex.data.navigation.cache.NavigationCache
import com.evrinex.data.navigation.cache.NavigationCacheDataParser
import com.evrinex.data.torvefen.LocalContactsProvider
import com.evrinex.data.torvefen.remote.TorveFenAPI
import com.evrinex.data.oppmansalesscript.remote.ZenneNixAPI
import com.evrinex.data.profile.refactor.CurrentProfileManager
import com.evrinex.data.profile.refactor.ProfileCache
import com.evrinex.data.profile.refactor.ProfileDataParser
import com.evrinex.data.program.manager.TaskProgramManager
import com.evrinex.data.program.refactor.cache.TaskProgramCache
import com.evrinex.data.program.refactor.cache.TaskProgramCacheDataParser
import com.evrinex.data.settings.cache.NotificationCacheDataParser
import com.evrinex.data.settings.cache.NotificationConfigCache
import com.evrinex.data.settings.manager.NotificationsConfigManager
import com.evrinex.data.tag.cache.TagCache
import com.evrinex.data.tag.cache.TagCacheDataParser
import com.evrinex.data.task.refactor.cache.UserTaskCache
import com.evrinex.data.task.refactor.cache.UserTaskCacheDataParser
import com.evrinex.data.translate.cache.CatalogueCache
import com.evrinex.data.user.cache.RWUserCache
import com.evrinex.data.user.cache.UserDataParser
import com.evrinex.data.user.manager.PermissionsManager

import kotlin.reflect.KClass

import oh.d_2

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import ph.e_2

import retrofit2.Retrofit

import rh.a_2

import factory.b_2
import factory.c_2

// Registers every data-layer dependency as a root-scoped singleton of the module.
internal val KoinDataModuleBlock: (a_2) -> kotlin.Unit = {
    val AuthorizedOkHttpClient: c_2 = b_2.b("AuthorizedOkHttpClient")

    val UnauthorizedOkHttpClient: c_2 = b_2.b("UnauthorizedOkHttpClient")

    val AuthorizedRetrofit: c_2 = b_2.b("AuthorizedRetrofit")

    val UnauthorizedRetrofit: c_2 = b_2.b("UnauthorizedRetrofit")

    val httpLoggingInterceptorDefinition = LoggingInterceptorFactory

    val httpLoggingInterceptorBean: oh.a_2<HttpLoggingInterceptor> = oh.a_2(
        uh.c_2.e.a(),
        HttpLoggingInterceptor::class,
        null,
        httpLoggingInterceptorDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val httpLoggingInterceptorFactory: e_2<HttpLoggingInterceptor> =
        e_2<HttpLoggingInterceptor>(httpLoggingInterceptorBean)
    it.f(httpLoggingInterceptorFactory)
    if (it.e()) it.g(httpLoggingInterceptorFactory)
    Pair(it, httpLoggingInterceptorFactory)

    val userAgentInterceptorDefinition = UserAgentInterceptorFactory

    val userAgentInterceptorBean: oh.a_2<UserAgentInterceptor> = oh.a_2(
        uh.c_2.e.a(),
        UserAgentInterceptor::class,
        null,
        userAgentInterceptorDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val userAgentInterceptorFactory: e_2<UserAgentInterceptor> =
        e_2<UserAgentInterceptor>(userAgentInterceptorBean)
    it.f(userAgentInterceptorFactory)
    if (it.e()) it.g(userAgentInterceptorFactory)
    Pair(it, userAgentInterceptorFactory)

    val authHeaderInterceptorDefinition = AuthHeaderInterceptorDefinition

    val authHeaderInterceptorBean: oh.a_2<AuthHeaderInterceptor> = oh.a_2(
        uh.c_2.e.a(),
        AuthHeaderInterceptor::class,
        null,
        authHeaderInterceptorDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val authHeaderInterceptorFactory: e_2<AuthHeaderInterceptor> =
        e_2<AuthHeaderInterceptor>(authHeaderInterceptorBean)
    it.f(authHeaderInterceptorFactory)
    if (it.e()) it.g(authHeaderInterceptorFactory)
    Pair(it, authHeaderInterceptorFactory)

    val uUIDInterceptorDefinition = UUIDInterceptorDefinition

    val uUIDInterceptorBean: oh.a_2<UUIDInterceptor> = oh.a_2(
        uh.c_2.e.a(),
        UUIDInterceptor::class,
        null,
        uUIDInterceptorDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val uUIDInterceptorFactory: e_2<UUIDInterceptor> =
        e_2<UUIDInterceptor>(uUIDInterceptorBean)
    it.f(uUIDInterceptorFactory)
    if (it.e()) it.g(uUIDInterceptorFactory)
    Pair(it, uUIDInterceptorFactory)

    val dBManagerDefinition = DBManagerDefinition

    val dBManagerBean: oh.a_2<DBManager> = oh.a_2(
        uh.c_2.e.a(),
        DBManager::class,
        null,
        dBManagerDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val dBManagerFactory: e_2<DBManager> = e_2<DBManager>(dBManagerBean)
    it.f(dBManagerFactory)
    if (it.e()) it.g(dBManagerFactory)
    Pair(it, dBManagerFactory)

    val dBCleanerDefinition = DBCleanerDefinition

    val dBCleanerBean: oh.a_2<DBCleaner> = oh.a_2(
        uh.c_2.e.a(),
        DBCleaner::class,
        null,
        dBCleanerDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val dBCleanerFactory: e_2<DBCleaner> = e_2<DBCleaner>(dBCleanerBean)
    it.f(dBCleanerFactory)
    if (it.e()) it.g(dBCleanerFactory)
    Pair(it, dBCleanerFactory)

    val serializerDefinition = SerializerFactory

    val serializerBean: oh.a_2<Serializer> = oh.a_2(
        uh.c_2.e.a(),
        Serializer::class,
        null,
        serializerDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val serializerFactory: e_2<Serializer> = e_2<Serializer>(serializerBean)
    it.f(serializerFactory)
    if (it.e()) it.g(serializerFactory)
    Pair(it, serializerFactory)

    val authorizedOkHttpClientDefinition = OkHttpClientFactory

    val authorizedOkHttpClientBean: oh.a_2<OkHttpClient> = oh.a_2(
        uh.c_2.e.a(),
        OkHttpClient::class,
        AuthorizedOkHttpClient,
        authorizedOkHttpClientDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val authorizedOkHttpClientFactory: e_2<OkHttpClient> =
        e_2<OkHttpClient>(authorizedOkHttpClientBean)
    it.f(authorizedOkHttpClientFactory)
    if (it.e()) it.g(authorizedOkHttpClientFactory)
    Pair(it, authorizedOkHttpClientFactory)

    val unauthorizedOkHttpClientDefinition = OkHttpClientNoAuthFactory

    val unauthorizedOkHttpClientBean: oh.a_2<OkHttpClient> = oh.a_2(
        uh.c_2.e.a(),
        OkHttpClient::class,
        UnauthorizedOkHttpClient,
        unauthorizedOkHttpClientDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val unauthorizedOkHttpClientFactory: e_2<OkHttpClient> =
        e_2<OkHttpClient>(unauthorizedOkHttpClientBean)
    it.f(unauthorizedOkHttpClientFactory)
    if (it.e()) it.g(unauthorizedOkHttpClientFactory)
    Pair(it, unauthorizedOkHttpClientFactory)

    val retrofitServiceCreatorDefinition = RetrofitServiceCreatorFactory(
        AuthorizedOkHttpClient
    )

    val retrofitServiceCreatorBean: oh.a_2<RetrofitServiceCreator> = oh.a_2(
        uh.c_2.e.a(),
        RetrofitServiceCreator::class,
        null,
        retrofitServiceCreatorDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val retrofitServiceCreatorFactory: e_2<RetrofitServiceCreator> =
        e_2<RetrofitServiceCreator>(retrofitServiceCreatorBean)
    it.f(retrofitServiceCreatorFactory)
    if (it.e()) it.g(retrofitServiceCreatorFactory)
    Pair(it, retrofitServiceCreatorFactory)

    val authorizedRetrofitDefinition = AuthorizedRetrofitFactory(
        AuthorizedOkHttpClient
    )

    val authorizedRetrofitBean: oh.a_2<Retrofit> = oh.a_2(
        uh.c_2.e.a(),
        Retrofit::class,
        AuthorizedRetrofit,
        authorizedRetrofitDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val authorizedRetrofitFactory: e_2<Retrofit> =
        e_2<Retrofit>(authorizedRetrofitBean)
    it.f(authorizedRetrofitFactory)
    if (it.e()) it.g(authorizedRetrofitFactory)
    Pair(it, authorizedRetrofitFactory)

    val unauthorizedRetrofitDefinition = UnauthorizedRetrofitFactory(
        UnauthorizedOkHttpClient
    )

    val unauthorizedRetrofitBean: oh.a_2<Retrofit> = oh.a_2(
        uh.c_2.e.a(),
        Retrofit::class,
        UnauthorizedRetrofit,
        unauthorizedRetrofitDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val unauthorizedRetrofitFactory: e_2<Retrofit> =
        e_2<Retrofit>(unauthorizedRetrofitBean)
    it.f(unauthorizedRetrofitFactory)
    if (it.e()) it.g(unauthorizedRetrofitFactory)
    Pair(it, unauthorizedRetrofitFactory)

    val unauthorizedEvrinexServiceDefinition = UnauthorizedEvrinexServiceFactory(
        UnauthorizedRetrofit
    )

    val unauthorizedEvrinexServiceBean: oh.a_2<UnauthorizedEvrinexService> = oh.a_2(
        uh.c_2.e.a(),
        UnauthorizedEvrinexService::class,
        null,
        unauthorizedEvrinexServiceDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val unauthorizedEvrinexServiceFactory: e_2<UnauthorizedEvrinexService> =
        e_2<UnauthorizedEvrinexService>(unauthorizedEvrinexServiceBean)
    it.f(unauthorizedEvrinexServiceFactory)
    if (it.e()) it.g(unauthorizedEvrinexServiceFactory)
    Pair(it, unauthorizedEvrinexServiceFactory)

    val evrinexServiceDefinition = EvrinexServiceFactory(
        AuthorizedRetrofit
    )

    val evrinexServiceBean: oh.a_2<EvrinexService> = oh.a_2(
        uh.c_2.e.a(),
        EvrinexService::class,
        null,
        evrinexServiceDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val evrinexServiceFactory: e_2<EvrinexService> =
        e_2<EvrinexService>(evrinexServiceBean)
    it.f(evrinexServiceFactory)
    if (it.e()) it.g(evrinexServiceFactory)
    Pair(it, evrinexServiceFactory)

    val torveFenAPIDefinition = TorveFenApiFactory(
        AuthorizedRetrofit
    )

    val torveFenAPIBean: oh.a_2<TorveFenAPI> = oh.a_2(
        uh.c_2.e.a(),
        TorveFenAPI::class,
        null,
        torveFenAPIDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val torveFenAPIFactory: e_2<TorveFenAPI> =
        e_2<TorveFenAPI>(torveFenAPIBean)
    it.f(torveFenAPIFactory)
    if (it.e()) it.g(torveFenAPIFactory)
    Pair(it, torveFenAPIFactory)

    val zenneNixAPIDefinition = ZenneNixApiFactory(
        AuthorizedRetrofit
    )

    val zenneNixAPIBean: oh.a_2<ZenneNixAPI> = oh.a_2(
        uh.c_2.e.a(),
        ZenneNixAPI::class,
        null,
        zenneNixAPIDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val zenneNixAPIFactory: e_2<ZenneNixAPI> =
        e_2<ZenneNixAPI>(zenneNixAPIBean)
    it.f(zenneNixAPIFactory)
    if (it.e()) it.g(zenneNixAPIFactory)
    Pair(it, zenneNixAPIFactory)

    val localContactsProviderDefinition = LocalContactsProviderFactory

    val localContactsProviderBean: oh.a_2<LocalContactsProvider> = oh.a_2(
        uh.c_2.e.a(),
        LocalContactsProvider::class,
        null,
        localContactsProviderDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val localContactsProviderFactory: e_2<LocalContactsProvider> =
        e_2<LocalContactsProvider>(localContactsProviderBean)
    it.f(localContactsProviderFactory)
    if (it.e()) it.g(localContactsProviderFactory)
    Pair(it, localContactsProviderFactory)

    val opportunityManagerRepositoryDefinition = OpportunityManagerRepositoryFactory

    val opportunityManagerRepositoryBean: oh.a_2<OpportunityManagerRepository> = oh.a_2(
        uh.c_2.e.a(),
        OpportunityManagerRepository::class,
        null,
        opportunityManagerRepositoryDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val opportunityManagerRepositoryFactory: e_2<OpportunityManagerRepository> =
        e_2<OpportunityManagerRepository>(opportunityManagerRepositoryBean)
    it.f(opportunityManagerRepositoryFactory)
    if (it.e()) it.g(opportunityManagerRepositoryFactory)
    Pair(it, opportunityManagerRepositoryFactory)

    val torveFenZenneNixRepositoryDefinition = TorveFenZenneNixRepositoryFactory

    val torveFenZenneNixRepositoryBean: oh.a_2<TorveFenZenneNixRepository> = oh.a_2(
        uh.c_2.e.a(),
        TorveFenZenneNixRepository::class,
        null,
        torveFenZenneNixRepositoryDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val torveFenZenneNixRepositoryFactory: e_2<TorveFenZenneNixRepository> =
        e_2<TorveFenZenneNixRepository>(torveFenZenneNixRepositoryBean)
    it.f(torveFenZenneNixRepositoryFactory)
    if (it.e()) it.g(torveFenZenneNixRepositoryFactory)
    Pair(it, torveFenZenneNixRepositoryFactory)

    val tagCacheDataParserDefinition = TagCacheDataParserFactory

    val tagCacheDataParserBean: oh.a_2<TagCacheDataParser> = oh.a_2(
        uh.c_2.e.a(),
        TagCacheDataParser::class,
        null,
        tagCacheDataParserDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val tagCacheDataParserFactory: e_2<TagCacheDataParser> =
        e_2<TagCacheDataParser>(tagCacheDataParserBean)
    it.f(tagCacheDataParserFactory)
    if (it.e()) it.g(tagCacheDataParserFactory)
    Pair(it, tagCacheDataParserFactory)

    val taskProgramCacheDataParserDefinition = TaskProgramCacheDataParserFactory

    val taskProgramCacheDataParserBean: oh.a_2<TaskProgramCacheDataParser> = oh.a_2(
        uh.c_2.e.a(),
        TaskProgramCacheDataParser::class,
        null,
        taskProgramCacheDataParserDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val taskProgramCacheDataParserFactory: e_2<TaskProgramCacheDataParser> =
        e_2<TaskProgramCacheDataParser>(taskProgramCacheDataParserBean)
    it.f(taskProgramCacheDataParserFactory)
    if (it.e()) it.g(taskProgramCacheDataParserFactory)
    Pair(it, taskProgramCacheDataParserFactory)

    val userTaskCacheDataParserDefinition = UserTaskCacheDataParserFactory

    val userTaskCacheDataParserBean: oh.a_2<UserTaskCacheDataParser> = oh.a_2(
        uh.c_2.e.a(),
        UserTaskCacheDataParser::class,
        null,
        userTaskCacheDataParserDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val userTaskCacheDataParserFactory: e_2<UserTaskCacheDataParser> =
        e_2<UserTaskCacheDataParser>(userTaskCacheDataParserBean)
    it.f(userTaskCacheDataParserFactory)
    if (it.e()) it.g(userTaskCacheDataParserFactory)
    Pair(it, userTaskCacheDataParserFactory)

    val configCacheDataParserDefinition = ConfigCacheDataParserFactory

    val configCacheDataParserBean: oh.a_2<ConfigCacheDataParser> = oh.a_2(
        uh.c_2.e.a(),
        ConfigCacheDataParser::class,
        null,
        configCacheDataParserDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val configCacheDataParserFactory: e_2<ConfigCacheDataParser> =
        e_2<ConfigCacheDataParser>(configCacheDataParserBean)
    it.f(configCacheDataParserFactory)
    if (it.e()) it.g(configCacheDataParserFactory)
    Pair(it, configCacheDataParserFactory)

    val permissionsManagerDefinition = PermissionsManagerFactory

    val permissionsManagerBean: oh.a_2<PermissionsManager> = oh.a_2(
        uh.c_2.e.a(),
        PermissionsManager::class,
        null,
        permissionsManagerDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val permissionsManagerFactory: e_2<PermissionsManager> =
        e_2<PermissionsManager>(permissionsManagerBean)
    it.f(permissionsManagerFactory)
    if (it.e()) it.g(permissionsManagerFactory)
    Pair(it, permissionsManagerFactory)

    val fAQRepositoryDefinition = FaqRepositoryFactory

    val fAQRepositoryBean: oh.a_2<FAQRepository> = oh.a_2(
        uh.c_2.e.a(),
        FAQRepository::class,
        null,
        fAQRepositoryDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val fAQRepositoryFactory: e_2<FAQRepository> =
        e_2<FAQRepository>(fAQRepositoryBean)
    it.f(fAQRepositoryFactory)
    if (it.e()) it.g(fAQRepositoryFactory)
    Pair(it, fAQRepositoryFactory)

    val configurationCacheDefinition = ConfigurationCacheDefinition

    val configurationCacheBean: oh.a_2<ConfigurationCache> = oh.a_2(
        uh.c_2.e.a(),
        ConfigurationCache::class,
        null,
        configurationCacheDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val configurationCacheFactory: e_2<ConfigurationCache> =
        e_2<ConfigurationCache>(configurationCacheBean)
    it.f(configurationCacheFactory)
    if (it.e()) it.g(configurationCacheFactory)
    Pair(it, configurationCacheFactory)

    val configurationRepositoryDefinition = ConfigurationRepositoryDefinition

    val configurationRepositoryBean: oh.a_2<ConfigurationRepository> = oh.a_2(
        uh.c_2.e.a(),
        ConfigurationRepository::class,
        null,
        configurationRepositoryDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val configurationRepositoryFactory: e_2<ConfigurationRepository> =
        e_2<ConfigurationRepository>(configurationRepositoryBean)
    it.f(configurationRepositoryFactory)
    if (it.e()) it.g(configurationRepositoryFactory)
    Pair(it, configurationRepositoryFactory)

    val catalogueCacheDefinition = CatalogueCacheDefinition

    val catalogueCacheBean: oh.a_2<CatalogueCache> = oh.a_2(
        uh.c_2.e.a(),
        CatalogueCache::class,
        null,
        catalogueCacheDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val catalogueCacheFactory: e_2<CatalogueCache> =
        e_2<CatalogueCache>(catalogueCacheBean)
    it.f(catalogueCacheFactory)
    if (it.e()) it.g(catalogueCacheFactory)
    Pair(it, catalogueCacheFactory)

    val catalogueRepositoryDefinition = CatalogueRepositoryDefinition

    val catalogueRepositoryBean: oh.a_2<CatalogueRepository> = oh.a_2(
        uh.c_2.e.a(),
        CatalogueRepository::class,
        null,
        catalogueRepositoryDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val catalogueRepositoryFactory: e_2<CatalogueRepository> =
        e_2<CatalogueRepository>(catalogueRepositoryBean)
    it.f(catalogueRepositoryFactory)
    if (it.e()) it.g(catalogueRepositoryFactory)
    Pair(it, catalogueRepositoryFactory)

    val authRepositoryDefinition = AuthRepositoryDefinition

    val authRepositoryBean: oh.a_2<AuthRepository> = oh.a_2(
        uh.c_2.e.a(),
        AuthRepository::class,
        null,
        authRepositoryDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val authRepositoryFactory: e_2<AuthRepository> =
        e_2<AuthRepository>(authRepositoryBean)
    it.f(authRepositoryFactory)
    if (it.e()) it.g(authRepositoryFactory)
    Pair(it, authRepositoryFactory)

    val yanbalAuthRepositoryDefinition = YanbalAuthRepositoryDefinition

    val yanbalAuthRepositoryBean: oh.a_2<YanbalAuthRepository> = oh.a_2(
        uh.c_2.e.a(),
        YanbalAuthRepository::class,
        null,
        yanbalAuthRepositoryDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val yanbalAuthRepositoryFactory: e_2<YanbalAuthRepository> =
        e_2<YanbalAuthRepository>(yanbalAuthRepositoryBean)
    it.f(yanbalAuthRepositoryFactory)
    if (it.e()) it.g(yanbalAuthRepositoryFactory)
    Pair(it, yanbalAuthRepositoryFactory)

    val bBodyAuthRepositoryDefinition = BBodyAuthRepositoryDefinition

    val bBodyAuthRepositoryBean: oh.a_2<BBodyAuthRepository> = oh.a_2(
        uh.c_2.e.a(),
        BBodyAuthRepository::class,
        null,
        bBodyAuthRepositoryDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val bBodyAuthRepositoryFactory: e_2<BBodyAuthRepository> =
        e_2<BBodyAuthRepository>(bBodyAuthRepositoryBean)
    it.f(bBodyAuthRepositoryFactory)
    if (it.e()) it.g(bBodyAuthRepositoryFactory)
    Pair(it, bBodyAuthRepositoryFactory)

    val sSOAuthRepositoryDefinition = SSOAuthRepositoryDefinition

    val sSOAuthRepositoryBean: oh.a_2<SSOAuthRepository> = oh.a_2(
        uh.c_2.e.a(),
        SSOAuthRepository::class,
        null,
        sSOAuthRepositoryDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val sSOAuthRepositoryFactory: e_2<SSOAuthRepository> =
        e_2<SSOAuthRepository>(sSOAuthRepositoryBean)
    it.f(sSOAuthRepositoryFactory)
    if (it.e()) it.g(sSOAuthRepositoryFactory)
    Pair(it, sSOAuthRepositoryFactory)

    val rWUserCacheDefinition = RWUserCacheDefinition

    val rWUserCacheBean: oh.a_2<RWUserCache> = oh.a_2(
        uh.c_2.e.a(),
        RWUserCache::class,
        null,
        rWUserCacheDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val rWUserCacheFactory: e_2<RWUserCache> =
        e_2<RWUserCache>(rWUserCacheBean)
    it.f(rWUserCacheFactory)
    if (it.e()) it.g(rWUserCacheFactory)
    Pair(it, rWUserCacheFactory)

    val userRepositoryNewDefinition = UserRepositoryDefinition

    val userRepositoryNewBean: oh.a_2<UserRepositoryNew> = oh.a_2(
        uh.c_2.e.a(),
        UserRepositoryNew::class,
        null,
        userRepositoryNewDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val userRepositoryNewFactory: e_2<UserRepositoryNew> =
        e_2<UserRepositoryNew>(userRepositoryNewBean)
    it.f(userRepositoryNewFactory)
    if (it.e()) it.g(userRepositoryNewFactory)
    Pair(it, userRepositoryNewFactory)

    val firebaseRepositoryDefinition = FirebaseRepositoryDefinition

    val firebaseRepositoryBean: oh.a_2<FirebaseRepository> = oh.a_2(
        uh.c_2.e.a(),
        FirebaseRepository::class,
        null,
        firebaseRepositoryDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val firebaseRepositoryFactory: e_2<FirebaseRepository> =
        e_2<FirebaseRepository>(firebaseRepositoryBean)
    it.f(firebaseRepositoryFactory)
    if (it.e()) it.g(firebaseRepositoryFactory)
    Pair(it, firebaseRepositoryFactory)

    val torvoViaRepositoryDefinition = TorvoViaRepositoryDefinition

    val torvoViaRepositoryBean: oh.a_2<TorvoViaRepository> = oh.a_2(
        uh.c_2.e.a(),
        TorvoViaRepository::class,
        null,
        torvoViaRepositoryDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val torvoViaRepositoryFactory: e_2<TorvoViaRepository> =
        e_2<TorvoViaRepository>(torvoViaRepositoryBean)
    it.f(torvoViaRepositoryFactory)
    if (it.e()) it.g(torvoViaRepositoryFactory)
    Pair(it, torvoViaRepositoryFactory)

    val tagCacheDefinition = TagCacheDefinition

    val tagCacheBean: oh.a_2<TagCache> = oh.a_2(
        uh.c_2.e.a(),
        TagCache::class,
        null,
        tagCacheDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val tagCacheFactory: e_2<TagCache> = e_2<TagCache>(tagCacheBean)
    it.f(tagCacheFactory)
    if (it.e()) it.g(tagCacheFactory)
    Pair(it, tagCacheFactory)

    val tagsRepositoryDefinition = TagsRepositoryDefinition

    val tagsRepositoryBean: oh.a_2<TagsRepository> = oh.a_2(
        uh.c_2.e.a(),
        TagsRepository::class,
        null,
        tagsRepositoryDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val tagsRepositoryFactory: e_2<TagsRepository> =
        e_2<TagsRepository>(tagsRepositoryBean)
    it.f(tagsRepositoryFactory)
    if (it.e()) it.g(tagsRepositoryFactory)
    Pair(it, tagsRepositoryFactory)

    val taskProgramCacheDefinition = TaskProgramCacheDefinition

    val taskProgramCacheBean: oh.a_2<TaskProgramCache> = oh.a_2(
        uh.c_2.e.a(),
        TaskProgramCache::class,
        null,
        taskProgramCacheDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val taskProgramCacheFactory: e_2<TaskProgramCache> =
        e_2<TaskProgramCache>(taskProgramCacheBean)
    it.f(taskProgramCacheFactory)
    if (it.e()) it.g(taskProgramCacheFactory)
    Pair(it, taskProgramCacheFactory)

    val taskProgramsRepositoryDefinition = TaskProgramsRepositoryDefinition

    val taskProgramsRepositoryBean: oh.a_2<TaskProgramsRepository> = oh.a_2(
        uh.c_2.e.a(),
        TaskProgramsRepository::class,
        null,
        taskProgramsRepositoryDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val taskProgramsRepositoryFactory: e_2<TaskProgramsRepository> =
        e_2<TaskProgramsRepository>(taskProgramsRepositoryBean)
    it.f(taskProgramsRepositoryFactory)
    if (it.e()) it.g(taskProgramsRepositoryFactory)
    Pair(it, taskProgramsRepositoryFactory)

    val userTaskCacheDefinition = UserTaskCacheDefinition

    val userTaskCacheBean: oh.a_2<UserTaskCache> = oh.a_2(
        uh.c_2.e.a(),
        UserTaskCache::class,
        null,
        userTaskCacheDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val userTaskCacheFactory: e_2<UserTaskCache> =
        e_2<UserTaskCache>(userTaskCacheBean)
    it.f(userTaskCacheFactory)
    if (it.e()) it.g(userTaskCacheFactory)
    Pair(it, userTaskCacheFactory)

    val userTaskRepositoryDefinition = UserTaskRepositoryDefinition

    val userTaskRepositoryBean: oh.a_2<UserTaskRepository> = oh.a_2(
        uh.c_2.e.a(),
        UserTaskRepository::class,
        null,
        userTaskRepositoryDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val userTaskRepositoryFactory: e_2<UserTaskRepository> =
        e_2<UserTaskRepository>(userTaskRepositoryBean)
    it.f(userTaskRepositoryFactory)
    if (it.e()) it.g(userTaskRepositoryFactory)
    Pair(it, userTaskRepositoryFactory)

    val communitiesRepositoryDefinition = CommunitiesRepositoryDefinition

    val communitiesRepositoryBean: oh.a_2<CommunitiesRepository> = oh.a_2(
        uh.c_2.e.a(),
        CommunitiesRepository::class,
        null,
        communitiesRepositoryDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val communitiesRepositoryFactory: e_2<CommunitiesRepository> =
        e_2<CommunitiesRepository>(communitiesRepositoryBean)
    it.f(communitiesRepositoryFactory)
    if (it.e()) it.g(communitiesRepositoryFactory)
    Pair(it, communitiesRepositoryFactory)

    val discussionsRepositoryDefinition = DiscussionsRepositoryDefinition

    val discussionsRepositoryBean: oh.a_2<DiscussionsRepository> = oh.a_2(
        uh.c_2.e.a(),
        DiscussionsRepository::class,
        null,
        discussionsRepositoryDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val discussionsRepositoryFactory: e_2<DiscussionsRepository> =
        e_2<DiscussionsRepository>(discussionsRepositoryBean)
    it.f(discussionsRepositoryFactory)
    if (it.e()) it.g(discussionsRepositoryFactory)
    Pair(it, discussionsRepositoryFactory)

    val membersRepositoryDefinition = MembersRepositoryDefinition

    val membersRepositoryBean: oh.a_2<MembersRepository> = oh.a_2(
        uh.c_2.e.a(),
        MembersRepository::class,
        null,
        membersRepositoryDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val membersRepositoryFactory: e_2<MembersRepository> =
        e_2<MembersRepository>(membersRepositoryBean)
    it.f(membersRepositoryFactory)
    if (it.e()) it.g(membersRepositoryFactory)
    Pair(it, membersRepositoryFactory)

    val firebaseAnalyticsDefinition = FirebaseAnalyticsDefinition

    val firebaseAnalyticsBean: oh.a_2<FirebaseAnalytics> = oh.a_2(
        uh.c_2.e.a(),
        FirebaseAnalytics::class,
        null,
        firebaseAnalyticsDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val firebaseAnalyticsFactory: e_2<FirebaseAnalytics> =
        e_2<FirebaseAnalytics>(firebaseAnalyticsBean)
    it.f(firebaseAnalyticsFactory)
    if (it.e()) it.g(firebaseAnalyticsFactory)
    Pair(it, firebaseAnalyticsFactory)

    val evrinexAnalyticsDefinition = EvrinexAnalyticsDefinition

    val evrinexAnalyticsBean: oh.a_2<EvrinexAnalytics> = oh.a_2(
        uh.c_2.e.a(),
        EvrinexAnalytics::class,
        null,
        evrinexAnalyticsDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val evrinexAnalyticsFactory: e_2<EvrinexAnalytics> =
        e_2<EvrinexAnalytics>(evrinexAnalyticsBean)
    it.f(evrinexAnalyticsFactory)
    if (it.e()) it.g(evrinexAnalyticsFactory)
    Pair(it, evrinexAnalyticsFactory)

    val leaderboardsRepositoryDefinition = LeaderboardsRepositoryDefinition

    val leaderboardsRepositoryBean: oh.a_2<LeaderboardsRepository> = oh.a_2(
        uh.c_2.e.a(),
        LeaderboardsRepository::class,
        null,
        leaderboardsRepositoryDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val leaderboardsRepositoryFactory: e_2<LeaderboardsRepository> =
        e_2<LeaderboardsRepository>(leaderboardsRepositoryBean)
    it.f(leaderboardsRepositoryFactory)
    if (it.e()) it.g(leaderboardsRepositoryFactory)
    Pair(it, leaderboardsRepositoryFactory)

    val signUpRepositoryDefinition = SignUpRepositoryDefinition

    val signUpRepositoryBean: oh.a_2<SignUpRepository> = oh.a_2(
        uh.c_2.e.a(),
        SignUpRepository::class,
        null,
        signUpRepositoryDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val signUpRepositoryFactory: e_2<SignUpRepository> =
        e_2<SignUpRepository>(signUpRepositoryBean)
    it.f(signUpRepositoryFactory)
    if (it.e()) it.g(signUpRepositoryFactory)
    Pair(it, signUpRepositoryFactory)

    val securityRepositoryDefinition = SecurityRepositoryDefinition

    val securityRepositoryBean: oh.a_2<SecurityRepository> = oh.a_2(
        uh.c_2.e.a(),
        SecurityRepository::class,
        null,
        securityRepositoryDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val securityRepositoryFactory: e_2<SecurityRepository> =
        e_2<SecurityRepository>(securityRepositoryBean)
    it.f(securityRepositoryFactory)
    if (it.e()) it.g(securityRepositoryFactory)
    Pair(it, securityRepositoryFactory)

    val deviceRepositoryDefinition = DeviceRepositoryDefinition

    val deviceRepositoryBean: oh.a_2<DeviceRepository> = oh.a_2(
        uh.c_2.e.a(),
        DeviceRepository::class,
        null,
        deviceRepositoryDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val deviceRepositoryFactory: e_2<DeviceRepository> =
        e_2<DeviceRepository>(deviceRepositoryBean)
    it.f(deviceRepositoryFactory)
    if (it.e()) it.g(deviceRepositoryFactory)
    Pair(it, deviceRepositoryFactory)

    val yanbalRepositoryDefinition = YanbalRepositoryDefinition

    val yanbalRepositoryBean: oh.a_2<YanbalRepository> = oh.a_2(
        uh.c_2.e.a(),
        YanbalRepository::class,
        null,
        yanbalRepositoryDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val yanbalRepositoryFactory: e_2<YanbalRepository> =
        e_2<YanbalRepository>(yanbalRepositoryBean)
    it.f(yanbalRepositoryFactory)
    if (it.e()) it.g(yanbalRepositoryFactory)
    Pair(it, yanbalRepositoryFactory)

    val widgetRepositoryDefinition = WidgetRepositoryDefinition

    val widgetRepositoryBean: oh.a_2<WidgetRepository> = oh.a_2(
        uh.c_2.e.a(),
        WidgetRepository::class,
        null,
        widgetRepositoryDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val widgetRepositoryFactory: e_2<WidgetRepository> =
        e_2<WidgetRepository>(widgetRepositoryBean)
    it.f(widgetRepositoryFactory)
    if (it.e()) it.g(widgetRepositoryFactory)
    Pair(it, widgetRepositoryFactory)

    val badgesCacheDataParserDefinition = BadgesCacheDataParserDefinition

    val badgesCacheDataParserBean: oh.a_2<BadgesCacheDataParser> = oh.a_2(
        uh.c_2.e.a(),
        BadgesCacheDataParser::class,
        null,
        badgesCacheDataParserDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val badgesCacheDataParserFactory: e_2<BadgesCacheDataParser> =
        e_2<BadgesCacheDataParser>(badgesCacheDataParserBean)
    it.f(badgesCacheDataParserFactory)
    if (it.e()) it.g(badgesCacheDataParserFactory)
    Pair(it, badgesCacheDataParserFactory)

    val badgesCacheDefinition = BadgesCacheDefinition

    val badgesCacheBean: oh.a_2<BadgesCache> = oh.a_2(
        uh.c_2.e.a(),
        BadgesCache::class,
        null,
        badgesCacheDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val badgesCacheFactory: e_2<BadgesCache> =
        e_2<BadgesCache>(badgesCacheBean)
    it.f(badgesCacheFactory)
    if (it.e()) it.g(badgesCacheFactory)
    Pair(it, badgesCacheFactory)

    val badgeRepositoryDefinition = BadgeRepositoryDefinition

    val badgeRepositoryBean: oh.a_2<BadgeRepository> = oh.a_2(
        uh.c_2.e.a(),
        BadgeRepository::class,
        null,
        badgeRepositoryDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val badgeRepositoryFactory: e_2<BadgeRepository> =
        e_2<BadgeRepository>(badgeRepositoryBean)
    it.f(badgeRepositoryFactory)
    if (it.e()) it.g(badgeRepositoryFactory)
    Pair(it, badgeRepositoryFactory)

    val threadExecutorDefinition = ThreadExecutorDefinition

    val threadExecutorBean: oh.a_2<ThreadExecutor> = oh.a_2(
        uh.c_2.e.a(),
        ThreadExecutor::class,
        null,
        threadExecutorDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val threadExecutorFactory: e_2<ThreadExecutor> =
        e_2<ThreadExecutor>(threadExecutorBean)
    it.f(threadExecutorFactory)
    if (it.e()) it.g(threadExecutorFactory)
    Pair(it, threadExecutorFactory)

    val taskProgramManagerDefinition = TaskProgramManagerDefinition

    val taskProgramManagerBean: oh.a_2<TaskProgramManager> = oh.a_2(
        uh.c_2.e.a(),
        TaskProgramManager::class,
        null,
        taskProgramManagerDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val taskProgramManagerFactory: e_2<TaskProgramManager> =
        e_2<TaskProgramManager>(taskProgramManagerBean)
    it.f(taskProgramManagerFactory)
    if (it.e()) it.g(taskProgramManagerFactory)
    Pair(it, taskProgramManagerFactory)

    val participantsRepositoryDefinition = ParticipantsRepositoryFactory

    val participantsRepositoryBean: oh.a_2<ParticipantsRepository> = oh.a_2(
        uh.c_2.e.a(),
        ParticipantsRepository::class,
        null,
        participantsRepositoryDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val participantsRepositoryFactory: e_2<ParticipantsRepository> =
        e_2<ParticipantsRepository>(participantsRepositoryBean)
    it.f(participantsRepositoryFactory)
    if (it.e()) it.g(participantsRepositoryFactory)
    Pair(it, participantsRepositoryFactory)

    val profileDataParserDefinition = ProfileDataParserFactory

    val profileDataParserBean: oh.a_2<ProfileDataParser> = oh.a_2(
        uh.c_2.e.a(),
        ProfileDataParser::class,
        null,
        profileDataParserDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val profileDataParserFactory: e_2<ProfileDataParser> =
        e_2<ProfileDataParser>(profileDataParserBean)
    it.f(profileDataParserFactory)
    if (it.e()) it.g(profileDataParserFactory)
    Pair(it, profileDataParserFactory)

    val currentProfileManagerDefinition = CurrentProfileManagerFactory

    val currentProfileManagerBean: oh.a_2<CurrentProfileManager> = oh.a_2(
        uh.c_2.e.a(),
        CurrentProfileManager::class,
        null,
        currentProfileManagerDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val currentProfileManagerFactory: e_2<CurrentProfileManager> =
        e_2<CurrentProfileManager>(currentProfileManagerBean)
    it.f(currentProfileManagerFactory)
    if (it.e()) it.g(currentProfileManagerFactory)
    Pair(it, currentProfileManagerFactory)

    val profileRepositoryDefinition = ProfileRepositoryFactory

    val profileRepositoryBean: oh.a_2<ProfileRepository> = oh.a_2(
        uh.c_2.e.a(),
        ProfileRepository::class,
        null,
        profileRepositoryDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val profileRepositoryFactory: e_2<ProfileRepository> =
        e_2<ProfileRepository>(profileRepositoryBean)
    it.f(profileRepositoryFactory)
    if (it.e()) it.g(profileRepositoryFactory)
    Pair(it, profileRepositoryFactory)

    val profileCacheDefinition = ProfileCacheFactory

    val profileCacheBean: oh.a_2<ProfileCache> = oh.a_2(
        uh.c_2.e.a(),
        ProfileCache::class,
        null,
        profileCacheDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val profileCacheFactory: e_2<ProfileCache> =
        e_2<ProfileCache>(profileCacheBean)
    it.f(profileCacheFactory)
    if (it.e()) it.g(profileCacheFactory)
    Pair(it, profileCacheFactory)

    val userDataParserDefinition = UserDataParserFactory

    val userDataParserBean: oh.a_2<UserDataParser> = oh.a_2(
        uh.c_2.e.a(),
        UserDataParser::class,
        null,
        userDataParserDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val userDataParserFactory: e_2<UserDataParser> =
        e_2<UserDataParser>(userDataParserBean)
    it.f(userDataParserFactory)
    if (it.e()) it.g(userDataParserFactory)
    Pair(it, userDataParserFactory)

    val feedRepositoryDefinition = FeedRepositoryFactory

    val feedRepositoryBean: oh.a_2<FeedRepository> = oh.a_2(
        uh.c_2.e.a(),
        FeedRepository::class,
        null,
        feedRepositoryDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val feedRepositoryFactory: e_2<FeedRepository> =
        e_2<FeedRepository>(feedRepositoryBean)
    it.f(feedRepositoryFactory)
    if (it.e()) it.g(feedRepositoryFactory)
    Pair(it, feedRepositoryFactory)

    val uploadRepositoryDefinition = UploadRepositoryFactory

    val uploadRepositoryBean: oh.a_2<UploadRepository> = oh.a_2(
        uh.c_2.e.a(),
        UploadRepository::class,
        null,
        uploadRepositoryDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val uploadRepositoryFactory: e_2<UploadRepository> =
        e_2<UploadRepository>(uploadRepositoryBean)
    it.f(uploadRepositoryFactory)
    if (it.e()) it.g(uploadRepositoryFactory)
    Pair(it, uploadRepositoryFactory)

    val chatRepositoryDefinition = ChatRepositoryFactory

    val chatRepositoryBean: oh.a_2<ChatRepository> = oh.a_2(
        uh.c_2.e.a(),
        ChatRepository::class,
        null,
        chatRepositoryDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val chatRepositoryFactory: e_2<ChatRepository> =
        e_2<ChatRepository>(chatRepositoryBean)
    it.f(chatRepositoryFactory)
    if (it.e()) it.g(chatRepositoryFactory)
    Pair(it, chatRepositoryFactory)

    val nCenterRepositoryDefinition = NCenterRepositoryFactory

    val nCenterRepositoryBean: oh.a_2<NCenterRepository> = oh.a_2(
        uh.c_2.e.a(),
        NCenterRepository::class,
        null,
        nCenterRepositoryDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val nCenterRepositoryFactory: e_2<NCenterRepository> =
        e_2<NCenterRepository>(nCenterRepositoryBean)
    it.f(nCenterRepositoryFactory)
    if (it.e()) it.g(nCenterRepositoryFactory)
    Pair(it, nCenterRepositoryFactory)

    val navigationCacheDataParserDefinition = NavigationCacheDataParserFactory

    val navigationCacheDataParserBean: oh.a_2<NavigationCacheDataParser> = oh.a_2(
        uh.c_2.e.a(),
        NavigationCacheDataParser::class,
        null,
        navigationCacheDataParserDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val navigationCacheDataParserFactory: e_2<NavigationCacheDataParser> =
        e_2<NavigationCacheDataParser>(navigationCacheDataParserBean)
    it.f(navigationCacheDataParserFactory)
    if (it.e()) it.g(navigationCacheDataParserFactory)
    Pair(it, navigationCacheDataParserFactory)

    val navigationCacheDefinition = NavigationCacheFactory

    val navigationCacheBean: oh.a_2<NavigationCache> = oh.a_2(
        uh.c_2.e.a(),
        NavigationCache::class,
        null,
        navigationCacheDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val navigationCacheFactory: e_2<NavigationCache> =
        e_2<NavigationCache>(navigationCacheBean)
    it.f(navigationCacheFactory)
    if (it.e()) it.g(navigationCacheFactory)
    Pair(it, navigationCacheFactory)

    val navigationRepositoryDefinition = NavigationRepositoryFactory

    val navigationRepositoryBean: oh.a_2<NavigationRepository> = oh.a_2(
        uh.c_2.e.a(),
        NavigationRepository::class,
        null,
        navigationRepositoryDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val navigationRepositoryFactory: e_2<NavigationRepository> =
        e_2<NavigationRepository>(navigationRepositoryBean)
    it.f(navigationRepositoryFactory)
    if (it.e()) it.g(navigationRepositoryFactory)
    Pair(it, navigationRepositoryFactory)

    val reportsRepositoryDefinition = ReportsRepositoryFactory

    val reportsRepositoryBean: oh.a_2<ReportsRepository> = oh.a_2(
        uh.c_2.e.a(),
        ReportsRepository::class,
        null,
        reportsRepositoryDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val reportsRepositoryFactory: e_2<ReportsRepository> =
        e_2<ReportsRepository>(reportsRepositoryBean)
    it.f(reportsRepositoryFactory)
    if (it.e()) it.g(reportsRepositoryFactory)
    Pair(it, reportsRepositoryFactory)

    val notificationCacheDataParserDefinition = NotificationCacheDataParserFactory

    val notificationCacheDataParserBean: oh.a_2<NotificationCacheDataParser> = oh.a_2(
        uh.c_2.e.a(),
        NotificationCacheDataParser::class,
        null,
        notificationCacheDataParserDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val notificationCacheDataParserFactory: e_2<NotificationCacheDataParser> =
        e_2<NotificationCacheDataParser>(notificationCacheDataParserBean)
    it.f(notificationCacheDataParserFactory)
    if (it.e()) it.g(notificationCacheDataParserFactory)
    Pair(it, notificationCacheDataParserFactory)

    val notificationsConfigManagerDefinition = NotificationsConfigManagerFactory

    val notificationsConfigManagerBean: oh.a_2<NotificationsConfigManager> = oh.a_2(
        uh.c_2.e.a(),
        NotificationsConfigManager::class,
        null,
        notificationsConfigManagerDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val notificationsConfigManagerFactory: e_2<NotificationsConfigManager> =
        e_2<NotificationsConfigManager>(notificationsConfigManagerBean)
    it.f(notificationsConfigManagerFactory)
    if (it.e()) it.g(notificationsConfigManagerFactory)
    Pair(it, notificationsConfigManagerFactory)

    val notificationConfigRepositoryDefinition = NotificationConfigRepositoryFactory

    val notificationConfigRepositoryBean: oh.a_2<NotificationConfigRepository> = oh.a_2(
        uh.c_2.e.a(),
        NotificationConfigRepository::class,
        null,
        notificationConfigRepositoryDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val notificationConfigRepositoryFactory: e_2<NotificationConfigRepository> =
        e_2<NotificationConfigRepository>(notificationConfigRepositoryBean)
    it.f(notificationConfigRepositoryFactory)
    if (it.e()) it.g(notificationConfigRepositoryFactory)
    Pair(it, notificationConfigRepositoryFactory)

    val notificationConfigCacheDefinition = NotificationConfigCacheFactory

    val notificationConfigCacheBean: oh.a_2<NotificationConfigCache> = oh.a_2(
        uh.c_2.e.a(),
        NotificationConfigCache::class,
        null,
        notificationConfigCacheDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val notificationConfigCacheFactory: e_2<NotificationConfigCache> =
        e_2<NotificationConfigCache>(notificationConfigCacheBean)
    it.f(notificationConfigCacheFactory)
    if (it.e()) it.g(notificationConfigCacheFactory)
    Pair(it, notificationConfigCacheFactory)

    val identityCacheDataParserDefinition = IdentityCacheDataParserFactory

    val identityCacheDataParserBean: oh.a_2<IdentityCacheDataParser> = oh.a_2(
        uh.c_2.e.a(),
        IdentityCacheDataParser::class,
        null,
        identityCacheDataParserDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val identityCacheDataParserFactory: e_2<IdentityCacheDataParser> =
        e_2<IdentityCacheDataParser>(identityCacheDataParserBean)
    it.f(identityCacheDataParserFactory)
    if (it.e()) it.g(identityCacheDataParserFactory)
    Pair(it, identityCacheDataParserFactory)

    val identityRepositoryDefinition = IdentityRepositoryFactory

    val identityRepositoryBean: oh.a_2<IdentityRepository> = oh.a_2(
        uh.c_2.e.a(),
        IdentityRepository::class,
        null,
        identityRepositoryDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val identityRepositoryFactory: e_2<IdentityRepository> =
        e_2<IdentityRepository>(identityRepositoryBean)
    it.f(identityRepositoryFactory)
    if (it.e()) it.g(identityRepositoryFactory)
    Pair(it, identityRepositoryFactory)

    val identityCacheDefinition = IdentityCacheFactory

    val identityCacheBean: oh.a_2<IdentityCache> = oh.a_2(
        uh.c_2.e.a(),
        IdentityCache::class,
        null,
        identityCacheDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val identityCacheFactory: e_2<IdentityCache> =
        e_2<IdentityCache>(identityCacheBean)
    it.f(identityCacheFactory)
    if (it.e()) it.g(identityCacheFactory)
    Pair(it, identityCacheFactory)

    val likesRepositoryDefinition = LikesRepositoryFactory

    val likesRepositoryBean: oh.a_2<LikesRepository> = oh.a_2(
        uh.c_2.e.a(),
        LikesRepository::class,
        null,
        likesRepositoryDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val likesRepositoryFactory: e_2<LikesRepository> =
        e_2<LikesRepository>(likesRepositoryBean)
    it.f(likesRepositoryFactory)
    if (it.e()) it.g(likesRepositoryFactory)
    Pair(it, likesRepositoryFactory)

    val flagReasonCacheDataParserDefinition = FlagReasonCacheDataParserFactory

    val flagReasonCacheDataParserBean: oh.a_2<FlagReasonCacheDataParser> = oh.a_2(
        uh.c_2.e.a(),
        FlagReasonCacheDataParser::class,
        null,
        flagReasonCacheDataParserDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val flagReasonCacheDataParserFactory: e_2<FlagReasonCacheDataParser> =
        e_2<FlagReasonCacheDataParser>(flagReasonCacheDataParserBean)
    it.f(flagReasonCacheDataParserFactory)
    if (it.e()) it.g(flagReasonCacheDataParserFactory)
    Pair(it, flagReasonCacheDataParserFactory)

    val flagReasonCacheDefinition = FlagReasonCacheFactory

    val flagReasonCacheBean: oh.a_2<FlagReasonCache> = oh.a_2(
        uh.c_2.e.a(),
        FlagReasonCache::class,
        null,
        flagReasonCacheDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val flagReasonCacheFactory: e_2<FlagReasonCache> =
        e_2<FlagReasonCache>(flagReasonCacheBean)
    it.f(flagReasonCacheFactory)
    if (it.e()) it.g(flagReasonCacheFactory)
    Pair(it, flagReasonCacheFactory)

    val flagRepositoryDefinition = FlagRepositoryFactory

    val flagRepositoryBean: oh.a_2<FlagRepository> = oh.a_2(
        uh.c_2.e.a(),
        FlagRepository::class,
        null,
        flagRepositoryDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val flagRepositoryFactory: e_2<FlagRepository> =
        e_2<FlagRepository>(flagRepositoryBean)
    it.f(flagRepositoryFactory)
    if (it.e()) it.g(flagRepositoryFactory)
    Pair(it, flagRepositoryFactory)

    val commentRepositoryDefinition = CommentRepositoryFactory

    val commentRepositoryBean: oh.a_2<CommentRepository> = oh.a_2(
        uh.c_2.e.a(),
        CommentRepository::class,
        null,
        commentRepositoryDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val commentRepositoryFactory: e_2<CommentRepository> =
        e_2<CommentRepository>(commentRepositoryBean)
    it.f(commentRepositoryFactory)
    if (it.e()) it.g(commentRepositoryFactory)
    Pair(it, commentRepositoryFactory)

    val searchRepositoryDefinition = SearchRepositoryFactory

    val searchRepositoryBean: oh.a_2<SearchRepository> = oh.a_2(
        uh.c_2.e.a(),
        SearchRepository::class,
        null,
        searchRepositoryDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val searchRepositoryFactory: e_2<SearchRepository> =
        e_2<SearchRepository>(searchRepositoryBean)
    it.f(searchRepositoryFactory)
    if (it.e()) it.g(searchRepositoryFactory)
    Pair(it, searchRepositoryFactory)

    val sharingRepositoryDefinition = SharingRepositoryFactory

    val sharingRepositoryBean: oh.a_2<SharingRepository> = oh.a_2(
        uh.c_2.e.a(),
        SharingRepository::class,
        null,
        sharingRepositoryDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val sharingRepositoryFactory: e_2<SharingRepository> =
        e_2<SharingRepository>(sharingRepositoryBean)
    it.f(sharingRepositoryFactory)
    if (it.e()) it.g(sharingRepositoryFactory)
    Pair(it, sharingRepositoryFactory)

    val languagesRepositoryDefinition = LanguagesRepositoryFactory

    val languagesRepositoryBean: oh.a_2<LanguagesRepository> = oh.a_2(
        uh.c_2.e.a(),
        LanguagesRepository::class,
        null,
        languagesRepositoryDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val languagesRepositoryFactory: e_2<LanguagesRepository> =
        e_2<LanguagesRepository>(languagesRepositoryBean)
    it.f(languagesRepositoryFactory)
    if (it.e()) it.g(languagesRepositoryFactory)
    Pair(it, languagesRepositoryFactory)

    val downloadRepositoryDefinition = DownloadRepositoryFactory

    val downloadRepositoryBean: oh.a_2<DownloadRepository> = oh.a_2(
        uh.c_2.e.a(),
        DownloadRepository::class,
        null,
        downloadRepositoryDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val downloadRepositoryFactory: e_2<DownloadRepository> =
        e_2<DownloadRepository>(downloadRepositoryBean)
    it.f(downloadRepositoryFactory)
    if (it.e()) it.g(downloadRepositoryFactory)
    Pair(it, downloadRepositoryFactory)

    val tSRepositoryDefinition = TSRepositoryFactory

    val tSRepositoryBean: oh.a_2<TSRepository> = oh.a_2(
        uh.c_2.e.a(),
        TSRepository::class,
        null,
        tSRepositoryDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val tSRepositoryFactory: e_2<TSRepository> =
        e_2<TSRepository>(tSRepositoryBean)
    it.f(tSRepositoryFactory)
    if (it.e()) it.g(tSRepositoryFactory)
    Pair(it, tSRepositoryFactory)

    val youngLivingAuthRepositoryDefinition = YoungLivingAuthRepositoryFactory

    val youngLivingAuthRepositoryBean: oh.a_2<YoungLivingAuthRepository> = oh.a_2(
        uh.c_2.e.a(),
        YoungLivingAuthRepository::class,
        null,
        youngLivingAuthRepositoryDefinition,
        d_2.Singleton,
        emptyList<KClass<Any>>()
    )
    val youngLivingAuthRepositoryFactory: e_2<YoungLivingAuthRepository> =
        e_2<YoungLivingAuthRepository>(youngLivingAuthRepositoryBean)
    it.f(youngLivingAuthRepositoryFactory)
    if (it.e()) it.g(youngLivingAuthRepositoryFactory)
    Pair(it, youngLivingAuthRepositoryFactory)
}
