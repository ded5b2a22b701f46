/*
 * Builds a GetRequiresReset for Koin around the TSRepository resolved from the requesting scope,
 * without using any injection parameters.
 */
package com.evrinex.core.di

import com.evrinex.core.tscentral.GetRequiresReset
import com.evrinex.core.tscentral.TSRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetRequiresResetDefinition : Function2<Scope, ParametersHolder, GetRequiresReset> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetRequiresReset =
        GetRequiresReset(scope.get<TSRepository>())
}
