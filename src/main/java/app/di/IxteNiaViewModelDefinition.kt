/*
 * Builds an IxteNiaPreviewViewModel from currentProfileManager and generateScriptMessage, each
 * resolved from Koin by its constructor parameter type.
 */
package app.di

import app.calnolia.IxteNiaPreviewViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ixteNiaViewModelDefinition: Function2<Scope, ParametersHolder, IxteNiaPreviewViewModel> =
    { scope, _ ->
        IxteNiaPreviewViewModel(
            currentProfileManager = scope.get(),
            generateScriptMessage = scope.get()
        )
    }
