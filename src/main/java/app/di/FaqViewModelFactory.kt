/*
 * Builds a FaqDetailsViewModel from three scope-resolved lookups, for the FAQ itself, its group
 * and its slug.
 */
package app.di

import faq.presentation.FaqDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val FaqViewModelFactory: Function2<Scope, ParametersHolder, FaqDetailsViewModel> =
    { scope, _ ->
        FaqDetailsViewModel(
            getFaq = scope.get(),
            getFAQGroup = scope.get(),
            getFAQSlug = scope.get()
        )
    }
