/*
 * Builds the SignUpRepository from three scope lookups, EvrinexService, RWUserCache and
 * AuthRepository, and passes them to SignUpRepositoryImpl in that order.
 */
package com.evrinex.data.di.module

import com.evrinex.core.auth.defaultAuth.repository.AuthRepository
import com.evrinex.core.signup.repository.SignUpRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.signup.repository.SignUpRepositoryImpl
import com.evrinex.data.user.cache.RWUserCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SignUpRepositoryDefinition : Function2<Scope, ParametersHolder, SignUpRepository> {
    /**
     * Koin throws at this call if any of the three types has no definition, and the parameters go
     * unused.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SignUpRepository =
        SignUpRepositoryImpl(scope.get<EvrinexService>(), scope.get<RWUserCache>(), scope.get<AuthRepository>())
}
