package com.evrinex.data.di.module

import com.evrinex.data.common.cache.DBCleaner
import com.evrinex.data.common.cache.DBManager
import org.koin.core.scope.Scope
import sh.a_2

/**
 * Works through the DBManager resolved from the scope rather than building its own.
 */
internal object DBCleanerDefinition : Function2<Scope, a_2, DBCleaner> {
    override fun invoke(scope: Scope, parametersHolder: a_2): DBCleaner =
        DBCleaner(scope.get<DBManager>())
}
