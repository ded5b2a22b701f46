/*
 * Creates a GetLanguages for Koin, passing it the LanguagesRepository looked up in the given
 * scope; the parameters holder is not read.
 */
package com.evrinex.core.di

import com.evrinex.core.language.interactor.GetLanguages
import com.evrinex.core.language.repository.LanguagesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetLanguagesDefinition : Function2<Scope, ParametersHolder, GetLanguages> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetLanguages =
        GetLanguages(scope.get<LanguagesRepository>())
}
