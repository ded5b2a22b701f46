/*
 * Creates SendEmail for Koin, injecting the WidgetRepository resolved from the scope.
 */
package com.evrinex.core.di

import com.evrinex.core.widget.interactor.SendEmail
import com.evrinex.core.widget.repository.WidgetRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SendEmailFactory : (Scope, ParametersHolder) -> SendEmail {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): SendEmail {
        // The parameters holder is ignored, and a new instance is returned on each call.
        return SendEmail((scope.get<WidgetRepository>()))
    }
}
