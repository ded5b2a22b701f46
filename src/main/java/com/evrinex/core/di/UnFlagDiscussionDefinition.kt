/*
 * Creates an UnFlagDiscussion interactor for Koin by resolving a FlagRepository from the invoking
 * scope and passing it to the constructor.
 */
package com.evrinex.core.di

import com.evrinex.core.flag.interactor.UnFlagDiscussion
import com.evrinex.core.flag.repository.FlagRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UnFlagDiscussionDefinition : Function2<Scope, ParametersHolder, UnFlagDiscussion> {
    override fun invoke(scope: Scope, params: ParametersHolder): UnFlagDiscussion =
        UnFlagDiscussion(scope.get<FlagRepository>())
}
