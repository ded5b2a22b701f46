package app.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Nothing is created when Koin starts. A missing binding therefore only fails when its definition
 * is first requested.
 */
val appModule: Module = module(
    createdAtStart = false) {
    // single: one BaseUrlBridge is shared by every consumer for the life of the container.
    single(definition = BaseUrlDefinition)

    // factory: every get builds a new AppConfigStore.
    factory(definition = ConfigurationViewModelDefinition)

    // viewModel entries live as long as their ViewModelStoreOwner, so they survive configuration
    // changes.
    viewModel(definition = ContactViewModelDefinition)

    viewModel(definition = LabelViewModelDefinition)

    factory(definition = CommunityFactoryDefinition)

    factory(definition = FactoryDefinition)

    factory(definition = ReportTabsFactoryDefinition)

    factory(definition = EmptyFactoryDefinition)

    viewModel(definition = NavigationViewModelDefinition)

    viewModel(definition = SignOutViewModelDefinition)

    viewModel(definition = PermissionsManagerDefinition)

    viewModel(definition = CommunityInteractorsDefinition)

    viewModel(definition = CommunityViewModelDefinition)

    viewModel(definition = CommunityUserViewModelDefinition)

    viewModel(definition = ReportTabsViewModelDefinition)

    viewModel(definition = LeaderboardViewModelDefinition)

    viewModel(definition = ProfileViewModelDefinition)

    viewModel(definition = ContactListViewModelDefinition)

    viewModel(definition = ActivityHistoryViewModelDefinition)

    viewModel(definition = DiscussionViewModelDefinition)
}
