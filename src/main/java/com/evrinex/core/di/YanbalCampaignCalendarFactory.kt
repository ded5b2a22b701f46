/*
 * Builds a YanbalCampaignCalendar interactor for Koin using the YanbalRepository from the
 * requesting scope.
 */
package com.evrinex.core.di

import com.evrinex.core.yanbal.interactor.YanbalCampaignCalendar
import com.evrinex.core.yanbal.repository.YanbalRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object YanbalCampaignCalendarFactory : (Scope, ParametersHolder) -> YanbalCampaignCalendar {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): YanbalCampaignCalendar {
        // A fresh instance is built on each call; parameters are ignored, and a missing repository
        // definition makes scope.get throw.
        return YanbalCampaignCalendar(
            (scope.get<YanbalRepository>()),
        )
    }
}
