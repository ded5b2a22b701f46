/*
 * Creates a GetShareItem for Koin, wiring in the SharingRepository resolved from the requesting
 * scope; parameters supplied at injection are unused.
 */
package com.evrinex.core.di

import com.evrinex.core.sharing.repository.SharingRepository
import com.evrinex.core.sharing.usecase.GetShareItem
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetShareItemDefinition : Function2<Scope, ParametersHolder, GetShareItem> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetShareItem =
        GetShareItem(scope.get<SharingRepository>())
}
