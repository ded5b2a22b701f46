package app.di

import app.util.DebugUrlBuilder
import com.evrinex.evrinex.RWApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition for the base URL, built from the application context.
 */
internal object AppContextStringDefinition : (Scope, ParametersHolder) -> String {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): String {
        // Reads the application context statically rather than from the scope, so
        // RWApplication.appContext must already be available on first resolution.
        return DebugUrlBuilder().getBaseUrl(RWApplication.appContext)
    }
}
