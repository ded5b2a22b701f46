package com.evrinex.core.di

import com.evrinex.core.widget.interactor.SendEmail
import com.evrinex.core.widget.repository.WidgetRepository
import org.koin.core.scope.Scope
import sh.a_2

/**
 * Builds SendEmail over WidgetRepository, unlike ResendEmail, which uses SignUpRepository.
 */
internal object SendEmailFactory : (Scope, a_2) -> SendEmail {
    override fun invoke(
        scope: Scope,
        parameters: a_2,
    ): SendEmail {
        return SendEmail((scope.get<WidgetRepository>()))
    }
}
