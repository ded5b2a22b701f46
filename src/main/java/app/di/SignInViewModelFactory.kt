package app.di

import app.access.viewmodel.SignInViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Ten dependencies, five of them sign-in use cases, resolve by type; Koin throws if any one lacks
 * a definition in this scope.
 */
val SignInViewModelFactory: Function2<Scope, ParametersHolder, SignInViewModel> =
    { scope, _ ->
        SignInViewModel(
            defaultSignInUseCase = scope.get(),
            yanbalSignInUseCase = scope.get(),
            bbodySignInUseCase = scope.get(),
            ssoSignInUseCase = scope.get(),
            youngLivingSignInUseCase = scope.get(),
            translationsManager = scope.get(),
            getDeviceToken = scope.get(),
            registerDevice = scope.get(),
            getNavigationItems = scope.get(),
            getLanguages = scope.get()
        )
    }
