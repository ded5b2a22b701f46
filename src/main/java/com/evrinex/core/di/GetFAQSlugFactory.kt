package com.evrinex.core.di

import com.evrinex.core.faq.interactor.GetFAQSlug
import com.evrinex.core.faq.repository.FAQRepository
import org.koin.core.scope.Scope
import sh.a_2

/**
 * Wraps the scope's FAQRepository. Koin throws if it is not registered.
 */
internal object GetFAQSlugFactory : (Scope, a_2) -> GetFAQSlug {
    override fun invoke(
        scope: Scope,
        parameters: a_2,
    ): GetFAQSlug {
        return GetFAQSlug((scope.get<FAQRepository>()))
    }
}
