/*
 * Creates a DBCleaner around the DBManager resolved from the scope, which is the same type
 * DBManagerDefinition builds from the Android context.
 */
package com.evrinex.data.di.module

import com.evrinex.data.common.cache.DBCleaner
import com.evrinex.data.common.cache.DBManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DBCleanerDefinition : Function2<Scope, ParametersHolder, DBCleaner> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DBCleaner =
        DBCleaner(scope.get<DBManager>())
}
