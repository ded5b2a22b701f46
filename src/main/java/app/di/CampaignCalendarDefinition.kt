/*
 * Koin definition that produces a CampaignCalendarViewModel from the calling scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import calendar.CampaignCalendarViewModel

/**
 * Definition file for Campaign Calendar DI.
 */
internal object CampaignCalendarDefinition : (Scope, ParametersHolder) -> CampaignCalendarViewModel {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): CampaignCalendarViewModel {
        // Each get() takes its type from the matching constructor parameter, so both arguments are
        // looked up by their declared types.
        return CampaignCalendarViewModel(
            scope.get(),
            scope.get(),
        )
    }
}
