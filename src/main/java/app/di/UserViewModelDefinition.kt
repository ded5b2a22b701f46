/*
 * Koin definition for ProfileViewModel. It resolves user data, permissions, translations, the
 * current profile, and profile, feed and community interactors from the scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import profile.presentation.ProfileViewModel

object UserViewModelDefinition : (Scope, ParametersHolder) -> ProfileViewModel {
    /**
     * It also takes custom-attribute, conversation and badge-widget lookups. All ten are looked up
     * when the view model is created, and any missing binding makes creation fail.
     */
    override fun invoke(scope: Scope, p2: ParametersHolder): ProfileViewModel = ProfileViewModel(
        userDataManager = scope.get(),
        permissionsManager = scope.get(),
        translationsManager = scope.get(),
        currentProfileManager = scope.get(),
        profileInteractors = scope.get(),
        feedInteractors = scope.get(),
        communityInteractors = scope.get(),
        getCustomAttributes = scope.get(),
        getOrCreateConversation = scope.get(),
        getUsersBadgeWidget = scope.get()
    )
}
