/*
 * Creates a GetFAQSlug interactor for Koin around the FAQRepository resolved from the scope.
 */
package com.evrinex.core.di

import com.evrinex.core.faq.interactor.GetFAQSlug
import com.evrinex.core.faq.repository.FAQRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetFAQSlugFactory : (Scope, ParametersHolder) -> GetFAQSlug {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): GetFAQSlug {
        // Parameters are unused; the repository comes only from the scope.
        return GetFAQSlug((scope.get<FAQRepository>()))
    }
}
