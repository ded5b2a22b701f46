/*
 * Declares one Koin module that tells the container how to build each domain interactor and use
 * case the app asks for. Every entry is keyed by the type its definition returns, and each get()
 * inside a constructor call is resolved by that constructor parameter's type against this and any
 * other loaded modules. Entries declared with single give one shared instance per container, built
 * lazily on first request. The factory entries near the end give a fresh instance on every
 * request. Declaration order carries no meaning, since nothing is built until something resolves a
 * type.
 */
package com.evrinex.core.di

import com.evrinex.core.comment.interactor.SendCommentToTask
import com.evrinex.core.comment.interactor.SendCommentToDiscussion
import com.evrinex.core.comment.interactor.GetTaskCommentsPreview
import com.evrinex.core.comment.interactor.GetTaskComments
import com.evrinex.core.comment.interactor.GetTaskCommentReplies
import com.evrinex.core.comment.interactor.GetDiscussionCommentsPreview
import com.evrinex.core.comment.interactor.GetDiscussionComments
import com.evrinex.core.comment.interactor.GetDiscussionCommentReplies
import com.evrinex.core.community.interactor.GetCommunityTabs
import com.evrinex.core.community.interactor.LeaveCommunity
import com.evrinex.core.community.interactor.JoinCommunity
import com.evrinex.core.community.interactor.GetUsersCommunities
import com.evrinex.core.community.interactor.GetMyCommunities
import com.evrinex.core.community.interactor.GetCommunityParticipationStatus
import com.evrinex.core.community.interactor.GetAvailableCommunities
import com.evrinex.core.signup.iteractor.AcceptRules
import com.evrinex.core.comment.interactor.DeleteComment
import com.evrinex.core.community.interactor.GetCommunityById
import com.evrinex.core.torvefen.interactor.LoadActivitiesByState
import com.evrinex.core.analytics.interactor.BadgeAnalytics
import com.evrinex.core.analytics.interactor.BannerAnalytics
import com.evrinex.core.analytics.interactor.DLAnalytics
import com.evrinex.core.analytics.interactor.ScreenViewAnalytics
import com.evrinex.core.analytics.interactor.SearchAnalytics
import com.evrinex.core.analytics.interactor.TimeAnalytics
import com.evrinex.core.analytics.interactor.YanbalAnalytics
import com.evrinex.core.auth.bbodyAuth.interactor.BBodySignIn
import com.evrinex.core.auth.bbodyAuth.interactor.BBodySignOut
import com.evrinex.core.auth.defaultAuth.interactor.DefaultSignIn
import com.evrinex.core.auth.ssoAuth.interactor.SSOLinkSignIn
import com.evrinex.core.auth.yanbalAuth.interactor.YanbalSignIn
import com.evrinex.core.auth.youngliving.YoungLivingSignIn
import com.evrinex.core.badge.interactor.GetBadges
import com.evrinex.core.badge.interactor.GetSingleBadge
import com.evrinex.core.chat.interactor.GetConversations
import com.evrinex.core.chat.interactor.GetMessagesById
import com.evrinex.core.chat.interactor.GetOrCreateConversation
import com.evrinex.core.chat.interactor.SendMessage
import com.evrinex.core.comment.interactor.CommentInteractors
import com.evrinex.core.community.interactor.CommunityInteractors
import com.evrinex.core.community.interactor.GetAllMyCommunities
import com.evrinex.core.community.interactor.GetFeaturedCommunities
import com.evrinex.core.config.usecase.GetConfigurationUseCase
import com.evrinex.core.device.interactor.RegisterDevice
import com.evrinex.core.discussions.interactor.CreateDiscussion
import com.evrinex.core.discussions.interactor.GetAvailableDiscussions
import com.evrinex.core.discussions.interactor.GetDiscussionById
import com.evrinex.core.discussions.interactor.GetDiscussionsByCommunityId
import com.evrinex.core.torvovia.intercator.CreateFolderUseCase
import com.evrinex.core.torvovia.intercator.CreateWebdocUseCase
import com.evrinex.core.torvovia.intercator.GetDLItemUseCase
import com.evrinex.core.torvovia.intercator.GetDLItemsUseCase
import com.evrinex.core.download.DownloadFile
import com.evrinex.core.faq.interactor.GetFAQ
import com.evrinex.core.faq.interactor.GetFAQDetails
import com.evrinex.core.faq.interactor.GetFAQGroup
import com.evrinex.core.faq.interactor.GetFAQSlug
import com.evrinex.core.feed.interactor.FeedInteractors
import com.evrinex.core.feed.interactor.GetFeedFilterItems
import com.evrinex.core.feed.interactor.GetGeneralFeed
import com.evrinex.core.feed.interactor.GetOwnFeed
import com.evrinex.core.feed.interactor.GetUsersFeed
import com.evrinex.core.firebase.intercator.DeleteFirebaseTokenUseCase
import com.evrinex.core.firebase.intercator.GetDeviceToken
import com.evrinex.core.firebase.intercator.MarkPushAsReadUseCase
import com.evrinex.core.flag.interactor.FlagComment
import com.evrinex.core.flag.interactor.FlagDiscussion
import com.evrinex.core.flag.interactor.GetFlagReasons
import com.evrinex.core.flag.interactor.UnFlagComment
import com.evrinex.core.flag.interactor.UnFlagDiscussion
import com.evrinex.core.identity.refactor.usecase.BindGoogleIdentity
import com.evrinex.core.identity.refactor.usecase.GetIdentities
import com.evrinex.core.identity.refactor.usecase.UnbindGoogleIdentity
import com.evrinex.core.language.interactor.GetLanguages
import com.evrinex.core.leaderboards.interactor.GetLeaderboardById
import com.evrinex.core.leaderboards.interactor.GetLeaderboards
import com.evrinex.core.leaderboards.interactor.GetPositions
import com.evrinex.core.leaderboards.interactor.GetRanks
import com.evrinex.core.like.LikeComment
import com.evrinex.core.like.LikeDiscussion
import com.evrinex.core.like.LikeMessage
import com.evrinex.core.like.UnlikeComment
import com.evrinex.core.like.UnlikeDiscussion
import com.evrinex.core.like.UnlikeMessage
import com.evrinex.core.members.interactor.GetCommunityMembers
import com.evrinex.core.navigation.interactor.GetNavigationItems
import com.evrinex.core.ncenter.interactor.NCenterInteractors
import com.evrinex.core.torvefen.interactor.AddActivityEvent
import com.evrinex.core.torvefen.interactor.AddContact
import com.evrinex.core.torvefen.interactor.AddLabel
import com.evrinex.core.torvefen.interactor.CreateShareDLScriptEvent
import com.evrinex.core.torvefen.interactor.CreateShareScriptEvent
import com.evrinex.core.torvefen.interactor.DeleteActivityEvent
import com.evrinex.core.torvefen.interactor.DeleteContact
import com.evrinex.core.torvefen.interactor.EditContact
import com.evrinex.core.torvefen.interactor.ImportContactsLocal
import com.evrinex.core.torvefen.interactor.ImportContactsRemoteChunked
import com.evrinex.core.torvefen.interactor.LoadActivityHistory
import com.evrinex.core.torvefen.interactor.LoadContactDetails
import com.evrinex.core.torvefen.interactor.LoadContactFilters
import com.evrinex.core.torvefen.interactor.LoadContacts
import com.evrinex.core.torvefen.interactor.MarkEventAsDone
import com.evrinex.core.torvefen.interactor.UpdateCommunicationMethods
import com.evrinex.core.oppmansalesscript.interactor.GenerateDLScriptMessage
import com.evrinex.core.oppmansalesscript.interactor.GenerateIxteNiaMessage
import com.evrinex.core.oppmansalesscript.interactor.LoadSalesScripts
import com.evrinex.core.participants.interactor.GetBadgeParticipants
import com.evrinex.core.participants.interactor.GetParticipants
import com.evrinex.core.profile.interactor.ProfileInteractors
import com.evrinex.core.program.refactor.interactor.GetTaskProgramById
import com.evrinex.core.program.refactor.interactor.GetTaskPrograms
import com.evrinex.core.report.interactor.GetReportTabsById
import com.evrinex.core.report.interactor.GetReportTabsBySlug
import com.evrinex.core.search.interactor.GetSearchResultsBadge
import com.evrinex.core.search.interactor.GetSearchResultsCommunity
import com.evrinex.core.search.interactor.GetSearchResultsDiscussion
import com.evrinex.core.search.interactor.GetSearchResultsDocument
import com.evrinex.core.search.interactor.GetSearchResultsFAQ
import com.evrinex.core.search.interactor.GetSearchResultsPreview
import com.evrinex.core.search.interactor.GetSearchResultsUser
import com.evrinex.core.search.interactor.GetSearchResultsUserTask
import com.evrinex.core.search.interactor.SearchInteractors
import com.evrinex.core.security.interactor.ChangePassword
import com.evrinex.core.security.interactor.RecoverPassword
import com.evrinex.core.settings.usecase.GetNotificationConfig
import com.evrinex.core.settings.usecase.UpdateNotificationConfig
import com.evrinex.core.sharing.usecase.GetShareItem
import com.evrinex.core.signup.iteractor.ResendEmail
import com.evrinex.core.signup.iteractor.SignUpInteractors
import com.evrinex.core.tag.interactor.GetTagsUseCase
import com.evrinex.core.task.refactor.interactor.GetCombinedUserTasks
import com.evrinex.core.task.refactor.interactor.GetFeaturedUserTasksUseCase
import com.evrinex.core.task.refactor.interactor.GetGroupedUserTasksUseCase
import com.evrinex.core.task.refactor.interactor.GetUserTaskListHistory
import com.evrinex.core.translate.usecase.GetCatalogueUseCase
import com.evrinex.core.tscentral.GetRequiresReset
import com.evrinex.core.upload.refactor.interactor.UploadFile
import com.evrinex.core.user.interactor.GetCustomAttributes
import com.evrinex.core.user.interactor.GetMyDetailsRemote
import com.evrinex.core.user.interactor.GetMyDetailsUseCase
import com.evrinex.core.user.interactor.GetTeammates
import com.evrinex.core.widget.interactor.GetCommissionsStatements
import com.evrinex.core.widget.interactor.GetContactUsWidgets
import com.evrinex.core.widget.interactor.GetHomepageBanner
import com.evrinex.core.widget.interactor.GetUsersBadgeWidget
import com.evrinex.core.widget.interactor.GetWidgets
import com.evrinex.core.widget.interactor.SendEmail
import com.evrinex.core.yanbal.interactor.YanbalCampaignCalendar

import org.koin.dsl.module

/**
 * koinDomainModule takes effect only once it is passed to the Koin start-up or loadModules call. A
 * get() whose type has no definition in any loaded module does not fail here. It fails when that
 * instance is first resolved, so an unregistered dependency shows up at runtime on the first
 * screen that needs the interactor.
 */
val koinDomainModule = module {
    // Passing a named definition value instead of an inline lambda does not change the lifetime.
    // Koin invokes it with the same scope and parameters, and the single keeps the first result.
    // Callers must ask for the type that definition returns.
    single(definition = GetFAQDefinition)
    // The lambda runs once, on the first request for GetFAQDetails. Later requests return that
    // same object, and the get() inside is not evaluated again.
    single { GetFAQDetails(get()) }
    single { GetFAQGroup(get()) }
    single(definition = GetFAQSlugFactory)
    single(definition = GetCatalogueUseCaseFactory)
    single(definition = GetConfigurationUseCaseDefinition)

    // The sign-in variants are separate types with their own singletons. Registering one does not
    // replace another.
    single { DefaultSignIn(get()) }
    // Each inline lambda registers the concrete class, not any interface it implements. Code that
    // injects by an interface type will not find these entries unless that interface has its own
    // binding.
    single { YanbalSignIn(get()) }
    single(definition = BBodySignInDefinition)
    single(definition = BBodySignOutDefinition)
    single(definition = SSOLinkSignInDefinition)
    // Definitions whose names end in Factory are still registered with single here, so the suffix
    // does not make them per-request. Only the factory keyword further down does that.
    single(definition = YoungLivingSignInFactory)
    // This use case and GetMyDetailsRemote below are distinct types with their own singletons.
    single(definition = GetMyDetailsUseCaseFactory)
    single(definition = DeleteFirebaseTokenUseCaseFactory)
    single { MarkPushAsReadUseCase(get()) }
    single(definition = GetDLItemUseCaseFactory)
    single(definition = GetDLItemsUseCaseFactory)
    single { GetTagsUseCase(get()) }

    // Each task-related entry takes one dependency. Because they are singles, every screen that
    // injects, for example, GetGroupedUserTasksUseCase shares the same object, and any state held
    // inside it is shared too.
    single { GetGroupedUserTasksUseCase(get()) }
    single { GetFeaturedUserTasksUseCase(get()) }
    single { GetCombinedUserTasks(get()) }
    single { GetUserTaskListHistory(get()) }
    single { GetTaskProgramById(get()) }
    single { GetTaskPrograms(get()) }

    single { CreateFolderUseCase(get()) }
    single { CreateWebdocUseCase(get()) }
    single { GetAllMyCommunities(get()) }
    single { GetDiscussionsByCommunityId(get()) }
    single { GetAvailableDiscussions(get()) }
    single { GetDiscussionById(get()) }
    single { CreateDiscussion(get()) }
    single { GetCommunityMembers(get()) }
    single { DLAnalytics(get()) }

    // The leaderboard lookups are grouped only for reading. Moving them elsewhere in the block has
    // no effect on resolution.
    single { GetLeaderboards(get()) }
    single { GetLeaderboardById(get()) }
    single { GetPositions(get()) }
    single { GetRanks(get()) }

    single(definition = SignUpInteractorsFactory)
    single(definition = RecoverPasswordFactory)
    // ChangePassword and ResendEmail are registered under their own types. Injecting them directly
    // resolves these entries, not the SignUpInteractors entry above.
    single { ChangePassword(get()) }
    single { ResendEmail(get()) }

    single(definition = GetMyDetailsRemoteFactory)

    single(definition = RegisterDeviceFactory)
    single(definition = GetDeviceTokenFactory)

    single { YanbalCampaignCalendar(get()) }

    // The three widget definitions return different types, so they coexist. Two definitions
    // returning the same type without a qualifier would compete for the same key.
    single(definition = GetWidgetsFactory)
    single(definition = GetContactUsWidgetsFactory)
    single(definition = GetHomepageBannerFactory)

    single(definition = SendEmailFactory)

    single { GetCommissionsStatements(get()) }
    single { GetBadges(get()) }
    single { GetSingleBadge(get()) }
    single(definition = GetUsersBadgeWidgetFactory)
    single { GetParticipants(get()) }
    single(definition = ProfileInteractorsDefinition)

    single { YanbalAnalytics(get()) }

    single(definition = NCenterInteractorsDefinition)

    // The four feed definitions come before FeedInteractorsDefinition only by layout. If that
    // definition resolves them, Koin looks them up when the interactors are first built, not when
    // these lines run.
    single(definition = GetGeneralFeedDefinition)
    single(definition = GetFeedFilterItemsDefinition)
    single(definition = GetOwnFeedDefinition)
    single(definition = GetUsersFeedDefinition)
    single(definition = FeedInteractorsDefinition)
    // CommunityInteractors gets eight dependencies, each resolved by the type of the matching
    // constructor parameter. If two parameters share a type, both receive the same singleton. When
    // a parameter without a default value is added to the constructor, a matching get() must be
    // added here.
    single { CommunityInteractors(get(), get(), get(), get(), get(), get(), get(), get()) }
    single { GetFeaturedCommunities(get()) }
    single(definition = GetCustomAttributesDefinition)

    // The analytics singles are shared by every screen that injects them, so all of them talk to
    // the same instance for the life of the container.
    single { BadgeAnalytics(get()) }
    single { TimeAnalytics(get()) }

    single(definition = GetNavigationItemsDefinition)

    single(definition = GetReportTabsByIdDefinition)
    single(definition = GetReportTabsBySlugDefinition)

    single { ScreenViewAnalytics(get()) }
    single { SearchAnalytics(get()) }
    single { BannerAnalytics(get()) }

    single { GetNotificationConfig(get()) }
    single { UpdateNotificationConfig(get()) }

    // Each identity use case takes two dependencies. Both are resolved by type, so reordering the
    // constructor's parameters needs no change here as long as their types differ.
    single { GetIdentities(get(), get()) }
    single { BindGoogleIdentity(get(), get()) }
    single { UnbindGoogleIdentity(get(), get()) }

    single { GetOrCreateConversation(get()) }
    single { GetConversations(get()) }
    single { GetMessagesById(get()) }
    single { SendMessage(get()) }
    single { GetTeammates(get()) }
    // Like and unlike for the same target are separate types with separate singletons. Changing
    // the dependencies of one leaves the other untouched.
    single { LikeMessage(get()) }
    single { UnlikeMessage(get()) }
    single { LikeComment(get()) }
    single { UnlikeComment(get()) }
    single { LikeDiscussion(get()) }
    single { UnlikeDiscussion(get()) }
    single { GetFlagReasons(get()) }
    single { FlagDiscussion(get()) }
    single { UnFlagDiscussion(get()) }
    single { FlagComment(get()) }
    single { UnFlagComment(get()) }
    // CommentInteractors receives nine arguments resolved by parameter type, and the trailing
    // comma is only syntax. If its parameters are among the comment singles declared near the end
    // of the block, that ordering still works because resolution happens on first use.
    single {
        CommentInteractors(
            get(), get(), get(), get(), get(), get(), get(),
            get(), get(),
        )
    }

    // The search result singles follow this block, and that is allowed because no instance is
    // built while the module is being declared.
    single(definition = SearchInteractorsDefinition)

    // Each search-result type is its own single. A caller that injects one of them directly shares
    // that instance with every other holder of the same type.
    single(definition = GetSearchResultsBadgeDefinition)
    single(definition = GetSearchResultsCommunityDefinition)
    single(definition = GetSearchResultsDiscussionDefinition)
    single(definition = GetSearchResultsDocumentDefinition)
    single(definition = GetSearchResultsFAQDefinition)
    single(definition = GetSearchResultsPreviewDefinition)
    single(definition = GetSearchResultsUserDefinition)
    single(definition = GetSearchResultsUserTaskDefinition)

    single(definition = GetShareItemDefinition)
    single(definition = UploadFileDefinition)

    single(definition = GetLanguagesDefinition)

    single(definition = DownloadFileDefinition)

    single(definition = GetBadgeParticipantsDefinition)

    single(definition = GetRequiresResetDefinition)

    // From here the entries use factory, so every get() or inject of these types runs the
    // definition again and builds a new instance. A single that depends on one of them still holds
    // only the instance made when that single was first created.
    factory(definition = AddActivityEventDefinition)
    factory(definition = DeleteActivityEventDefinition)

    // The contact operations are per-request too. An instance obtained by one screen is not seen
    // by another, so nothing stored inside it persists between requests.
    factory(definition = AddContactDefinition)
    factory(definition = EditContactDefinition)
    factory(definition = DeleteContactDefinition)
    factory(definition = ImportContactsLocalDefinition)
    factory(definition = ImportContactsRemoteChunkedDefinition)
    // These names share the Factory suffix with entries registered as single above. They are
    // per-request only because of the factory keyword on the line.
    factory(definition = LoadContactsFactory)
    factory(definition = UpdateCommunicationMethodsFactory)
    factory(definition = AddLabelFactory)
    factory(definition = LoadContactFiltersFactory)
    factory(definition = LoadContactDetailsFactory)
    factory(definition = LoadActivityHistoryFactory)

    // Loading sales scripts and generating messages are also factory entries, so each caller gets
    // its own object.
    factory(definition = LoadSalesScriptsFactory)
    factory(definition = GenerateDLScriptMessageFactory)
    factory(definition = GenerateIxteNiaMessageFactory)
    factory(definition = CreateShareScriptEventFactory)
    factory(definition = CreateShareDLScriptEventFactory)
    factory(definition = MarkEventAsDoneFactory)

    // Registration returns to single here, so these activity, community and comment use cases are
    // shared again. The lifetime is set line by line, not by section.
    single { LoadActivitiesByState(get()) }
    single { GetCommunityById(get()) }
    single { DeleteComment(get()) }
    single { AcceptRules(get()) }
    single { GetAvailableCommunities(get()) }
    single { GetCommunityParticipationStatus(get()) }
    single { GetMyCommunities(get()) }
    single { GetUsersCommunities(get()) }
    single { JoinCommunity(get()) }
    single { LeaveCommunity(get()) }
    single { GetCommunityTabs(get()) }
    // The discussion and task comment reads are separate types, each with one shared instance per
    // container.
    single { GetDiscussionCommentReplies(get()) }
    single { GetDiscussionComments(get()) }
    single { GetDiscussionCommentsPreview(get()) }
    single { GetTaskCommentReplies(get()) }
    single { GetTaskComments(get()) }
    single { GetTaskCommentsPreview(get()) }
    single { SendCommentToDiscussion(get()) }
    // A new entry can go anywhere inside the braces, because its position does not affect lookup.
    single { SendCommentToTask(get()) }
}
