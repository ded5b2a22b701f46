/*
 * Creates a FlagDiscussion for Koin by resolving a FlagRepository from the invoking scope and
 * passing it to the constructor.
 */
package com.evrinex.core.di

import com.evrinex.core.flag.interactor.FlagDiscussion
import com.evrinex.core.flag.repository.FlagRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FlagDiscussionDefinition : Function2<Scope, ParametersHolder, FlagDiscussion> {
    override fun invoke(scope: Scope, params: ParametersHolder): FlagDiscussion =
        FlagDiscussion(scope.get<FlagRepository>())
}
