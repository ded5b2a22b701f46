/*
 * Supplies Koin with an ImportContactsRemoteChunked built on the OpportunityManagerRepository
 * resolved from the given scope, the same lookup that ImportContactsLocalDefinition performs;
 * parameters are not read.
 */
package com.evrinex.core.di

import com.evrinex.core.torvefen.interactor.ImportContactsRemoteChunked
import com.evrinex.core.torvefen.repository.OpportunityManagerRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ImportContactsRemoteChunkedDefinition :
    Function2<Scope, ParametersHolder, ImportContactsRemoteChunked> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ImportContactsRemoteChunked = ImportContactsRemoteChunked(scope.get<OpportunityManagerRepository>())
}
