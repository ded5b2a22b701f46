/*
 * Koin definition that builds a ContextBoundService from the scope's Android context. The
 * parameters are ignored.
 */
package app.di

import app.util.ContextBoundService
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The context comes from the Koin application, not from any caller-supplied parameter.
 */
object ContextFactoryDefinition : (Scope, ParametersHolder) -> ContextBoundService {
    override fun invoke(scope: Scope, p2: ParametersHolder): ContextBoundService =
        ContextBoundService(scope.androidContext())
}
