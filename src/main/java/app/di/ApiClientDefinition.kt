/*
 * Builds a TorvoViaDetailViewModel from the current profile manager and a String registered under
 * the "baseUrl" qualifier. Without the qualifier, get would look for an unqualified String
 * instead.
 */
package app.di

import app.torvovia.detail.TorvoViaDetailViewModel
import com.evrinex.data.profile.refactor.CurrentProfileManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

val torvoviaDetailViewModelDefinition: Function2<Scope, ParametersHolder, TorvoViaDetailViewModel> =
    { scope, _ ->
        val profileManager = scope.get<CurrentProfileManager>()
        val baseUrl = scope.get<String>(named("baseUrl"))
        TorvoViaDetailViewModel(profileManager, baseUrl)
    }
