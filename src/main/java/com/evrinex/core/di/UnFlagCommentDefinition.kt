/*
 * Creates an UnFlagComment interactor for Koin by resolving a FlagRepository from the invoking
 * scope and passing it to the constructor.
 */
package com.evrinex.core.di

import com.evrinex.core.flag.interactor.UnFlagComment
import com.evrinex.core.flag.repository.FlagRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UnFlagCommentDefinition : Function2<Scope, ParametersHolder, UnFlagComment> {
    override fun invoke(scope: Scope, params: ParametersHolder): UnFlagComment =
        UnFlagComment(scope.get<FlagRepository>())
}
