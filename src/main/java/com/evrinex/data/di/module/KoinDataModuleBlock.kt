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

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named

import retrofit2.Retrofit

// Registers every data-layer dependency as a root-scoped singleton of the module.
internal val KoinDataModuleBlock: (Module) -> kotlin.Unit = {
    val AuthorizedOkHttpClient: StringQualifier = named("AuthorizedOkHttpClient")

    val UnauthorizedOkHttpClient: StringQualifier = named("UnauthorizedOkHttpClient")

    val AuthorizedRetrofit: StringQualifier = named("AuthorizedRetrofit")

    val UnauthorizedRetrofit: StringQualifier = named("UnauthorizedRetrofit")

    val httpLoggingInterceptorDefinition = LoggingInterceptorFactory

    val httpLoggingInterceptorBean: BeanDefinition<HttpLoggingInterceptor> = BeanDefinition(
        uh.c_2.e.a(),
        HttpLoggingInterceptor::class,
        null,
        httpLoggingInterceptorDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val httpLoggingInterceptorFactory: SingleInstanceFactory<HttpLoggingInterceptor> =
        SingleInstanceFactory<HttpLoggingInterceptor>(httpLoggingInterceptorBean)
    it.indexPrimaryType(httpLoggingInterceptorFactory)
    if (it.e()) it.prepareForCreationAtStart(httpLoggingInterceptorFactory)
    Pair(it, httpLoggingInterceptorFactory)

    val userAgentInterceptorDefinition = UserAgentInterceptorFactory

    val userAgentInterceptorBean: BeanDefinition<UserAgentInterceptor> = BeanDefinition(
        uh.c_2.e.a(),
        UserAgentInterceptor::class,
        null,
        userAgentInterceptorDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val userAgentInterceptorFactory: SingleInstanceFactory<UserAgentInterceptor> =
        SingleInstanceFactory<UserAgentInterceptor>(userAgentInterceptorBean)
    it.indexPrimaryType(userAgentInterceptorFactory)
    if (it.e()) it.prepareForCreationAtStart(userAgentInterceptorFactory)
    Pair(it, userAgentInterceptorFactory)

    val authHeaderInterceptorDefinition = AuthHeaderInterceptorDefinition

    val authHeaderInterceptorBean: BeanDefinition<AuthHeaderInterceptor> = BeanDefinition(
        uh.c_2.e.a(),
        AuthHeaderInterceptor::class,
        null,
        authHeaderInterceptorDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val authHeaderInterceptorFactory: SingleInstanceFactory<AuthHeaderInterceptor> =
        SingleInstanceFactory<AuthHeaderInterceptor>(authHeaderInterceptorBean)
    it.indexPrimaryType(authHeaderInterceptorFactory)
    if (it.e()) it.prepareForCreationAtStart(authHeaderInterceptorFactory)
    Pair(it, authHeaderInterceptorFactory)

    val uUIDInterceptorDefinition = UUIDInterceptorDefinition

    val uUIDInterceptorBean: BeanDefinition<UUIDInterceptor> = BeanDefinition(
        uh.c_2.e.a(),
        UUIDInterceptor::class,
        null,
        uUIDInterceptorDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val uUIDInterceptorFactory: SingleInstanceFactory<UUIDInterceptor> =
        SingleInstanceFactory<UUIDInterceptor>(uUIDInterceptorBean)
    it.indexPrimaryType(uUIDInterceptorFactory)
    if (it.e()) it.prepareForCreationAtStart(uUIDInterceptorFactory)
    Pair(it, uUIDInterceptorFactory)

    val dBManagerDefinition = DBManagerDefinition

    val dBManagerBean: BeanDefinition<DBManager> = BeanDefinition(
        uh.c_2.e.a(),
        DBManager::class,
        null,
        dBManagerDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val dBManagerFactory: SingleInstanceFactory<DBManager> = SingleInstanceFactory<DBManager>(dBManagerBean)
    it.indexPrimaryType(dBManagerFactory)
    if (it.e()) it.prepareForCreationAtStart(dBManagerFactory)
    Pair(it, dBManagerFactory)

    val dBCleanerDefinition = DBCleanerDefinition

    val dBCleanerBean: BeanDefinition<DBCleaner> = BeanDefinition(
        uh.c_2.e.a(),
        DBCleaner::class,
        null,
        dBCleanerDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val dBCleanerFactory: SingleInstanceFactory<DBCleaner> = SingleInstanceFactory<DBCleaner>(dBCleanerBean)
    it.indexPrimaryType(dBCleanerFactory)
    if (it.e()) it.prepareForCreationAtStart(dBCleanerFactory)
    Pair(it, dBCleanerFactory)

    val serializerDefinition = SerializerFactory

    val serializerBean: BeanDefinition<Serializer> = BeanDefinition(
        uh.c_2.e.a(),
        Serializer::class,
        null,
        serializerDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val serializerFactory: SingleInstanceFactory<Serializer> = SingleInstanceFactory<Serializer>(serializerBean)
    it.indexPrimaryType(serializerFactory)
    if (it.e()) it.prepareForCreationAtStart(serializerFactory)
    Pair(it, serializerFactory)

    val authorizedOkHttpClientDefinition = OkHttpClientFactory

    val authorizedOkHttpClientBean: BeanDefinition<OkHttpClient> = BeanDefinition(
        uh.c_2.e.a(),
        OkHttpClient::class,
        AuthorizedOkHttpClient,
        authorizedOkHttpClientDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val authorizedOkHttpClientFactory: SingleInstanceFactory<OkHttpClient> =
        SingleInstanceFactory<OkHttpClient>(authorizedOkHttpClientBean)
    it.indexPrimaryType(authorizedOkHttpClientFactory)
    if (it.e()) it.prepareForCreationAtStart(authorizedOkHttpClientFactory)
    Pair(it, authorizedOkHttpClientFactory)

    val unauthorizedOkHttpClientDefinition = OkHttpClientNoAuthFactory

    val unauthorizedOkHttpClientBean: BeanDefinition<OkHttpClient> = BeanDefinition(
        uh.c_2.e.a(),
        OkHttpClient::class,
        UnauthorizedOkHttpClient,
        unauthorizedOkHttpClientDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val unauthorizedOkHttpClientFactory: SingleInstanceFactory<OkHttpClient> =
        SingleInstanceFactory<OkHttpClient>(unauthorizedOkHttpClientBean)
    it.indexPrimaryType(unauthorizedOkHttpClientFactory)
    if (it.e()) it.prepareForCreationAtStart(unauthorizedOkHttpClientFactory)
    Pair(it, unauthorizedOkHttpClientFactory)

    val retrofitServiceCreatorDefinition = RetrofitServiceCreatorFactory(
        AuthorizedOkHttpClient
    )

    val retrofitServiceCreatorBean: BeanDefinition<RetrofitServiceCreator> = BeanDefinition(
        uh.c_2.e.a(),
        RetrofitServiceCreator::class,
        null,
        retrofitServiceCreatorDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val retrofitServiceCreatorFactory: SingleInstanceFactory<RetrofitServiceCreator> =
        SingleInstanceFactory<RetrofitServiceCreator>(retrofitServiceCreatorBean)
    it.indexPrimaryType(retrofitServiceCreatorFactory)
    if (it.e()) it.prepareForCreationAtStart(retrofitServiceCreatorFactory)
    Pair(it, retrofitServiceCreatorFactory)

    val authorizedRetrofitDefinition = AuthorizedRetrofitFactory(
        AuthorizedOkHttpClient
    )

    val authorizedRetrofitBean: BeanDefinition<Retrofit> = BeanDefinition(
        uh.c_2.e.a(),
        Retrofit::class,
        AuthorizedRetrofit,
        authorizedRetrofitDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val authorizedRetrofitFactory: SingleInstanceFactory<Retrofit> =
        SingleInstanceFactory<Retrofit>(authorizedRetrofitBean)
    it.indexPrimaryType(authorizedRetrofitFactory)
    if (it.e()) it.prepareForCreationAtStart(authorizedRetrofitFactory)
    Pair(it, authorizedRetrofitFactory)

    val unauthorizedRetrofitDefinition = UnauthorizedRetrofitFactory(
        UnauthorizedOkHttpClient
    )

    val unauthorizedRetrofitBean: BeanDefinition<Retrofit> = BeanDefinition(
        uh.c_2.e.a(),
        Retrofit::class,
        UnauthorizedRetrofit,
        unauthorizedRetrofitDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val unauthorizedRetrofitFactory: SingleInstanceFactory<Retrofit> =
        SingleInstanceFactory<Retrofit>(unauthorizedRetrofitBean)
    it.indexPrimaryType(unauthorizedRetrofitFactory)
    if (it.e()) it.prepareForCreationAtStart(unauthorizedRetrofitFactory)
    Pair(it, unauthorizedRetrofitFactory)

    val unauthorizedEvrinexServiceDefinition = UnauthorizedEvrinexServiceFactory(
        UnauthorizedRetrofit
    )

    val unauthorizedEvrinexServiceBean: BeanDefinition<UnauthorizedEvrinexService> = BeanDefinition(
        uh.c_2.e.a(),
        UnauthorizedEvrinexService::class,
        null,
        unauthorizedEvrinexServiceDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val unauthorizedEvrinexServiceFactory: SingleInstanceFactory<UnauthorizedEvrinexService> =
        SingleInstanceFactory<UnauthorizedEvrinexService>(unauthorizedEvrinexServiceBean)
    it.indexPrimaryType(unauthorizedEvrinexServiceFactory)
    if (it.e()) it.prepareForCreationAtStart(unauthorizedEvrinexServiceFactory)
    Pair(it, unauthorizedEvrinexServiceFactory)

    val evrinexServiceDefinition = EvrinexServiceFactory(
        AuthorizedRetrofit
    )

    val evrinexServiceBean: BeanDefinition<EvrinexService> = BeanDefinition(
        uh.c_2.e.a(),
        EvrinexService::class,
        null,
        evrinexServiceDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val evrinexServiceFactory: SingleInstanceFactory<EvrinexService> =
        SingleInstanceFactory<EvrinexService>(evrinexServiceBean)
    it.indexPrimaryType(evrinexServiceFactory)
    if (it.e()) it.prepareForCreationAtStart(evrinexServiceFactory)
    Pair(it, evrinexServiceFactory)

    val torveFenAPIDefinition = TorveFenApiFactory(
        AuthorizedRetrofit
    )

    val torveFenAPIBean: BeanDefinition<TorveFenAPI> = BeanDefinition(
        uh.c_2.e.a(),
        TorveFenAPI::class,
        null,
        torveFenAPIDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val torveFenAPIFactory: SingleInstanceFactory<TorveFenAPI> =
        SingleInstanceFactory<TorveFenAPI>(torveFenAPIBean)
    it.indexPrimaryType(torveFenAPIFactory)
    if (it.e()) it.prepareForCreationAtStart(torveFenAPIFactory)
    Pair(it, torveFenAPIFactory)

    val zenneNixAPIDefinition = ZenneNixApiFactory(
        AuthorizedRetrofit
    )

    val zenneNixAPIBean: BeanDefinition<ZenneNixAPI> = BeanDefinition(
        uh.c_2.e.a(),
        ZenneNixAPI::class,
        null,
        zenneNixAPIDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val zenneNixAPIFactory: SingleInstanceFactory<ZenneNixAPI> =
        SingleInstanceFactory<ZenneNixAPI>(zenneNixAPIBean)
    it.indexPrimaryType(zenneNixAPIFactory)
    if (it.e()) it.prepareForCreationAtStart(zenneNixAPIFactory)
    Pair(it, zenneNixAPIFactory)

    val localContactsProviderDefinition = LocalContactsProviderFactory

    val localContactsProviderBean: BeanDefinition<LocalContactsProvider> = BeanDefinition(
        uh.c_2.e.a(),
        LocalContactsProvider::class,
        null,
        localContactsProviderDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val localContactsProviderFactory: SingleInstanceFactory<LocalContactsProvider> =
        SingleInstanceFactory<LocalContactsProvider>(localContactsProviderBean)
    it.indexPrimaryType(localContactsProviderFactory)
    if (it.e()) it.prepareForCreationAtStart(localContactsProviderFactory)
    Pair(it, localContactsProviderFactory)

    val opportunityManagerRepositoryDefinition = OpportunityManagerRepositoryFactory

    val opportunityManagerRepositoryBean: BeanDefinition<OpportunityManagerRepository> = BeanDefinition(
        uh.c_2.e.a(),
        OpportunityManagerRepository::class,
        null,
        opportunityManagerRepositoryDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val opportunityManagerRepositoryFactory: SingleInstanceFactory<OpportunityManagerRepository> =
        SingleInstanceFactory<OpportunityManagerRepository>(opportunityManagerRepositoryBean)
    it.indexPrimaryType(opportunityManagerRepositoryFactory)
    if (it.e()) it.prepareForCreationAtStart(opportunityManagerRepositoryFactory)
    Pair(it, opportunityManagerRepositoryFactory)

    val torveFenZenneNixRepositoryDefinition = TorveFenZenneNixRepositoryFactory

    val torveFenZenneNixRepositoryBean: BeanDefinition<TorveFenZenneNixRepository> = BeanDefinition(
        uh.c_2.e.a(),
        TorveFenZenneNixRepository::class,
        null,
        torveFenZenneNixRepositoryDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val torveFenZenneNixRepositoryFactory: SingleInstanceFactory<TorveFenZenneNixRepository> =
        SingleInstanceFactory<TorveFenZenneNixRepository>(torveFenZenneNixRepositoryBean)
    it.indexPrimaryType(torveFenZenneNixRepositoryFactory)
    if (it.e()) it.prepareForCreationAtStart(torveFenZenneNixRepositoryFactory)
    Pair(it, torveFenZenneNixRepositoryFactory)

    val tagCacheDataParserDefinition = TagCacheDataParserFactory

    val tagCacheDataParserBean: BeanDefinition<TagCacheDataParser> = BeanDefinition(
        uh.c_2.e.a(),
        TagCacheDataParser::class,
        null,
        tagCacheDataParserDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val tagCacheDataParserFactory: SingleInstanceFactory<TagCacheDataParser> =
        SingleInstanceFactory<TagCacheDataParser>(tagCacheDataParserBean)
    it.indexPrimaryType(tagCacheDataParserFactory)
    if (it.e()) it.prepareForCreationAtStart(tagCacheDataParserFactory)
    Pair(it, tagCacheDataParserFactory)

    val taskProgramCacheDataParserDefinition = TaskProgramCacheDataParserFactory

    val taskProgramCacheDataParserBean: BeanDefinition<TaskProgramCacheDataParser> = BeanDefinition(
        uh.c_2.e.a(),
        TaskProgramCacheDataParser::class,
        null,
        taskProgramCacheDataParserDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val taskProgramCacheDataParserFactory: SingleInstanceFactory<TaskProgramCacheDataParser> =
        SingleInstanceFactory<TaskProgramCacheDataParser>(taskProgramCacheDataParserBean)
    it.indexPrimaryType(taskProgramCacheDataParserFactory)
    if (it.e()) it.prepareForCreationAtStart(taskProgramCacheDataParserFactory)
    Pair(it, taskProgramCacheDataParserFactory)

    val userTaskCacheDataParserDefinition = UserTaskCacheDataParserFactory

    val userTaskCacheDataParserBean: BeanDefinition<UserTaskCacheDataParser> = BeanDefinition(
        uh.c_2.e.a(),
        UserTaskCacheDataParser::class,
        null,
        userTaskCacheDataParserDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val userTaskCacheDataParserFactory: SingleInstanceFactory<UserTaskCacheDataParser> =
        SingleInstanceFactory<UserTaskCacheDataParser>(userTaskCacheDataParserBean)
    it.indexPrimaryType(userTaskCacheDataParserFactory)
    if (it.e()) it.prepareForCreationAtStart(userTaskCacheDataParserFactory)
    Pair(it, userTaskCacheDataParserFactory)

    val configCacheDataParserDefinition = ConfigCacheDataParserFactory

    val configCacheDataParserBean: BeanDefinition<ConfigCacheDataParser> = BeanDefinition(
        uh.c_2.e.a(),
        ConfigCacheDataParser::class,
        null,
        configCacheDataParserDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val configCacheDataParserFactory: SingleInstanceFactory<ConfigCacheDataParser> =
        SingleInstanceFactory<ConfigCacheDataParser>(configCacheDataParserBean)
    it.indexPrimaryType(configCacheDataParserFactory)
    if (it.e()) it.prepareForCreationAtStart(configCacheDataParserFactory)
    Pair(it, configCacheDataParserFactory)

    val permissionsManagerDefinition = PermissionsManagerFactory

    val permissionsManagerBean: BeanDefinition<PermissionsManager> = BeanDefinition(
        uh.c_2.e.a(),
        PermissionsManager::class,
        null,
        permissionsManagerDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val permissionsManagerFactory: SingleInstanceFactory<PermissionsManager> =
        SingleInstanceFactory<PermissionsManager>(permissionsManagerBean)
    it.indexPrimaryType(permissionsManagerFactory)
    if (it.e()) it.prepareForCreationAtStart(permissionsManagerFactory)
    Pair(it, permissionsManagerFactory)

    val fAQRepositoryDefinition = FaqRepositoryFactory

    val fAQRepositoryBean: BeanDefinition<FAQRepository> = BeanDefinition(
        uh.c_2.e.a(),
        FAQRepository::class,
        null,
        fAQRepositoryDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val fAQRepositoryFactory: SingleInstanceFactory<FAQRepository> =
        SingleInstanceFactory<FAQRepository>(fAQRepositoryBean)
    it.indexPrimaryType(fAQRepositoryFactory)
    if (it.e()) it.prepareForCreationAtStart(fAQRepositoryFactory)
    Pair(it, fAQRepositoryFactory)

    val configurationCacheDefinition = ConfigurationCacheDefinition

    val configurationCacheBean: BeanDefinition<ConfigurationCache> = BeanDefinition(
        uh.c_2.e.a(),
        ConfigurationCache::class,
        null,
        configurationCacheDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val configurationCacheFactory: SingleInstanceFactory<ConfigurationCache> =
        SingleInstanceFactory<ConfigurationCache>(configurationCacheBean)
    it.indexPrimaryType(configurationCacheFactory)
    if (it.e()) it.prepareForCreationAtStart(configurationCacheFactory)
    Pair(it, configurationCacheFactory)

    val configurationRepositoryDefinition = ConfigurationRepositoryDefinition

    val configurationRepositoryBean: BeanDefinition<ConfigurationRepository> = BeanDefinition(
        uh.c_2.e.a(),
        ConfigurationRepository::class,
        null,
        configurationRepositoryDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val configurationRepositoryFactory: SingleInstanceFactory<ConfigurationRepository> =
        SingleInstanceFactory<ConfigurationRepository>(configurationRepositoryBean)
    it.indexPrimaryType(configurationRepositoryFactory)
    if (it.e()) it.prepareForCreationAtStart(configurationRepositoryFactory)
    Pair(it, configurationRepositoryFactory)

    val catalogueCacheDefinition = CatalogueCacheDefinition

    val catalogueCacheBean: BeanDefinition<CatalogueCache> = BeanDefinition(
        uh.c_2.e.a(),
        CatalogueCache::class,
        null,
        catalogueCacheDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val catalogueCacheFactory: SingleInstanceFactory<CatalogueCache> =
        SingleInstanceFactory<CatalogueCache>(catalogueCacheBean)
    it.indexPrimaryType(catalogueCacheFactory)
    if (it.e()) it.prepareForCreationAtStart(catalogueCacheFactory)
    Pair(it, catalogueCacheFactory)

    val catalogueRepositoryDefinition = CatalogueRepositoryDefinition

    val catalogueRepositoryBean: BeanDefinition<CatalogueRepository> = BeanDefinition(
        uh.c_2.e.a(),
        CatalogueRepository::class,
        null,
        catalogueRepositoryDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val catalogueRepositoryFactory: SingleInstanceFactory<CatalogueRepository> =
        SingleInstanceFactory<CatalogueRepository>(catalogueRepositoryBean)
    it.indexPrimaryType(catalogueRepositoryFactory)
    if (it.e()) it.prepareForCreationAtStart(catalogueRepositoryFactory)
    Pair(it, catalogueRepositoryFactory)

    val authRepositoryDefinition = AuthRepositoryDefinition

    val authRepositoryBean: BeanDefinition<AuthRepository> = BeanDefinition(
        uh.c_2.e.a(),
        AuthRepository::class,
        null,
        authRepositoryDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val authRepositoryFactory: SingleInstanceFactory<AuthRepository> =
        SingleInstanceFactory<AuthRepository>(authRepositoryBean)
    it.indexPrimaryType(authRepositoryFactory)
    if (it.e()) it.prepareForCreationAtStart(authRepositoryFactory)
    Pair(it, authRepositoryFactory)

    val yanbalAuthRepositoryDefinition = YanbalAuthRepositoryDefinition

    val yanbalAuthRepositoryBean: BeanDefinition<YanbalAuthRepository> = BeanDefinition(
        uh.c_2.e.a(),
        YanbalAuthRepository::class,
        null,
        yanbalAuthRepositoryDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val yanbalAuthRepositoryFactory: SingleInstanceFactory<YanbalAuthRepository> =
        SingleInstanceFactory<YanbalAuthRepository>(yanbalAuthRepositoryBean)
    it.indexPrimaryType(yanbalAuthRepositoryFactory)
    if (it.e()) it.prepareForCreationAtStart(yanbalAuthRepositoryFactory)
    Pair(it, yanbalAuthRepositoryFactory)

    val bBodyAuthRepositoryDefinition = BBodyAuthRepositoryDefinition

    val bBodyAuthRepositoryBean: BeanDefinition<BBodyAuthRepository> = BeanDefinition(
        uh.c_2.e.a(),
        BBodyAuthRepository::class,
        null,
        bBodyAuthRepositoryDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val bBodyAuthRepositoryFactory: SingleInstanceFactory<BBodyAuthRepository> =
        SingleInstanceFactory<BBodyAuthRepository>(bBodyAuthRepositoryBean)
    it.indexPrimaryType(bBodyAuthRepositoryFactory)
    if (it.e()) it.prepareForCreationAtStart(bBodyAuthRepositoryFactory)
    Pair(it, bBodyAuthRepositoryFactory)

    val sSOAuthRepositoryDefinition = SSOAuthRepositoryDefinition

    val sSOAuthRepositoryBean: BeanDefinition<SSOAuthRepository> = BeanDefinition(
        uh.c_2.e.a(),
        SSOAuthRepository::class,
        null,
        sSOAuthRepositoryDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val sSOAuthRepositoryFactory: SingleInstanceFactory<SSOAuthRepository> =
        SingleInstanceFactory<SSOAuthRepository>(sSOAuthRepositoryBean)
    it.indexPrimaryType(sSOAuthRepositoryFactory)
    if (it.e()) it.prepareForCreationAtStart(sSOAuthRepositoryFactory)
    Pair(it, sSOAuthRepositoryFactory)

    val rWUserCacheDefinition = RWUserCacheDefinition

    val rWUserCacheBean: BeanDefinition<RWUserCache> = BeanDefinition(
        uh.c_2.e.a(),
        RWUserCache::class,
        null,
        rWUserCacheDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val rWUserCacheFactory: SingleInstanceFactory<RWUserCache> =
        SingleInstanceFactory<RWUserCache>(rWUserCacheBean)
    it.indexPrimaryType(rWUserCacheFactory)
    if (it.e()) it.prepareForCreationAtStart(rWUserCacheFactory)
    Pair(it, rWUserCacheFactory)

    val userRepositoryNewDefinition = UserRepositoryDefinition

    val userRepositoryNewBean: BeanDefinition<UserRepositoryNew> = BeanDefinition(
        uh.c_2.e.a(),
        UserRepositoryNew::class,
        null,
        userRepositoryNewDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val userRepositoryNewFactory: SingleInstanceFactory<UserRepositoryNew> =
        SingleInstanceFactory<UserRepositoryNew>(userRepositoryNewBean)
    it.indexPrimaryType(userRepositoryNewFactory)
    if (it.e()) it.prepareForCreationAtStart(userRepositoryNewFactory)
    Pair(it, userRepositoryNewFactory)

    val firebaseRepositoryDefinition = FirebaseRepositoryDefinition

    val firebaseRepositoryBean: BeanDefinition<FirebaseRepository> = BeanDefinition(
        uh.c_2.e.a(),
        FirebaseRepository::class,
        null,
        firebaseRepositoryDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val firebaseRepositoryFactory: SingleInstanceFactory<FirebaseRepository> =
        SingleInstanceFactory<FirebaseRepository>(firebaseRepositoryBean)
    it.indexPrimaryType(firebaseRepositoryFactory)
    if (it.e()) it.prepareForCreationAtStart(firebaseRepositoryFactory)
    Pair(it, firebaseRepositoryFactory)

    val torvoViaRepositoryDefinition = TorvoViaRepositoryDefinition

    val torvoViaRepositoryBean: BeanDefinition<TorvoViaRepository> = BeanDefinition(
        uh.c_2.e.a(),
        TorvoViaRepository::class,
        null,
        torvoViaRepositoryDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val torvoViaRepositoryFactory: SingleInstanceFactory<TorvoViaRepository> =
        SingleInstanceFactory<TorvoViaRepository>(torvoViaRepositoryBean)
    it.indexPrimaryType(torvoViaRepositoryFactory)
    if (it.e()) it.prepareForCreationAtStart(torvoViaRepositoryFactory)
    Pair(it, torvoViaRepositoryFactory)

    val tagCacheDefinition = TagCacheDefinition

    val tagCacheBean: BeanDefinition<TagCache> = BeanDefinition(
        uh.c_2.e.a(),
        TagCache::class,
        null,
        tagCacheDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val tagCacheFactory: SingleInstanceFactory<TagCache> = SingleInstanceFactory<TagCache>(tagCacheBean)
    it.indexPrimaryType(tagCacheFactory)
    if (it.e()) it.prepareForCreationAtStart(tagCacheFactory)
    Pair(it, tagCacheFactory)

    val tagsRepositoryDefinition = TagsRepositoryDefinition

    val tagsRepositoryBean: BeanDefinition<TagsRepository> = BeanDefinition(
        uh.c_2.e.a(),
        TagsRepository::class,
        null,
        tagsRepositoryDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val tagsRepositoryFactory: SingleInstanceFactory<TagsRepository> =
        SingleInstanceFactory<TagsRepository>(tagsRepositoryBean)
    it.indexPrimaryType(tagsRepositoryFactory)
    if (it.e()) it.prepareForCreationAtStart(tagsRepositoryFactory)
    Pair(it, tagsRepositoryFactory)

    val taskProgramCacheDefinition = TaskProgramCacheDefinition

    val taskProgramCacheBean: BeanDefinition<TaskProgramCache> = BeanDefinition(
        uh.c_2.e.a(),
        TaskProgramCache::class,
        null,
        taskProgramCacheDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val taskProgramCacheFactory: SingleInstanceFactory<TaskProgramCache> =
        SingleInstanceFactory<TaskProgramCache>(taskProgramCacheBean)
    it.indexPrimaryType(taskProgramCacheFactory)
    if (it.e()) it.prepareForCreationAtStart(taskProgramCacheFactory)
    Pair(it, taskProgramCacheFactory)

    val taskProgramsRepositoryDefinition = TaskProgramsRepositoryDefinition

    val taskProgramsRepositoryBean: BeanDefinition<TaskProgramsRepository> = BeanDefinition(
        uh.c_2.e.a(),
        TaskProgramsRepository::class,
        null,
        taskProgramsRepositoryDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val taskProgramsRepositoryFactory: SingleInstanceFactory<TaskProgramsRepository> =
        SingleInstanceFactory<TaskProgramsRepository>(taskProgramsRepositoryBean)
    it.indexPrimaryType(taskProgramsRepositoryFactory)
    if (it.e()) it.prepareForCreationAtStart(taskProgramsRepositoryFactory)
    Pair(it, taskProgramsRepositoryFactory)

    val userTaskCacheDefinition = UserTaskCacheDefinition

    val userTaskCacheBean: BeanDefinition<UserTaskCache> = BeanDefinition(
        uh.c_2.e.a(),
        UserTaskCache::class,
        null,
        userTaskCacheDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val userTaskCacheFactory: SingleInstanceFactory<UserTaskCache> =
        SingleInstanceFactory<UserTaskCache>(userTaskCacheBean)
    it.indexPrimaryType(userTaskCacheFactory)
    if (it.e()) it.prepareForCreationAtStart(userTaskCacheFactory)
    Pair(it, userTaskCacheFactory)

    val userTaskRepositoryDefinition = UserTaskRepositoryDefinition

    val userTaskRepositoryBean: BeanDefinition<UserTaskRepository> = BeanDefinition(
        uh.c_2.e.a(),
        UserTaskRepository::class,
        null,
        userTaskRepositoryDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val userTaskRepositoryFactory: SingleInstanceFactory<UserTaskRepository> =
        SingleInstanceFactory<UserTaskRepository>(userTaskRepositoryBean)
    it.indexPrimaryType(userTaskRepositoryFactory)
    if (it.e()) it.prepareForCreationAtStart(userTaskRepositoryFactory)
    Pair(it, userTaskRepositoryFactory)

    val communitiesRepositoryDefinition = CommunitiesRepositoryDefinition

    val communitiesRepositoryBean: BeanDefinition<CommunitiesRepository> = BeanDefinition(
        uh.c_2.e.a(),
        CommunitiesRepository::class,
        null,
        communitiesRepositoryDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val communitiesRepositoryFactory: SingleInstanceFactory<CommunitiesRepository> =
        SingleInstanceFactory<CommunitiesRepository>(communitiesRepositoryBean)
    it.indexPrimaryType(communitiesRepositoryFactory)
    if (it.e()) it.prepareForCreationAtStart(communitiesRepositoryFactory)
    Pair(it, communitiesRepositoryFactory)

    val discussionsRepositoryDefinition = DiscussionsRepositoryDefinition

    val discussionsRepositoryBean: BeanDefinition<DiscussionsRepository> = BeanDefinition(
        uh.c_2.e.a(),
        DiscussionsRepository::class,
        null,
        discussionsRepositoryDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val discussionsRepositoryFactory: SingleInstanceFactory<DiscussionsRepository> =
        SingleInstanceFactory<DiscussionsRepository>(discussionsRepositoryBean)
    it.indexPrimaryType(discussionsRepositoryFactory)
    if (it.e()) it.prepareForCreationAtStart(discussionsRepositoryFactory)
    Pair(it, discussionsRepositoryFactory)

    val membersRepositoryDefinition = MembersRepositoryDefinition

    val membersRepositoryBean: BeanDefinition<MembersRepository> = BeanDefinition(
        uh.c_2.e.a(),
        MembersRepository::class,
        null,
        membersRepositoryDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val membersRepositoryFactory: SingleInstanceFactory<MembersRepository> =
        SingleInstanceFactory<MembersRepository>(membersRepositoryBean)
    it.indexPrimaryType(membersRepositoryFactory)
    if (it.e()) it.prepareForCreationAtStart(membersRepositoryFactory)
    Pair(it, membersRepositoryFactory)

    val firebaseAnalyticsDefinition = FirebaseAnalyticsDefinition

    val firebaseAnalyticsBean: BeanDefinition<FirebaseAnalytics> = BeanDefinition(
        uh.c_2.e.a(),
        FirebaseAnalytics::class,
        null,
        firebaseAnalyticsDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val firebaseAnalyticsFactory: SingleInstanceFactory<FirebaseAnalytics> =
        SingleInstanceFactory<FirebaseAnalytics>(firebaseAnalyticsBean)
    it.indexPrimaryType(firebaseAnalyticsFactory)
    if (it.e()) it.prepareForCreationAtStart(firebaseAnalyticsFactory)
    Pair(it, firebaseAnalyticsFactory)

    val evrinexAnalyticsDefinition = EvrinexAnalyticsDefinition

    val evrinexAnalyticsBean: BeanDefinition<EvrinexAnalytics> = BeanDefinition(
        uh.c_2.e.a(),
        EvrinexAnalytics::class,
        null,
        evrinexAnalyticsDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val evrinexAnalyticsFactory: SingleInstanceFactory<EvrinexAnalytics> =
        SingleInstanceFactory<EvrinexAnalytics>(evrinexAnalyticsBean)
    it.indexPrimaryType(evrinexAnalyticsFactory)
    if (it.e()) it.prepareForCreationAtStart(evrinexAnalyticsFactory)
    Pair(it, evrinexAnalyticsFactory)

    val leaderboardsRepositoryDefinition = LeaderboardsRepositoryDefinition

    val leaderboardsRepositoryBean: BeanDefinition<LeaderboardsRepository> = BeanDefinition(
        uh.c_2.e.a(),
        LeaderboardsRepository::class,
        null,
        leaderboardsRepositoryDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val leaderboardsRepositoryFactory: SingleInstanceFactory<LeaderboardsRepository> =
        SingleInstanceFactory<LeaderboardsRepository>(leaderboardsRepositoryBean)
    it.indexPrimaryType(leaderboardsRepositoryFactory)
    if (it.e()) it.prepareForCreationAtStart(leaderboardsRepositoryFactory)
    Pair(it, leaderboardsRepositoryFactory)

    val signUpRepositoryDefinition = SignUpRepositoryDefinition

    val signUpRepositoryBean: BeanDefinition<SignUpRepository> = BeanDefinition(
        uh.c_2.e.a(),
        SignUpRepository::class,
        null,
        signUpRepositoryDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val signUpRepositoryFactory: SingleInstanceFactory<SignUpRepository> =
        SingleInstanceFactory<SignUpRepository>(signUpRepositoryBean)
    it.indexPrimaryType(signUpRepositoryFactory)
    if (it.e()) it.prepareForCreationAtStart(signUpRepositoryFactory)
    Pair(it, signUpRepositoryFactory)

    val securityRepositoryDefinition = SecurityRepositoryDefinition

    val securityRepositoryBean: BeanDefinition<SecurityRepository> = BeanDefinition(
        uh.c_2.e.a(),
        SecurityRepository::class,
        null,
        securityRepositoryDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val securityRepositoryFactory: SingleInstanceFactory<SecurityRepository> =
        SingleInstanceFactory<SecurityRepository>(securityRepositoryBean)
    it.indexPrimaryType(securityRepositoryFactory)
    if (it.e()) it.prepareForCreationAtStart(securityRepositoryFactory)
    Pair(it, securityRepositoryFactory)

    val deviceRepositoryDefinition = DeviceRepositoryDefinition

    val deviceRepositoryBean: BeanDefinition<DeviceRepository> = BeanDefinition(
        uh.c_2.e.a(),
        DeviceRepository::class,
        null,
        deviceRepositoryDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val deviceRepositoryFactory: SingleInstanceFactory<DeviceRepository> =
        SingleInstanceFactory<DeviceRepository>(deviceRepositoryBean)
    it.indexPrimaryType(deviceRepositoryFactory)
    if (it.e()) it.prepareForCreationAtStart(deviceRepositoryFactory)
    Pair(it, deviceRepositoryFactory)

    val yanbalRepositoryDefinition = YanbalRepositoryDefinition

    val yanbalRepositoryBean: BeanDefinition<YanbalRepository> = BeanDefinition(
        uh.c_2.e.a(),
        YanbalRepository::class,
        null,
        yanbalRepositoryDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val yanbalRepositoryFactory: SingleInstanceFactory<YanbalRepository> =
        SingleInstanceFactory<YanbalRepository>(yanbalRepositoryBean)
    it.indexPrimaryType(yanbalRepositoryFactory)
    if (it.e()) it.prepareForCreationAtStart(yanbalRepositoryFactory)
    Pair(it, yanbalRepositoryFactory)

    val widgetRepositoryDefinition = WidgetRepositoryDefinition

    val widgetRepositoryBean: BeanDefinition<WidgetRepository> = BeanDefinition(
        uh.c_2.e.a(),
        WidgetRepository::class,
        null,
        widgetRepositoryDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val widgetRepositoryFactory: SingleInstanceFactory<WidgetRepository> =
        SingleInstanceFactory<WidgetRepository>(widgetRepositoryBean)
    it.indexPrimaryType(widgetRepositoryFactory)
    if (it.e()) it.prepareForCreationAtStart(widgetRepositoryFactory)
    Pair(it, widgetRepositoryFactory)

    val badgesCacheDataParserDefinition = BadgesCacheDataParserDefinition

    val badgesCacheDataParserBean: BeanDefinition<BadgesCacheDataParser> = BeanDefinition(
        uh.c_2.e.a(),
        BadgesCacheDataParser::class,
        null,
        badgesCacheDataParserDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val badgesCacheDataParserFactory: SingleInstanceFactory<BadgesCacheDataParser> =
        SingleInstanceFactory<BadgesCacheDataParser>(badgesCacheDataParserBean)
    it.indexPrimaryType(badgesCacheDataParserFactory)
    if (it.e()) it.prepareForCreationAtStart(badgesCacheDataParserFactory)
    Pair(it, badgesCacheDataParserFactory)

    val badgesCacheDefinition = BadgesCacheDefinition

    val badgesCacheBean: BeanDefinition<BadgesCache> = BeanDefinition(
        uh.c_2.e.a(),
        BadgesCache::class,
        null,
        badgesCacheDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val badgesCacheFactory: SingleInstanceFactory<BadgesCache> =
        SingleInstanceFactory<BadgesCache>(badgesCacheBean)
    it.indexPrimaryType(badgesCacheFactory)
    if (it.e()) it.prepareForCreationAtStart(badgesCacheFactory)
    Pair(it, badgesCacheFactory)

    val badgeRepositoryDefinition = BadgeRepositoryDefinition

    val badgeRepositoryBean: BeanDefinition<BadgeRepository> = BeanDefinition(
        uh.c_2.e.a(),
        BadgeRepository::class,
        null,
        badgeRepositoryDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val badgeRepositoryFactory: SingleInstanceFactory<BadgeRepository> =
        SingleInstanceFactory<BadgeRepository>(badgeRepositoryBean)
    it.indexPrimaryType(badgeRepositoryFactory)
    if (it.e()) it.prepareForCreationAtStart(badgeRepositoryFactory)
    Pair(it, badgeRepositoryFactory)

    val threadExecutorDefinition = ThreadExecutorDefinition

    val threadExecutorBean: BeanDefinition<ThreadExecutor> = BeanDefinition(
        uh.c_2.e.a(),
        ThreadExecutor::class,
        null,
        threadExecutorDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val threadExecutorFactory: SingleInstanceFactory<ThreadExecutor> =
        SingleInstanceFactory<ThreadExecutor>(threadExecutorBean)
    it.indexPrimaryType(threadExecutorFactory)
    if (it.e()) it.prepareForCreationAtStart(threadExecutorFactory)
    Pair(it, threadExecutorFactory)

    val taskProgramManagerDefinition = TaskProgramManagerDefinition

    val taskProgramManagerBean: BeanDefinition<TaskProgramManager> = BeanDefinition(
        uh.c_2.e.a(),
        TaskProgramManager::class,
        null,
        taskProgramManagerDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val taskProgramManagerFactory: SingleInstanceFactory<TaskProgramManager> =
        SingleInstanceFactory<TaskProgramManager>(taskProgramManagerBean)
    it.indexPrimaryType(taskProgramManagerFactory)
    if (it.e()) it.prepareForCreationAtStart(taskProgramManagerFactory)
    Pair(it, taskProgramManagerFactory)

    val participantsRepositoryDefinition = ParticipantsRepositoryFactory

    val participantsRepositoryBean: BeanDefinition<ParticipantsRepository> = BeanDefinition(
        uh.c_2.e.a(),
        ParticipantsRepository::class,
        null,
        participantsRepositoryDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val participantsRepositoryFactory: SingleInstanceFactory<ParticipantsRepository> =
        SingleInstanceFactory<ParticipantsRepository>(participantsRepositoryBean)
    it.indexPrimaryType(participantsRepositoryFactory)
    if (it.e()) it.prepareForCreationAtStart(participantsRepositoryFactory)
    Pair(it, participantsRepositoryFactory)

    val profileDataParserDefinition = ProfileDataParserFactory

    val profileDataParserBean: BeanDefinition<ProfileDataParser> = BeanDefinition(
        uh.c_2.e.a(),
        ProfileDataParser::class,
        null,
        profileDataParserDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val profileDataParserFactory: SingleInstanceFactory<ProfileDataParser> =
        SingleInstanceFactory<ProfileDataParser>(profileDataParserBean)
    it.indexPrimaryType(profileDataParserFactory)
    if (it.e()) it.prepareForCreationAtStart(profileDataParserFactory)
    Pair(it, profileDataParserFactory)

    val currentProfileManagerDefinition = CurrentProfileManagerFactory

    val currentProfileManagerBean: BeanDefinition<CurrentProfileManager> = BeanDefinition(
        uh.c_2.e.a(),
        CurrentProfileManager::class,
        null,
        currentProfileManagerDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val currentProfileManagerFactory: SingleInstanceFactory<CurrentProfileManager> =
        SingleInstanceFactory<CurrentProfileManager>(currentProfileManagerBean)
    it.indexPrimaryType(currentProfileManagerFactory)
    if (it.e()) it.prepareForCreationAtStart(currentProfileManagerFactory)
    Pair(it, currentProfileManagerFactory)

    val profileRepositoryDefinition = ProfileRepositoryFactory

    val profileRepositoryBean: BeanDefinition<ProfileRepository> = BeanDefinition(
        uh.c_2.e.a(),
        ProfileRepository::class,
        null,
        profileRepositoryDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val profileRepositoryFactory: SingleInstanceFactory<ProfileRepository> =
        SingleInstanceFactory<ProfileRepository>(profileRepositoryBean)
    it.indexPrimaryType(profileRepositoryFactory)
    if (it.e()) it.prepareForCreationAtStart(profileRepositoryFactory)
    Pair(it, profileRepositoryFactory)

    val profileCacheDefinition = ProfileCacheFactory

    val profileCacheBean: BeanDefinition<ProfileCache> = BeanDefinition(
        uh.c_2.e.a(),
        ProfileCache::class,
        null,
        profileCacheDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val profileCacheFactory: SingleInstanceFactory<ProfileCache> =
        SingleInstanceFactory<ProfileCache>(profileCacheBean)
    it.indexPrimaryType(profileCacheFactory)
    if (it.e()) it.prepareForCreationAtStart(profileCacheFactory)
    Pair(it, profileCacheFactory)

    val userDataParserDefinition = UserDataParserFactory

    val userDataParserBean: BeanDefinition<UserDataParser> = BeanDefinition(
        uh.c_2.e.a(),
        UserDataParser::class,
        null,
        userDataParserDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val userDataParserFactory: SingleInstanceFactory<UserDataParser> =
        SingleInstanceFactory<UserDataParser>(userDataParserBean)
    it.indexPrimaryType(userDataParserFactory)
    if (it.e()) it.prepareForCreationAtStart(userDataParserFactory)
    Pair(it, userDataParserFactory)

    val feedRepositoryDefinition = FeedRepositoryFactory

    val feedRepositoryBean: BeanDefinition<FeedRepository> = BeanDefinition(
        uh.c_2.e.a(),
        FeedRepository::class,
        null,
        feedRepositoryDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val feedRepositoryFactory: SingleInstanceFactory<FeedRepository> =
        SingleInstanceFactory<FeedRepository>(feedRepositoryBean)
    it.indexPrimaryType(feedRepositoryFactory)
    if (it.e()) it.prepareForCreationAtStart(feedRepositoryFactory)
    Pair(it, feedRepositoryFactory)

    val uploadRepositoryDefinition = UploadRepositoryFactory

    val uploadRepositoryBean: BeanDefinition<UploadRepository> = BeanDefinition(
        uh.c_2.e.a(),
        UploadRepository::class,
        null,
        uploadRepositoryDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val uploadRepositoryFactory: SingleInstanceFactory<UploadRepository> =
        SingleInstanceFactory<UploadRepository>(uploadRepositoryBean)
    it.indexPrimaryType(uploadRepositoryFactory)
    if (it.e()) it.prepareForCreationAtStart(uploadRepositoryFactory)
    Pair(it, uploadRepositoryFactory)

    val chatRepositoryDefinition = ChatRepositoryFactory

    val chatRepositoryBean: BeanDefinition<ChatRepository> = BeanDefinition(
        uh.c_2.e.a(),
        ChatRepository::class,
        null,
        chatRepositoryDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val chatRepositoryFactory: SingleInstanceFactory<ChatRepository> =
        SingleInstanceFactory<ChatRepository>(chatRepositoryBean)
    it.indexPrimaryType(chatRepositoryFactory)
    if (it.e()) it.prepareForCreationAtStart(chatRepositoryFactory)
    Pair(it, chatRepositoryFactory)

    val nCenterRepositoryDefinition = NCenterRepositoryFactory

    val nCenterRepositoryBean: BeanDefinition<NCenterRepository> = BeanDefinition(
        uh.c_2.e.a(),
        NCenterRepository::class,
        null,
        nCenterRepositoryDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val nCenterRepositoryFactory: SingleInstanceFactory<NCenterRepository> =
        SingleInstanceFactory<NCenterRepository>(nCenterRepositoryBean)
    it.indexPrimaryType(nCenterRepositoryFactory)
    if (it.e()) it.prepareForCreationAtStart(nCenterRepositoryFactory)
    Pair(it, nCenterRepositoryFactory)

    val navigationCacheDataParserDefinition = NavigationCacheDataParserFactory

    val navigationCacheDataParserBean: BeanDefinition<NavigationCacheDataParser> = BeanDefinition(
        uh.c_2.e.a(),
        NavigationCacheDataParser::class,
        null,
        navigationCacheDataParserDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val navigationCacheDataParserFactory: SingleInstanceFactory<NavigationCacheDataParser> =
        SingleInstanceFactory<NavigationCacheDataParser>(navigationCacheDataParserBean)
    it.indexPrimaryType(navigationCacheDataParserFactory)
    if (it.e()) it.prepareForCreationAtStart(navigationCacheDataParserFactory)
    Pair(it, navigationCacheDataParserFactory)

    val navigationCacheDefinition = NavigationCacheFactory

    val navigationCacheBean: BeanDefinition<NavigationCache> = BeanDefinition(
        uh.c_2.e.a(),
        NavigationCache::class,
        null,
        navigationCacheDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val navigationCacheFactory: SingleInstanceFactory<NavigationCache> =
        SingleInstanceFactory<NavigationCache>(navigationCacheBean)
    it.indexPrimaryType(navigationCacheFactory)
    if (it.e()) it.prepareForCreationAtStart(navigationCacheFactory)
    Pair(it, navigationCacheFactory)

    val navigationRepositoryDefinition = NavigationRepositoryFactory

    val navigationRepositoryBean: BeanDefinition<NavigationRepository> = BeanDefinition(
        uh.c_2.e.a(),
        NavigationRepository::class,
        null,
        navigationRepositoryDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val navigationRepositoryFactory: SingleInstanceFactory<NavigationRepository> =
        SingleInstanceFactory<NavigationRepository>(navigationRepositoryBean)
    it.indexPrimaryType(navigationRepositoryFactory)
    if (it.e()) it.prepareForCreationAtStart(navigationRepositoryFactory)
    Pair(it, navigationRepositoryFactory)

    val reportsRepositoryDefinition = ReportsRepositoryFactory

    val reportsRepositoryBean: BeanDefinition<ReportsRepository> = BeanDefinition(
        uh.c_2.e.a(),
        ReportsRepository::class,
        null,
        reportsRepositoryDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val reportsRepositoryFactory: SingleInstanceFactory<ReportsRepository> =
        SingleInstanceFactory<ReportsRepository>(reportsRepositoryBean)
    it.indexPrimaryType(reportsRepositoryFactory)
    if (it.e()) it.prepareForCreationAtStart(reportsRepositoryFactory)
    Pair(it, reportsRepositoryFactory)

    val notificationCacheDataParserDefinition = NotificationCacheDataParserFactory

    val notificationCacheDataParserBean: BeanDefinition<NotificationCacheDataParser> = BeanDefinition(
        uh.c_2.e.a(),
        NotificationCacheDataParser::class,
        null,
        notificationCacheDataParserDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val notificationCacheDataParserFactory: SingleInstanceFactory<NotificationCacheDataParser> =
        SingleInstanceFactory<NotificationCacheDataParser>(notificationCacheDataParserBean)
    it.indexPrimaryType(notificationCacheDataParserFactory)
    if (it.e()) it.prepareForCreationAtStart(notificationCacheDataParserFactory)
    Pair(it, notificationCacheDataParserFactory)

    val notificationsConfigManagerDefinition = NotificationsConfigManagerFactory

    val notificationsConfigManagerBean: BeanDefinition<NotificationsConfigManager> = BeanDefinition(
        uh.c_2.e.a(),
        NotificationsConfigManager::class,
        null,
        notificationsConfigManagerDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val notificationsConfigManagerFactory: SingleInstanceFactory<NotificationsConfigManager> =
        SingleInstanceFactory<NotificationsConfigManager>(notificationsConfigManagerBean)
    it.indexPrimaryType(notificationsConfigManagerFactory)
    if (it.e()) it.prepareForCreationAtStart(notificationsConfigManagerFactory)
    Pair(it, notificationsConfigManagerFactory)

    val notificationConfigRepositoryDefinition = NotificationConfigRepositoryFactory

    val notificationConfigRepositoryBean: BeanDefinition<NotificationConfigRepository> = BeanDefinition(
        uh.c_2.e.a(),
        NotificationConfigRepository::class,
        null,
        notificationConfigRepositoryDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val notificationConfigRepositoryFactory: SingleInstanceFactory<NotificationConfigRepository> =
        SingleInstanceFactory<NotificationConfigRepository>(notificationConfigRepositoryBean)
    it.indexPrimaryType(notificationConfigRepositoryFactory)
    if (it.e()) it.prepareForCreationAtStart(notificationConfigRepositoryFactory)
    Pair(it, notificationConfigRepositoryFactory)

    val notificationConfigCacheDefinition = NotificationConfigCacheFactory

    val notificationConfigCacheBean: BeanDefinition<NotificationConfigCache> = BeanDefinition(
        uh.c_2.e.a(),
        NotificationConfigCache::class,
        null,
        notificationConfigCacheDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val notificationConfigCacheFactory: SingleInstanceFactory<NotificationConfigCache> =
        SingleInstanceFactory<NotificationConfigCache>(notificationConfigCacheBean)
    it.indexPrimaryType(notificationConfigCacheFactory)
    if (it.e()) it.prepareForCreationAtStart(notificationConfigCacheFactory)
    Pair(it, notificationConfigCacheFactory)

    val identityCacheDataParserDefinition = IdentityCacheDataParserFactory

    val identityCacheDataParserBean: BeanDefinition<IdentityCacheDataParser> = BeanDefinition(
        uh.c_2.e.a(),
        IdentityCacheDataParser::class,
        null,
        identityCacheDataParserDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val identityCacheDataParserFactory: SingleInstanceFactory<IdentityCacheDataParser> =
        SingleInstanceFactory<IdentityCacheDataParser>(identityCacheDataParserBean)
    it.indexPrimaryType(identityCacheDataParserFactory)
    if (it.e()) it.prepareForCreationAtStart(identityCacheDataParserFactory)
    Pair(it, identityCacheDataParserFactory)

    val identityRepositoryDefinition = IdentityRepositoryFactory

    val identityRepositoryBean: BeanDefinition<IdentityRepository> = BeanDefinition(
        uh.c_2.e.a(),
        IdentityRepository::class,
        null,
        identityRepositoryDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val identityRepositoryFactory: SingleInstanceFactory<IdentityRepository> =
        SingleInstanceFactory<IdentityRepository>(identityRepositoryBean)
    it.indexPrimaryType(identityRepositoryFactory)
    if (it.e()) it.prepareForCreationAtStart(identityRepositoryFactory)
    Pair(it, identityRepositoryFactory)

    val identityCacheDefinition = IdentityCacheFactory

    val identityCacheBean: BeanDefinition<IdentityCache> = BeanDefinition(
        uh.c_2.e.a(),
        IdentityCache::class,
        null,
        identityCacheDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val identityCacheFactory: SingleInstanceFactory<IdentityCache> =
        SingleInstanceFactory<IdentityCache>(identityCacheBean)
    it.indexPrimaryType(identityCacheFactory)
    if (it.e()) it.prepareForCreationAtStart(identityCacheFactory)
    Pair(it, identityCacheFactory)

    val likesRepositoryDefinition = LikesRepositoryFactory

    val likesRepositoryBean: BeanDefinition<LikesRepository> = BeanDefinition(
        uh.c_2.e.a(),
        LikesRepository::class,
        null,
        likesRepositoryDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val likesRepositoryFactory: SingleInstanceFactory<LikesRepository> =
        SingleInstanceFactory<LikesRepository>(likesRepositoryBean)
    it.indexPrimaryType(likesRepositoryFactory)
    if (it.e()) it.prepareForCreationAtStart(likesRepositoryFactory)
    Pair(it, likesRepositoryFactory)

    val flagReasonCacheDataParserDefinition = FlagReasonCacheDataParserFactory

    val flagReasonCacheDataParserBean: BeanDefinition<FlagReasonCacheDataParser> = BeanDefinition(
        uh.c_2.e.a(),
        FlagReasonCacheDataParser::class,
        null,
        flagReasonCacheDataParserDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val flagReasonCacheDataParserFactory: SingleInstanceFactory<FlagReasonCacheDataParser> =
        SingleInstanceFactory<FlagReasonCacheDataParser>(flagReasonCacheDataParserBean)
    it.indexPrimaryType(flagReasonCacheDataParserFactory)
    if (it.e()) it.prepareForCreationAtStart(flagReasonCacheDataParserFactory)
    Pair(it, flagReasonCacheDataParserFactory)

    val flagReasonCacheDefinition = FlagReasonCacheFactory

    val flagReasonCacheBean: BeanDefinition<FlagReasonCache> = BeanDefinition(
        uh.c_2.e.a(),
        FlagReasonCache::class,
        null,
        flagReasonCacheDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val flagReasonCacheFactory: SingleInstanceFactory<FlagReasonCache> =
        SingleInstanceFactory<FlagReasonCache>(flagReasonCacheBean)
    it.indexPrimaryType(flagReasonCacheFactory)
    if (it.e()) it.prepareForCreationAtStart(flagReasonCacheFactory)
    Pair(it, flagReasonCacheFactory)

    val flagRepositoryDefinition = FlagRepositoryFactory

    val flagRepositoryBean: BeanDefinition<FlagRepository> = BeanDefinition(
        uh.c_2.e.a(),
        FlagRepository::class,
        null,
        flagRepositoryDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val flagRepositoryFactory: SingleInstanceFactory<FlagRepository> =
        SingleInstanceFactory<FlagRepository>(flagRepositoryBean)
    it.indexPrimaryType(flagRepositoryFactory)
    if (it.e()) it.prepareForCreationAtStart(flagRepositoryFactory)
    Pair(it, flagRepositoryFactory)

    val commentRepositoryDefinition = CommentRepositoryFactory

    val commentRepositoryBean: BeanDefinition<CommentRepository> = BeanDefinition(
        uh.c_2.e.a(),
        CommentRepository::class,
        null,
        commentRepositoryDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val commentRepositoryFactory: SingleInstanceFactory<CommentRepository> =
        SingleInstanceFactory<CommentRepository>(commentRepositoryBean)
    it.indexPrimaryType(commentRepositoryFactory)
    if (it.e()) it.prepareForCreationAtStart(commentRepositoryFactory)
    Pair(it, commentRepositoryFactory)

    val searchRepositoryDefinition = SearchRepositoryFactory

    val searchRepositoryBean: BeanDefinition<SearchRepository> = BeanDefinition(
        uh.c_2.e.a(),
        SearchRepository::class,
        null,
        searchRepositoryDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val searchRepositoryFactory: SingleInstanceFactory<SearchRepository> =
        SingleInstanceFactory<SearchRepository>(searchRepositoryBean)
    it.indexPrimaryType(searchRepositoryFactory)
    if (it.e()) it.prepareForCreationAtStart(searchRepositoryFactory)
    Pair(it, searchRepositoryFactory)

    val sharingRepositoryDefinition = SharingRepositoryFactory

    val sharingRepositoryBean: BeanDefinition<SharingRepository> = BeanDefinition(
        uh.c_2.e.a(),
        SharingRepository::class,
        null,
        sharingRepositoryDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val sharingRepositoryFactory: SingleInstanceFactory<SharingRepository> =
        SingleInstanceFactory<SharingRepository>(sharingRepositoryBean)
    it.indexPrimaryType(sharingRepositoryFactory)
    if (it.e()) it.prepareForCreationAtStart(sharingRepositoryFactory)
    Pair(it, sharingRepositoryFactory)

    val languagesRepositoryDefinition = LanguagesRepositoryFactory

    val languagesRepositoryBean: BeanDefinition<LanguagesRepository> = BeanDefinition(
        uh.c_2.e.a(),
        LanguagesRepository::class,
        null,
        languagesRepositoryDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val languagesRepositoryFactory: SingleInstanceFactory<LanguagesRepository> =
        SingleInstanceFactory<LanguagesRepository>(languagesRepositoryBean)
    it.indexPrimaryType(languagesRepositoryFactory)
    if (it.e()) it.prepareForCreationAtStart(languagesRepositoryFactory)
    Pair(it, languagesRepositoryFactory)

    val downloadRepositoryDefinition = DownloadRepositoryFactory

    val downloadRepositoryBean: BeanDefinition<DownloadRepository> = BeanDefinition(
        uh.c_2.e.a(),
        DownloadRepository::class,
        null,
        downloadRepositoryDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val downloadRepositoryFactory: SingleInstanceFactory<DownloadRepository> =
        SingleInstanceFactory<DownloadRepository>(downloadRepositoryBean)
    it.indexPrimaryType(downloadRepositoryFactory)
    if (it.e()) it.prepareForCreationAtStart(downloadRepositoryFactory)
    Pair(it, downloadRepositoryFactory)

    val tSRepositoryDefinition = TSRepositoryFactory

    val tSRepositoryBean: BeanDefinition<TSRepository> = BeanDefinition(
        uh.c_2.e.a(),
        TSRepository::class,
        null,
        tSRepositoryDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val tSRepositoryFactory: SingleInstanceFactory<TSRepository> =
        SingleInstanceFactory<TSRepository>(tSRepositoryBean)
    it.indexPrimaryType(tSRepositoryFactory)
    if (it.e()) it.prepareForCreationAtStart(tSRepositoryFactory)
    Pair(it, tSRepositoryFactory)

    val youngLivingAuthRepositoryDefinition = YoungLivingAuthRepositoryFactory

    val youngLivingAuthRepositoryBean: BeanDefinition<YoungLivingAuthRepository> = BeanDefinition(
        uh.c_2.e.a(),
        YoungLivingAuthRepository::class,
        null,
        youngLivingAuthRepositoryDefinition,
        Kind.Singleton,
        emptyList<KClass<Any>>()
    )
    val youngLivingAuthRepositoryFactory: SingleInstanceFactory<YoungLivingAuthRepository> =
        SingleInstanceFactory<YoungLivingAuthRepository>(youngLivingAuthRepositoryBean)
    it.indexPrimaryType(youngLivingAuthRepositoryFactory)
    if (it.e()) it.prepareForCreationAtStart(youngLivingAuthRepositoryFactory)
    Pair(it, youngLivingAuthRepositoryFactory)
}
