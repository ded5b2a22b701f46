/*
 * Builds an IdentityViewModel with three scope-resolved dependencies: one that lists identities
 * and two that bind or unbind a linked identity.
 */
package app.di

import app.settings.viewmodel.IdentityViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val IdentityViewModelFactory: Function2<Scope, ParametersHolder, IdentityViewModel> =
    { scope, _ ->
        IdentityViewModel(
            getIdentities = scope.get(),
            bindGoogleIdentity = scope.get(),
            unbindGoogleIdentity = scope.get()
        )
    }
