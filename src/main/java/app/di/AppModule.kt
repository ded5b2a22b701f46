/*
 * Declares the app layer's Koin dependency graph, mapping each screen's view model and each shared
 * helper, manager and bridge to a definition that builds it on demand. A definition runs only when
 * something resolves its type through get() or inject(). So the order of entries carries no
 * meaning, and a missing dependency surfaces as a resolution exception at that moment, not when
 * the module is loaded. Entries declared with single are built once on first request and then
 * shared by every consumer, while factory entries build a fresh object on each request. Every
 * binding except the base URL String is keyed by its type alone.
 */
package app.di

import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.di.module.BaseUrlBridge
import com.evrinex.data.tag.manager.TagManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.data.user.manager.UserDataManager
import app.util.AppCacheManager
import app.util.AppConfigStore
import app.util.ApiServiceFactory
import app.util.ContextBoundService
import app.util.DeepLinkNavigator
import app.util.EmptyProvider
import app.util.FragmentPermissions
import app.util.NotificationPrefs
import app.util.PlainStore
import app.util.StoragePermissionHelper
import app.util.WebViewBridge
import app.util.WebViewJavaScriptBridge
import app.core.DownloadFileHelper
import app.core.HtmlContentFormatter
import app.discussions.viewmodel.CommunityDiscussionsViewModel
import app.discussions.viewmodel.CreateDiscussionStep1ViewModel
import app.discussions.viewmodel.CreateDiscussionStep2ViewModel
import discussions.DiscussionViewModel
import app.discussions.viewmodel.DiscussionsViewModel
import app.search.viewmodel.BadgeSearchViewModel
import app.search.viewmodel.CommunitySearchViewModel
import app.search.viewmodel.DiscussionSearchViewModel
import app.search.viewmodel.DocumentSearchViewModel
import app.search.viewmodel.SearchFaqModel
import app.search.viewmodel.SearchPreviewViewModel
import app.search.viewmodel.SearchUserModel
import app.search.viewmodel.SearchUserTaskModel
import app.torvovia.viewmodel.TorvoViaMenuViewModel
import app.torvovia.viewmodel.DownloadViewModel
import app.torvovia.viewmodel.ShareViewModel
import app.torvovia.viewmodel2.DLViewModel
import app.torvovia.detail.TorvoViaDetailViewModel
import app.access.viewmodel.MyDetailsViewModel
import app.access.viewmodel.SignInViewModel
import app.access.viewmodel.SignUpViewModel
import app.access.viewmodel.SignUpViewModel2
import app.community.featured.FeaturedCommunitiesViewModel
import app.community.featured.TaskListViewModel
import app.community.featured.TasksViewModel
import app.program.viewmodel.ProgramsViewModel
import app.program.viewmodel.TaskProgramViewModel
import faq.presentation.FaqDetailsViewModel
import faq.presentation.FaqViewModel
import app.initial.InitialViewModel
import community.viewmodel.AvailableCommunitiesViewModel
import community.viewmodel.CommunityDetailsViewModel
import community.viewmodel.MenuCommunitiesHostViewModel
import community.viewmodel.MyCommunitiesViewModel
import community.viewmodel.UserCommunitiesViewModel
import leaderboards.viewmodel.CommunityLeaderboardsViewModel
import leaderboards.viewmodel.LeaderboardDetailsViewModel
import leaderboards.viewmodel.LeaderboardsViewModel
import leaderboards.viewmodel.PositionsViewModel
import widget.viewmodel.CommissionsViewModel
import widget.viewmodel.WidgetsViewModel
import widget.viewmodel.WidgetsViewModel2
import badge.viewmodel.BadgeAnalyticsViewModel
import badge.viewmodel.BadgeParticipantsViewModel
import badge.viewmodel.BadgeViewModel
import profile.presentation.EditProfileViewModel
import profile.presentation.ProfileViewModel
import app.ncenter.viewmodel.NCenterViewModel
import app.navigation2.NavigationRouter
import app.navigation2.NavigationViewModel
import home.viewmodel.HomeScreenViewModel
import menu.more.MenuMoreViewModel
import app.reports.ReportsViewModel
import app.settings.viewmodel.IdentityViewModel
import app.settings.viewmodel.LanguagesViewModel
import app.settings.viewmodel.NotificationConfigViewModel
import app.settings.viewmodel.SettingsViewModel
import app.soldador.viewmodel.ChatViewModel
import app.soldador.viewmodel.ConversationsViewModel
import app.soldador.viewmodel.RecipientsViewModel
import chat.ChatRepository2
import security.SecurityViewModel
import app.navigation.SearchTabsFactory
import app.navigation.TaskStatusBinder
import presentation.contactdetails.ContactDetailsViewModel
import app.labelselector.LabelSelectorViewModel
import ui.selection.SelectionViewModel
import ui.adapters.ParticipantAdapter
import app.zennenix.SalesScriptsViewModel
import app.calnolia.IxteNiaPreviewViewModel
import sharesheet.SharesheetViewModel
import contacts.edit.EditContactViewModel
import app.addcontact.AddContactViewModel
import navigation.ZenneNixViewModel
import strings.LocalizedStringsFactory
import configtranslations.ConfigurationTranslationsHolder
import contactlist.ContactListViewModel
import comment.CommentViewModel
import comment.viewmodel.CommentViewModel2
import calendar.CampaignCalendarViewModel
import participants.ParticipantsRepository2
import participants.ParticipantsViewModel
import participants.PlainService
import defaults.PlainDefaultModel
import images.ImageLoader
import upload.FileUploadHelper
import config.ConfigViewModel
import feed.FeedViewModel
import signout.SignOutViewModel
import push.PushReadViewModel
import ncenter.NCenterMapper
import translations.TranslationsHolder
import auth.GoogleSignInManager
import app.contacts.viewmodel.ContactImportViewModel
import app.contacts.viewmodel.ContactsViewModel
import activityevent.ActivityEventViewModel
import app.activityhistory.ActivityHistoryViewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Building this val runs the module block, which only records definitions and constructs no
 * instances. Being internal, it is visible only inside its own compilation module, and it takes
 * effect only once handed to startKoin or loadKoinModules.
 */
internal val appModule = module {
    // The explicit type argument is the lookup key: consumers must request exactly
    // CommunityLeaderboardsViewModel, because a request for a supertype or interface will not find
    // this entry. Since it is a factory, each request gets a new view model and Koin keeps no
    // reference to it.
    factory<CommunityLeaderboardsViewModel>(
        qualifier = null,
        definition = LeaderboardViewModelDefinition
    )

    factory<WidgetsViewModel>(
        qualifier = null,
        definition = widgetsViewModelDefinition
    )

    factory<CommissionsViewModel>(
        qualifier = null,
        definition = CommissionsViewModelDefinition
    )

    // Each get() is resolved by the declared type of the matching constructor parameter when the
    // factory runs. If a parameter's type has no definition in any loaded module, requesting
    // MenuMoreViewModel throws. If two parameters share a type bound with single, they receive the
    // same object; if that type is bound with factory, they receive two separate objects.
    factory { MenuMoreViewModel(get(), get(), get(), get(), get(), get()) }

    factory<CommentViewModel>(
        qualifier = null,
        definition = commentViewModelDefinition
    )

    factory<CommentViewModel2>(
        qualifier = null,
        definition = CommentViewModelDefinition2
    )

    factory<CreateDiscussionStep2ViewModel>(
        qualifier = null,
        definition = CreateDiscussionViewModelFactory
    )

    factory<CreateDiscussionStep1ViewModel>(
        qualifier = null,
        definition = MyCommunitiesDefinition
    )

    factory<DiscussionViewModel>(
        qualifier = null,
        definition = DiscussionViewModelDefinition
    )

    factory<CommunityDiscussionsViewModel>(
        qualifier = null,
        definition = communityDiscussionsViewModelDefinition
    )

    factory<DiscussionsViewModel>(
        qualifier = null,
        definition = discussionsViewModelDefinition
    )

    factory<TaskListViewModel>(
        qualifier = null,
        definition = TaskProgramsDefinition
    )

    factory<TaskProgramViewModel>(
        qualifier = null,
        definition = CombinedTasksDefinition
    )

    factory<ProgramsViewModel>(
        qualifier = null,
        definition = TaskProgramsViewModelDefinition
    )

    factory<TasksViewModel>(
        qualifier = null,
        definition = TagsTasksViewModelDefinition
    )

    factory<FaqViewModel>(
        qualifier = null,
        definition = FaqViewModelDefinition
    )

    factory<InitialViewModel>(
        qualifier = null,
        definition = SignInViewModelDefinition
    )

    factory<MenuCommunitiesHostViewModel>(
        qualifier = null,
        definition = TranslationsViewModelFactory
    )

    factory<ConfigViewModel>(
        qualifier = null,
        definition = ConfigViewModelFactory
    )

    // The lone get() fills the constructor's single parameter. Adding a parameter to
    // MyCommunitiesViewModel without a default value needs another get() here, or this line stops
    // compiling.
    factory<MyCommunitiesViewModel>(
        qualifier = null,
        definition = { MyCommunitiesViewModel(get()) }
    )

    factory<AvailableCommunitiesViewModel>(
        qualifier = null,
        definition = CommunityViewModelDefinition
    )

    factory<UserCommunitiesViewModel>(
        qualifier = null,
        definition = CommunityUserViewModelDefinition
    )

    factory<CommunityDetailsViewModel>(
        qualifier = null,
        definition = CommunityViewModelFactory
    )

    factory<FaqDetailsViewModel>(
        qualifier = null,
        definition = FaqViewModelFactory
    )

    // As with the view models above, a factory gives two screens asking for DLViewModel two
    // independent instances, so no state is shared between them through this binding.
    factory<DLViewModel>(
        qualifier = null,
        definition = TorvoviaViewModelFactory
    )

    factory<SignUpViewModel2>(
        qualifier = null,
        definition = SignUpViewModelFactory
    )

    factory<SignInViewModel>(
        qualifier = null,
        definition = SignInViewModelFactory
    )

    factory<LeaderboardsViewModel>(
        qualifier = null,
        definition = leaderboardsViewModelDefinition
    )

    factory<LeaderboardDetailsViewModel>(
        qualifier = null,
        definition = ranksViewModelDefinition
    )

    factory<PositionsViewModel>(
        qualifier = null,
        definition = positionsViewModelDefinition
    )

    factory<SecurityViewModel>(
        qualifier = null,
        definition = securityViewModelDefinition
    )

    factory<MyDetailsViewModel>(
        qualifier = null,
        definition = MyDetailsDefinition
    )

    factory<SignUpViewModel>(
        qualifier = null,
        definition = SignUpDefinition
    )

    factory<CampaignCalendarViewModel>(
        qualifier = null,
        definition = CampaignCalendarDefinition
    )

    factory<WidgetsViewModel2>(
        qualifier = null,
        definition = WidgetsDefinition
    )

    factory<ParticipantsViewModel>(
        qualifier = null,
        definition = ParticipantsDefinition
    )

    factory<BadgeViewModel>(
        qualifier = null,
        definition = BadgesViewModelDefinition
    )

    factory<BadgeAnalyticsViewModel>(
        qualifier = null,
        definition = BadgeAnalyticsViewModelDefinition
    )

    factory<FeedViewModel>(
        qualifier = null,
        definition = FeedViewModelDefinition
    )

    factory<ProfileViewModel>(
        qualifier = null,
        definition = UserViewModelDefinition
    )

    factory<EditProfileViewModel>(
        qualifier = null,
        definition = SessionViewModelFactory
    )

    factory<NCenterViewModel>(
        qualifier = null,
        definition = NotificationCenterViewModelFactory
    )

    factory<NavigationViewModel>(
        qualifier = null,
        definition = NavigationViewModelDefinition
    )

    factory<SignOutViewModel>(
        qualifier = null,
        definition = SignOutViewModelDefinition
    )

    factory<HomeScreenViewModel>(
        qualifier = null,
        definition = ProfileViewModelDefinition
    )

    factory<ReportsViewModel>(
        qualifier = null,
        definition = ReportTabsViewModelDefinition
    )

    factory<NotificationConfigViewModel>(
        qualifier = null,
        definition = NotificationSettingsViewModelFactory
    )

    factory<IdentityViewModel>(
        qualifier = null,
        definition = IdentityViewModelFactory
    )

    factory<ConversationsViewModel>(
        qualifier = null,
        definition = ConversationsViewModelFactory
    )

    factory<RecipientsViewModel>(
        qualifier = null,
        definition = TeammatesViewModelFactory
    )

    factory<ChatViewModel>(
        qualifier = null,
        definition = chatViewModelDefinition
    )

    factory<SearchPreviewViewModel>(
        qualifier = null,
        definition = searchPreviewViewModelDefinition
    )

    factory<BadgeSearchViewModel>(
        qualifier = null,
        definition = searchBadgeViewModelDefinition
    )

    factory<CommunitySearchViewModel>(
        qualifier = null,
        definition = searchCommunityViewModelDefinition
    )

    factory<DocumentSearchViewModel>(
        qualifier = null,
        definition = SearchDocumentsDefinition
    )

    factory<SearchFaqModel>(
        qualifier = null,
        definition = SearchFaqDefinition
    )

    factory<DiscussionSearchViewModel>(
        qualifier = null,
        definition = SearchDiscussionDefinition
    )

    factory<SearchUserTaskModel>(
        qualifier = null,
        definition = SearchUserTaskDefinition
    )

    factory<SearchUserModel>(
        qualifier = null,
        definition = SearchUserDefinition
    )

    factory<FeaturedCommunitiesViewModel>(
        qualifier = null,
        definition = FeaturedCommunitiesDefinition
    )

    factory<LanguagesViewModel>(
        qualifier = null,
        definition = SettingsViewModelDefinition
    )

    factory<SettingsViewModel>(
        qualifier = null,
        definition = LanguageViewModelDefinition
    )

    factory<DownloadViewModel>(
        qualifier = null,
        definition = DownloadViewModelDefinition
    )

    factory<BadgeParticipantsViewModel>(
        qualifier = null,
        definition = BadgeParticipantsViewModelDefinition
    )

    factory<PushReadViewModel>(
        qualifier = null,
        definition = PushReadViewModelFactory
    )

    factory<ShareViewModel>(
        qualifier = null,
        definition = ShareItemViewModelFactory
    )

    factory<TorvoViaMenuViewModel>(
        qualifier = null,
        definition = PermissionsManagerDefinition
    )

    // A single is built lazily on its first resolution, and the same object is then returned until
    // the container is stopped or the module unloaded. Any state stored in BaseUrlBridge is
    // therefore seen by every component that resolves it.
    single<BaseUrlBridge>(
        qualifier = null,
        definition = BaseUrlDefinition
    )

    factory<WebViewBridge>(
        qualifier = null,
        definition = CommunityFactoryDefinition
    )

    factory<WebViewJavaScriptBridge>(
        qualifier = null,
        definition = ReportTabsFactoryDefinition
    )

    // The configuration, translation and user-data managers that follow are all singles, so every
    // component resolving one of them reads and writes the same instance rather than its own copy.
    single<ConfigurationsManager>(
        qualifier = null,
        definition = ConfigurationsManagerFactory
    )

    single<TranslationsManager>(
        qualifier = null,
        definition = TranslationsManagerFactory
    )

    single<UserDataManager>(
        qualifier = null,
        definition = UserDataManagerFactory
    )

    single<HtmlContentFormatter>(
        qualifier = null,
        definition = htmlContentFormatterDefinition
    )

    single<ApiServiceFactory>(
        qualifier = null,
        definition = apiServiceFactoryDefinition
    )

    single<DeepLinkNavigator>(
        qualifier = null,
        definition = deepLinkNavigatorDefinition
    )

    // Koin keys definitions by class, so the String, String type arguments are not part of the
    // key. A second unqualified single of LocalizedStrings with other arguments would claim the
    // same key. A request for LocalizedStrings with other arguments would receive this instance,
    // failing only with a ClassCastException when its values are used.
    single<LocalizedStringsFactory.LocalizedStrings<String, String>>(
        qualifier = null,
        definition = localizedStringsDefinition
    )

    single<NCenterMapper>(
        qualifier = null,
        definition = nCenterMapperDefinition
    )

    single<TranslationsHolder>(
        qualifier = null,
        definition = TranslationsDefinition
    )

    single<NavigationRouter>(
        qualifier = null,
        definition = InitialStateDefinition
    )

    // As with LocalizedStrings, the erased String? and String arguments do not distinguish this
    // binding. Any request for TranslationPair resolves to this one shared instance, whatever type
    // arguments the caller writes.
    single<ConfigurationTranslationsHolder.TranslationPair<String?, String>>(
        qualifier = null,
        definition = ConfigurationTranslationsDefinition
    )

    single<EmptyProvider>(
        qualifier = null,
        definition = EmptyProviderDefinition
    )

    // ChatRepository2 is a single, so every consumer that resolves it shares one repository object
    // for the container's lifetime.
    single<ChatRepository2>(
        qualifier = null,
        definition = UserPermissionsDefinition
    )

    single<TaskStatusBinder>(
        qualifier = null,
        definition = AppConfigSingleDefinition
    )

    // Because DownloadFileHelper is a single, its instance outlives any one screen. Whatever its
    // definition captures at creation is held for as long as the container lives.
    single<DownloadFileHelper>(
        qualifier = null,
        definition = AndroidContextSingleDefinition
    )

    single<GoogleSignInManager>(
        qualifier = null,
        definition = GoogleSignInClientDefinition
    )

    // ContextBoundService, StoragePermissionHelper and FragmentPermissions are factories, so each
    // request builds its own object, and an instance given to one requester is never handed to
    // another.
    factory<ContextBoundService>(
        qualifier = null,
        definition = ContextFactoryDefinition
    )

    factory<StoragePermissionHelper>(
        qualifier = null,
        definition = ActivityFactoryDefinition
    )

    factory<FragmentPermissions>(
        qualifier = null,
        definition = FragmentHolderFactory
    )

    // TagManager sits among factories, but declaration order is irrelevant: as a single, it is
    // still built only on first request and then shared.
    single<TagManager>(
        qualifier = null,
        definition = TagManagerFactory
    )

    // AppConfigStore is a factory, so two consumers hold distinct objects. State kept inside one
    // of them is not visible to the other unless it lives in a single they both depend on.
    factory<AppConfigStore>(
        qualifier = null,
        definition = ConfigurationViewModelDefinition
    )

    // A fresh ParticipantsRepository2 is built per request. Anything it caches internally lasts
    // only as long as the object that asked for it.
    factory<ParticipantsRepository2>(
        qualifier = null,
        definition = EmptyFactoryDefinition
    )

    factory<ParticipantAdapter>(
        qualifier = null,
        definition = FactoryDefinition
    )

    factory<PlainService>(
        qualifier = null,
        definition = PlainFactory
    )

    factory<PlainDefaultModel>(
        qualifier = null,
        definition = PlainDefaultFactory
    )

    factory<PlainStore>(
        qualifier = null,
        definition = PlainStoreFactory
    )

    factory<NotificationPrefs>(
        qualifier = null,
        definition = PlainRepositoryFactory
    )

    // AppCacheManager is resolved as a new object each time. Whatever shared cache state it
    // exposes must come from dependencies resolved inside its definition, not from this binding.
    factory<AppCacheManager>(
        qualifier = null,
        definition = appCacheManagerDefinition
    )

    // SearchTabsFactory is itself provided through a factory, so every screen that requests it
    // starts with its own instance.
    factory<SearchTabsFactory>(
        qualifier = null,
        definition = searchTabsFactoryDefinition
    )

    factory<AddContactViewModel>(
        qualifier = null,
        definition = addContactViewModelDefinition
    )

    factory<EditContactViewModel>(
        qualifier = null,
        definition = ContactViewModelDefinition
    )

    factory<ContactListViewModel>(
        qualifier = null,
        definition = ContactListViewModelDefinition
    )

    // ContactDetailsViewModel is keyed by its own class, so only requests for that exact type
    // reach this definition, and each one gets a new view model.
    factory<ContactDetailsViewModel>(
        qualifier = null,
        definition = ActivityHistoryViewModelDefinition
    )

    factory<LabelSelectorViewModel>(
        qualifier = null,
        definition = LabelViewModelDefinition
    )

    factory<SelectionViewModel>(
        qualifier = null,
        definition = PlainViewModelFactory
    )

    factory<ContactImportViewModel>(
        qualifier = null,
        definition = ContactImportViewModelFactory
    )

    factory<SalesScriptsViewModel>(
        qualifier = null,
        definition = ZenneNixViewModelFactory
    )

    factory<ContactsViewModel>(
        qualifier = null,
        definition = ContactsViewModelFactory
    )

    // SharesheetViewModel follows the same rule: one new instance per request, with nothing
    // retained by the container afterwards.
    factory<SharesheetViewModel>(
        qualifier = null,
        definition = ContactDetailsViewModelFactory
    )

    factory<IxteNiaPreviewViewModel>(
        qualifier = null,
        definition = ixteNiaViewModelDefinition
    )

    factory<TorvoViaDetailViewModel>(
        qualifier = null,
        definition = torvoviaDetailViewModelDefinition
    )

    factory<ZenneNixViewModel>(
        qualifier = null,
        definition = ixteNiaViewModelEmptyDefinition
    )

    factory<ActivityEventViewModel>(
        qualifier = null,
        definition = activityEventViewModelDefinition
    )

    // ActivityHistoryViewModel is the last view model in the block. Like every view model here it
    // is bound with factory, so every resolution builds a fresh object.
    factory<ActivityHistoryViewModel>(
        qualifier = null,
        definition = ActivityHistoryDefinition
    )

    // A bare String is too general to resolve by type alone, so this entry carries the name
    // baseUrl. Consumers must request get<String>(named("baseUrl")), because an unqualified
    // get<String>() will not match it. As a factory, the definition runs on every request, so the
    // value is recomputed each time instead of cached.
    factory<String>(
        qualifier = named("baseUrl"),
        definition = AppContextStringDefinition
    )

    // ImageLoader is bound with factory, so each consumer that resolves it receives a separate
    // loader object.
    factory<ImageLoader>(
        qualifier = null,
        definition = ThumborUrlDefinition
    )

    // FileUploadHelper is the final binding. Being a factory, it gives each request a new helper,
    // so two uploads started from different components do not share one helper instance.
    factory<FileUploadHelper>(
        qualifier = null,
        definition = ProviderDefinition
    )
}
