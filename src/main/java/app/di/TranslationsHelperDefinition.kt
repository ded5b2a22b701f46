/*
 * Builds a SearchTabsFactory from the TranslationsManager in the Koin scope. The explicit type
 * argument on get names that dependency directly.
 */
package app.di

import app.navigation.SearchTabsFactory
import com.evrinex.data.translate.manager.TranslationsManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val searchTabsFactoryDefinition: Function2<Scope, ParametersHolder, SearchTabsFactory> =
    { scope, _ ->
        SearchTabsFactory(translationsManager = scope.get<TranslationsManager>())
    }
