package com.evrinex.core.di

import com.evrinex.core.yanbal.interactor.YanbalCampaignCalendar
import com.evrinex.core.yanbal.repository.YanbalRepository
import org.koin.core.scope.Scope
import sh.a_2

/**
 * Builds YanbalCampaignCalendar from the scope's YanbalRepository. Koin throws when that
 * repository is not registered.
 */
internal object YanbalCampaignCalendarFactory : (Scope, a_2) -> YanbalCampaignCalendar {
    override fun invoke(
        scope: Scope,
        parameters: a_2,
    ): YanbalCampaignCalendar {
        return YanbalCampaignCalendar(
            (scope.get<YanbalRepository>()),
        )
    }
}
