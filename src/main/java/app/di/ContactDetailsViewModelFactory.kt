/*
 * Creates a SharesheetViewModel for Koin, resolving its five use cases from the scope; the factory
 * is internal, so only code in this module can see it.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sharesheet.SharesheetViewModel

internal val ContactDetailsViewModelFactory: Function2<Scope, ParametersHolder, SharesheetViewModel> =
    { scope, _ -> SharesheetViewModel(
        loadContactDetails = scope.get(),
        generateScriptMessage = scope.get(),
        generateDLMessage = scope.get(),
        createShareScriptEvent = scope.get(),
        createShareDLScriptEvent = scope.get()
    ) }
