/*
 * Builds a ReportsViewModel from two report-tab lookups, one by id and one by slug. Both
 * interactors are resolved when the view model is created, and injection parameters are ignored.
 */
package app.di

import com.evrinex.core.report.interactor.GetReportTabsById
import com.evrinex.core.report.interactor.GetReportTabsBySlug
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.reports.ReportsViewModel

internal object ReportTabsViewModelDefinition : Function2<Scope, ParametersHolder,
    ReportsViewModel> {
  operator fun invoke(scope: Scope, ): ReportsViewModel =
      ReportsViewModel(scope.get<GetReportTabsById>(), scope.get<GetReportTabsBySlug>())

  override operator fun invoke(p1: Scope, p2: ParametersHolder): ReportsViewModel = invoke(p1, )
}
