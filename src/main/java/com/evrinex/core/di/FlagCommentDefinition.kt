/*
 * Creates a FlagComment for Koin by resolving a FlagRepository from the scope it is invoked in and
 * handing it to the constructor.
 */
package com.evrinex.core.di

import com.evrinex.core.flag.interactor.FlagComment
import com.evrinex.core.flag.repository.FlagRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FlagCommentDefinition : Function2<Scope, ParametersHolder, FlagComment> {
    override fun invoke(scope: Scope, params: ParametersHolder): FlagComment =
        FlagComment(scope.get<FlagRepository>())
}
