/*
 * Builds a SecurityViewModel with the RecoverPassword and ChangePassword interactors resolved from
 * the Koin scope. Named arguments tie each interactor to its own constructor parameter.
 */
package app.di

import com.evrinex.core.security.interactor.ChangePassword
import com.evrinex.core.security.interactor.RecoverPassword
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import security.SecurityViewModel

val securityViewModelDefinition: Function2<Scope, ParametersHolder, SecurityViewModel> =
    { scope, _ ->
        SecurityViewModel(
            recoverPassword = scope.get<RecoverPassword>(),
            changePassword = scope.get<ChangePassword>()
        )
    }
