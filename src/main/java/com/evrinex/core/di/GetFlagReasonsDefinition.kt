/*
 * Creates a GetFlagReasons interactor for Koin by resolving a FlagRepository from the invoking
 * scope and passing it to the constructor.
 */
package com.evrinex.core.di

import com.evrinex.core.flag.interactor.GetFlagReasons
import com.evrinex.core.flag.repository.FlagRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetFlagReasonsDefinition : Function2<Scope, ParametersHolder, GetFlagReasons> {
    override fun invoke(scope: Scope, params: ParametersHolder): GetFlagReasons =
        GetFlagReasons(scope.get<FlagRepository>())
}
