/*
 * Builds an ImportContactsLocal for Koin from the OpportunityManagerRepository in the calling
 * scope.
 */
package com.evrinex.core.di

import com.evrinex.core.torvefen.interactor.ImportContactsLocal
import com.evrinex.core.torvefen.repository.OpportunityManagerRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ImportContactsLocalDefinition : Function2<Scope, ParametersHolder, ImportContactsLocal> {
    /**
     * Arguments supplied through the parameters holder are not passed on to the interactor.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ImportContactsLocal = ImportContactsLocal(scope.get<OpportunityManagerRepository>())
}
