/*
 * Koin definition that assembles a ConfigurationTranslationsHolder from the Android context and
 * two scoped dependencies, then returns only the TranslationPair that its build() produces.
 */
package app.di

import org.koin.android.ext.koin.androidContext
import configtranslations.ConfigurationTranslationsHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConfigurationTranslationsDefinition : (Scope, ParametersHolder) -> ConfigurationTranslationsHolder.TranslationPair<String?, String> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ConfigurationTranslationsHolder.TranslationPair<String?, String> {
        // scope.androidContext() throws unless Koin was started with an Android context.
        return ConfigurationTranslationsHolder(
            scope.androidContext(),
            scope.get(),
            scope.get(),
        ).build()
    }
}
