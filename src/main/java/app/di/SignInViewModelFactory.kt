/*
 * Builds the SignInViewModel, resolving all ten of its dependencies from the Koin scope: five
 * alternative sign-in use cases plus translations, device-token retrieval, device registration,
 * navigation items and languages.
 */
package app.di

import app.access.viewmodel.SignInViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val SignInViewModelFactory: Function2<Scope, ParametersHolder, SignInViewModel> =
    { scope, _ ->
        SignInViewModel(
            defaultSignIn = scope.get(),
            yanbalSignIn = scope.get(),
            bbodySignIn = scope.get(),
            ssoLinkSignIn = scope.get(),
            youngLivingSignIn = scope.get(),
            translationManager = scope.get(),
            getDeviceToken = scope.get(),
            registerDevice = scope.get(),
            getNavigationItems = scope.get(),
            getLanguages = scope.get()
        )
    }
