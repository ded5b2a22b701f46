/*
 * Assembles a SignUpInteractors bundle for Koin, building three of its four parts on the scope's
 * SignUpRepository, while SignUpItemCreator takes no dependency.
 */
package com.evrinex.core.di

import com.evrinex.core.signup.iteractor.AcceptRules
import com.evrinex.core.signup.iteractor.GetSignUpConfig
import com.evrinex.core.signup.iteractor.SignUp
import com.evrinex.core.signup.iteractor.SignUpInteractors
import com.evrinex.core.signup.iteractor.SignUpItemCreator
import com.evrinex.core.signup.repository.SignUpRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SignUpInteractorsFactory : (Scope, ParametersHolder) -> SignUpInteractors {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): SignUpInteractors {
        // Arguments are positional, so their order must match the SignUpInteractors constructor.
        // SignUpRepository is resolved separately for each of the three parts that need it, and
        // whether they share one instance depends on how it is registered.
        return SignUpInteractors(
            GetSignUpConfig((scope.get<SignUpRepository>())),
            SignUpItemCreator(),
            SignUp(
                (scope.get<SignUpRepository>()),
            ),
            AcceptRules((scope.get<SignUpRepository>())),
        )
    }
}
