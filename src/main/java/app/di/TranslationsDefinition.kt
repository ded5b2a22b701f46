/*
 * Koin definition that builds a TranslationsHolder, taking its one constructor argument from the
 * calling scope by type; Koin throws if none is registered.
 */
package app.di

import translation.TranslationsHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition file for Translations DI.
 */
internal object TranslationsDefinition : (Scope, ParametersHolder) -> TranslationsHolder {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): TranslationsHolder {
        return TranslationsHolder(
            scope.get(),
        )
    }
}
