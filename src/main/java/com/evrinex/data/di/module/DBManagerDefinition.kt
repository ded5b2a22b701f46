package com.evrinex.data.di.module

import com.evrinex.data.common.cache.DBManager
import gh.b_2
import org.koin.core.scope.Scope
import sh.a_2

/**
 * Built from b_2.b(scope) directly rather than through a typed scope lookup.
 */
internal object DBManagerDefinition : Function2<Scope, a_2, DBManager> {
    override fun invoke(scope: Scope, parametersHolder: a_2): DBManager =
        DBManager(b_2.b(scope))
}
