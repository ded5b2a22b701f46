package com.evrinex.core.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Nothing here is built at startup. Each single is created on its first lookup, so a missing
 * repository only fails when that interactor is first requested.
 */
val koinDomainModule: Module = module(createdAtStart = false) {
    single(definition = GetFAQDefinition)
    single(definition = BBodySignOutDefinition)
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

    // Factories give a new instance on every lookup instead of sharing one.
    factory(definition = AddActivityEventDefinition)
    factory(definition = DeleteActivityEventDefinition)
    factory(definition = AddContactDefinition)
    factory(definition = EditContactDefinition)
    factory(definition = DeleteContactDefinition)
    factory(definition = ImportContactsLocalDefinition)
    factory(definition = ImportContactsRemoteChunkedDefinition)
}
