/*
 * Builds a GetFAQ for Koin from the FAQRepository resolved in the requesting scope, ignoring the
 * parameters holder.
 */
package com.evrinex.core.di

import com.evrinex.core.faq.interactor.GetFAQ
import com.evrinex.core.faq.repository.FAQRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetFAQDefinition : Function2<Scope, ParametersHolder, GetFAQ> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetFAQ = GetFAQ(scope.get<FAQRepository>())
}
