/*
 * Builds a LabelSelectorViewModel whose only resolved dependency is the AddLabel interactor. The
 * two-argument invoke forwards just the scope and ignores injection parameters.
 */
package app.di

import com.evrinex.core.torvefen.interactor.AddLabel
import app.labelselector.LabelSelectorViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LabelViewModelDefinition : Function2<Scope, ParametersHolder,
    LabelSelectorViewModel> {
  operator fun invoke(scope: Scope, ): LabelSelectorViewModel =
      LabelSelectorViewModel(scope.get<AddLabel>())

  override operator fun invoke(p1: Scope, p2: ParametersHolder): LabelSelectorViewModel = invoke(p1,
      )
}
