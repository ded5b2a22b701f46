package com.evrinex.data.di.module

import com.evrinex.data.common.cache.DBManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Built from scope.androidContext() directly rather than through a typed scope lookup.
 */
internal object DBManagerDefinition : Function2<Scope, ParametersHolder, DBManager> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DBManager =
        DBManager(scope.androidContext())
}
