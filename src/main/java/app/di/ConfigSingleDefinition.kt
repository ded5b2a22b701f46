/*
 * Builds an HtmlContentFormatter. Its context, configuration manager and translation manager are
 * each resolved by the type its constructor parameter declares.
 */
package app.di

import app.core.HtmlContentFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val htmlContentFormatterDefinition: Function2<Scope, ParametersHolder, HtmlContentFormatter> =
    { scope, _ ->
        HtmlContentFormatter(
            context = scope.get(),
            configurationManager = scope.get(),
            translationManager = scope.get()
        )
    }
