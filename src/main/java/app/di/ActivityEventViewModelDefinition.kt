/*
 * Builds an ActivityEventViewModel by resolving its two interactors, MarkEventAsDone and
 * DeleteActivityEvent, from the Koin scope, and ignores any parameters passed at injection.
 */
package app.di

import com.evrinex.core.torvefen.interactor.DeleteActivityEvent
import com.evrinex.core.torvefen.interactor.MarkEventAsDone
import activityevent.ActivityEventViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val activityEventViewModelDefinition: Function2<Scope, ParametersHolder, ActivityEventViewModel> =
    { scope, _ ->
        ActivityEventViewModel(
            markEventAsDone = scope.get<MarkEventAsDone>(),
            deleteActivityEvent = scope.get<DeleteActivityEvent>()
        )
    }
