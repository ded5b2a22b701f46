/*
 * Builds SignUpViewModel2 with five scope-resolved dependencies: the sign-up interactors,
 * translations, configuration, and the device-token and device-registration use cases.
 */
package app.di

import app.access.viewmodel.SignUpViewModel2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val SignUpViewModelFactory: Function2<Scope, ParametersHolder, SignUpViewModel2> =
    { scope, _ ->
        SignUpViewModel2(
            interactors = scope.get(),
            translationManager = scope.get(),
            configurationManager = scope.get(),
            getDeviceToken = scope.get(),
            registerDevice = scope.get(),
        )
    }
