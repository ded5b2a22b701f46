/*
 * Koin factory building an EditProfileViewModel, resolving all five dependencies (dbCleaner,
 * translationsManager, profileInteractors, communityInteractors, getCustomAttributes) by type from
 * the scope; parameters are ignored.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import profile.presentation.EditProfileViewModel

internal object SessionViewModelFactory : (Scope, ParametersHolder) -> EditProfileViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): EditProfileViewModel =
        EditProfileViewModel(
            dbCleaner = scope.get(),
            translationsManager = scope.get(),
            profileInteractors = scope.get(),
            communityInteractors = scope.get(),
            getCustomAttributes = scope.get()
        )
}
