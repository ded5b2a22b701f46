package com.evrinex.data.di.module

import com.evrinex.data.common.cache.DBManager
import gh.b_2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Built from b_2.b(scope) directly rather than through a typed scope lookup.
 */
internal object DBManagerDefinition : Function2<Scope, ParametersHolder, DBManager> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DBManager =
        DBManager(b_2.b(scope))
}
