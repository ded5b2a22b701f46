/*
 * Builds a LocalizedStringsFactory from the Android context and the configuration and translation
 * managers, then returns the result of build(). Koin therefore holds the LocalizedStrings<String,
 * String>, not the factory, and androidContext fails if Koin started without a context.
 */
package app.di

import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import strings.LocalizedStringsFactory

val localizedStringsDefinition: Function2<Scope, ParametersHolder, LocalizedStringsFactory.LocalizedStrings<String, String>> =
    { scope, _ ->
        LocalizedStringsFactory(
            context = scope.androidContext(),
            configurationsManager = scope.get<ConfigurationsManager>(),
            translationsManager = scope.get<TranslationsManager>()
        ).build()
    }
