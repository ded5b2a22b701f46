package com.evrinex.core.di

import com.evrinex.core.widget.interactor.GetHomepageBanner
import com.evrinex.core.widget.repository.WidgetRepository
import org.koin.core.scope.Scope
import sh.a_2

/**
 * Returns a new GetHomepageBanner on every invocation, built around the scope's WidgetRepository.
 */
internal object GetHomepageBannerFactory : (Scope, a_2) -> GetHomepageBanner {
    override fun invoke(
        scope: Scope,
        parameters: a_2,
    ): GetHomepageBanner {
        return GetHomepageBanner(
            (scope.get<WidgetRepository>()),
        )
    }
}
